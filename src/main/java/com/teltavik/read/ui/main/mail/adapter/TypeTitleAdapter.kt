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
 * A single title row; iconRes and textSize are nullable in the signature but dereferenced with !!
 * in init, so passing null throws.
 */
class TypeTitleAdapter(name:String,value:Long,iconRes:Int?,textSize:Int?,showMore:Boolean,textColor:Int,backgroundColor:Int,hideMore: Boolean):DelegateAdapter.Adapter<TitleHolder>() {
    var title:String = ""
    var textSize:Int = 2
    var iconRes:Int = 0
    var showMore = false
    var textColor = -1
    var backgroundColor = -1
    var hideMore = true
    init {
        this.title = name
        this.iconRes = iconRes!!
        this.textSize = textSize!!
        this.showMore = showMore
        this.textColor = textColor
        this.backgroundColor = backgroundColor
        this.hideMore = hideMore
    }
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun getItemViewType(position: Int) = 10000

    override fun onBindViewHolder(holder: TitleHolder, position: Int) {
        holder.titleView.text = title
        // showMore and hideMore are independent: the first controls the "more" link, the second
        // hides the divider line.
        holder.moreView.visibility = if (showMore) View.VISIBLE else View.GONE
        holder.lineView.visibility = if (hideMore) View.GONE else View.VISIBLE
        // Tapping "more" opens the module's book list: backgroundColor holds its location id and
        // iconRes its type.
        holder.moreView.setOnClickListener(LambdaClickListener {
            CommonBookActivity.start(holder.itemView.context, backgroundColor, iconRes, title)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleHolder {
        return TitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_item_title,parent,false))
    }

    override fun getItemCount() = 1
}
