/*
 * Renders each consumption record as one list row. createBinding inflates the row without
 * attaching it to the parent, and convert fills it with chapter name, book name, amount spent and
 * time. LoadMoreModule lets the list carry a load-more footer.
 */
package com.teltavik.read.ui.recharge.recard

import android.view.LayoutInflater
import android.view.ViewGroup

import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemConsumeCardBinding
import com.solbeno.network.model.ConsumeCard

import com.chad.library.adapter.base.module.LoadMoreModule

class ConSumeCardAdapter() :
    BaseBindingAdapter<ConsumeCard, ItemConsumeCardBinding>(), LoadMoreModule {
    //绑定条目数据
    override fun convert(
        holder: VBViewHolder<ItemConsumeCardBinding>,
        item: ConsumeCard
    ) {
        holder.binding.apply {
            tvInfo.text = item.chapter_name
            tvName.text = item.book_name
            // The minus sign is added here rather than taken from the data. For example, gold 30
            // shows as "-30书币".
            tvGold.text = "-" + item.gold+"书币"
            tvTime.text = item.create_time
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) :ItemConsumeCardBinding {
        return ItemConsumeCardBinding.inflate(inflater, parent, false)
    }

}
