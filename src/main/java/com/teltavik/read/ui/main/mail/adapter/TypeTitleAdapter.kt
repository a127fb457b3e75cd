package com.teltavik.read.ui.main.mail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.app.reader.ppxs.R

import com.teltavik.read.ui.secondpage.CommonBookActivity
import app.store.nav.LambdaClickListener

import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * A single title row; type and textSize are nullable in the signature but dereferenced with !!
 * in init, so passing null throws.
 */
class TypeTitleAdapter(name:String,value:Long,type:Int?,textSize:Int?,showMore:Boolean,location:Int,locationId:Int,hideLine: Boolean):DelegateAdapter.Adapter<TitleHolder>() {
    var title:String = ""
    var textSize:Int = 2
    var type:Int = 0
    var showMore = false
    var location = -1
    var locationId = -1
    var hideLine = true
    init {
        this.title = name
        this.type = type!!
        this.textSize = textSize!!
        this.showMore = showMore
        this.location = location
        this.locationId = locationId
        this.hideLine = hideLine
    }
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun getItemViewType(position: Int) = 10000

    override fun onBindViewHolder(holder: TitleHolder, position: Int) {
        holder.titleView.text = title
        // showMore and hideLine are independent: the first controls the "more" link, the second
        // hides the divider line.
        holder.moreView.visibility = if (showMore) View.VISIBLE else View.GONE
        holder.lineView.visibility = if (hideLine) View.GONE else View.VISIBLE
        // Tapping "more" opens the module's book list, by its location id and type.
        holder.moreView.setOnClickListener(LambdaClickListener {
            CommonBookActivity.start(holder.itemView.context, locationId, type, title)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHolder {
        return TitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_item_title,parent,false))
    }

    override fun getItemCount() = 1
}
