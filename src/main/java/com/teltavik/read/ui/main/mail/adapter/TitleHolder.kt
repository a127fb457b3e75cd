/*
 * Holds the title text, the "more" link and the divider line views of a section title row, found
 * once for each inflated view.
 */
package com.teltavik.read.ui.main.mail.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.reader.ppxs.R

class TitleHolder(view: View):RecyclerView.ViewHolder(view)               {
    val titleView: TextView = view.findViewById(R.id.store_item_title_name)
    val moreView: TextView = view.findViewById(R.id.item_recommend_more)
    val lineView: View = view.findViewById(R.id.line)
}
