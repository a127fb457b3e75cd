/*
 * Draws each sign-in day in the grid of the sign-in card, wrapping every WelfareSignItem in a
 * SignInItem whose single view type is registered with the item_welfare_sign layout in init.
 * convert gives each day one of three looks.
 */
package com.teltavik.read.ui.welfare

import android.graphics.Color
import android.widget.TextView
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solbeno.network.model.WelfareSignItem

class CheckInItemAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(CheckInItemAdapter.SignInItem.TYPE_SIGN_IN, R.layout.item_welfare_sign)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            SignInItem.TYPE_SIGN_IN -> {
                item as SignInItem

                val tvSign = helper.getView<TextView>(R.id.item_welfare_sign_icon)
                helper.getView<TextView>(R.id.item_welfare_day).text = item.signItem.title

                // The signed check comes first, so a signed day shows only its background whatever
                // its day_type; otherwise day_type 0 gets the unsigned look and any other value
                // shows the reward, so gold 20 gives +20.
                if (item.signItem.is_sign_in == 1) {
                    tvSign.text = ""
                    tvSign.setBackgroundResource(R.drawable.bg_welfare_signed)
                } else if (item.signItem.day_type == 0) {
                    tvSign.text = "未签"
                    tvSign.setTextColor(Color.parseColor("#ffffff"))
                    tvSign.setBackgroundResource(R.drawable.bg_welfare_before_no_sign)
                } else {
                    tvSign.text = "+${item.signItem.gold}"
                    tvSign.setTextColor(Color.parseColor("#CD7575"))
                    tvSign.setBackgroundResource(R.drawable.bg_welfare_un_sign)
                }
            }
        }

    }

    class SignInItem(val signItem: WelfareSignItem) : MultiItemEntity {
        /**
         * Always 1, matching the type registered in init, so convert's only branch runs for every
         * entry.
         */
        override val itemType: Int get() {
            return TYPE_SIGN_IN
        }

        companion object {
            const val TYPE_SIGN_IN = 1
        }
    }
}
