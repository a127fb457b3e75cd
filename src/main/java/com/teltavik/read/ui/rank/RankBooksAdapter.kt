/*
 * Binds each RankItem into the shared common book row: the cover goes through ImageLoader, and the
 * score gets 分 appended.
 */
package com.teltavik.read.ui.rank

import android.widget.ImageView
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solbeno.network.model.RankItem
import com.teltavik.read.utils.ImageLoader

/**
 * The ranked books of one rank type: cover, name, description, "author · status" and score.
 */
class RankBooksAdapter : BaseQuickAdapter<RankItem, BaseViewHolder>(R.layout.item_book_common) {

    override fun convert(holder: BaseViewHolder, item: RankItem) {
        ImageLoader.load(holder.getView<ImageView>(R.id.iv_cover), item.cover)
        holder.setText(R.id.tv_book_name, item.name)
        holder.setText(R.id.tv_book_description, item.description)
        // Author and update status share one line, so author A and status S show as "A · S".
        holder.setText(R.id.tv_book_author, item.book_author + " · " + item.update_status)
        // The score is printed as is, with the unit after it; a score of 9.5 shows as "9.5分".
        holder.setText(R.id.tv_sroce, item.score.toString() + "分")
    }
}
