/*
 * Renders chapter-purchase entries as a two-type list: chapter rows and a footer showing the
 * user's balance and the pay button. Each item's itemType picks its layout. onCreateDefViewHolder
 * stores the matching view binding on the holder, and convert reads it back. User actions leave
 * through the single PurchaseListener set by setOnPurchaseListener: row taps report their
 * position, and the footer button reports whether the balance covers the price.
 */
package com.teltavik.read.ui.read

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.read.databinding.ItemPurchaseChapterBinding
import com.teltavik.read.databinding.ItemPurchaseChapterFooterBinding
import com.teltavik.read.holder.binding
import com.teltavik.read.holder.getViewBinding
import ui.read.listener.PurchaseChapterClickListener
import com.solbeno.network.model.PayChapterInfoEntity

class PurchaseChapterAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    /**
     * Stays null until setOnPurchaseListener is called; the safe calls drop any clicks made before
     * that.
     */
    var listener: PurchaseListener? = null

    init {
        // View type 2 is a chapter row and 3 is the balance footer; items must report one of these
        // or onCreateDefViewHolder throws.
        addItemType(2, R.layout.item_purchase_chapter)
        addItemType(3, R.layout.item_purchase_chapter_footer)
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            // The binding is stored on the holder here so that convert can fetch it with
            // getViewBinding for the same view type.
            2 -> viewHolder.binding(ItemPurchaseChapterBinding::bind)
            3 -> viewHolder.binding(ItemPurchaseChapterFooterBinding::bind)
            else -> throw IllegalStateException()
        }
    }


    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Items that are not PayChapterInfoEntity are not bound, so their inflated layout stays as
        // it is.
        if (item is PayChapterInfoEntity) {
            when (item.itemType) {
                2 -> {
                    val binding = holder.getViewBinding<ItemPurchaseChapterBinding>()
                    val info = item.payChapterInfoList.info
                    // An info with type 1 gets the highlighted background and the corner mark; a
                    // null info or any other type gets the plain background. Both branches set
                    // both views because holders are recycled, so a row must clear state left by
                    // an earlier item.
                    if (info != null && info.type == 1) {
                        binding.clItem.setBackgroundResource(R.drawable.item_purchase_chapter_yes_bg)
                        binding.ivCornerMark.visibility = View.VISIBLE
                    } else {
                        binding.clItem.setBackgroundResource(R.drawable.item_purchase_chapter_bg)
                        binding.ivCornerMark.visibility = View.GONE
                    }
                    binding.clItem.setOnClickListener(PurchaseChapterClickListener {
                        // adapterPosition is read at tap time rather than captured at bind time,
                        // so the reported position follows later inserts or removals.
                        listener?.onUnlock(holder.adapterPosition)
                    })
                    info?.let {
                        binding.tvTitle.text = it.name
                        binding.tvPrice.text = "${it.gold}书币"
                        // The chapter-name view is shown only for a non-empty title.
                        if (it.title.isNotEmpty()) {
                            binding.tvChapterName.visibility = View.VISIBLE
                        } else {
                            binding.tvChapterName.visibility = View.GONE
                        }
                        binding.tvChapterName.text = it.title
                    }
                }
                3 -> {
                    val binding = holder.getViewBinding<ItemPurchaseChapterFooterBinding>()
                    val builder = SpannableStringBuilder()
                    val userGold = item.payChapterInfoList.user_gold
                    builder.append("余额：")
                    builder.append("${userGold.toString()}书币")
                    val amountSpan =
                        ForegroundColorSpan(Color.parseColor("#000000"))
                    // Only the amount is coloured. With user_gold 50 the text is "余额：50书币";
                    // indexOf finds "50书币" at 3, so the span covers 3 to 7. The label has no
                    // digits, so the first match is always the amount.
                    builder.setSpan(
                        amountSpan,
                        builder.toString().indexOf("${userGold}书币"),
                        builder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.balance.text = builder
                    item.payChapterInfoList.info?.let {
                        // With balance 50 and price 60 the button shows the recharge label. With
                        // balance 60 and price 60 it shows the confirm label, because the test is
                        // strictly less-than.
                        if (userGold < it.gold) {
                            binding.tvPay.text = "余额不足，去充值"

                        } else {
                            binding.tvPay.text = "确认购买"
                        }
                    }
                    binding.tvPay.setOnClickListener(PurchaseChapterClickListener {
                        item.payChapterInfoList.info?.let {
                            // This is the label's comparison inverted, so the button text and the
                            // flag passed to the activity always agree; with a null info the tap
                            // does nothing.
                            listener?.onPurchaseClick(userGold >= it.gold)
                        }
                    })

                }
            }
        }
    }

    fun setOnPurchaseListener(l: PurchaseListener) {
        listener = l
    }

    /**
     * Carries the callbacks that chapter rows and the footer raise to whoever set the listener.
     */
    interface PurchaseListener {
        fun onUnlock(position: Int)

        fun onPurchaseClick(isPurchasable: Boolean)
    }
}
