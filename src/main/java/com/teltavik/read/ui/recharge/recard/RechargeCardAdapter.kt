/*
 * Binds each RechargeCard to one list row: convert fills in the title and creation time, then sets
 * up the rest of the row based on the card's type. createBinding supplies the row's view binding
 * without attaching it to the parent.
 */
package com.teltavik.read.ui.recharge.recard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemRechageCardBinding
import com.solbeno.network.model.RechargeCard

import java.text.SimpleDateFormat
import java.util.Date

class RechargeCardAdapter : BaseBindingAdapter<RechargeCard, ItemRechageCardBinding>() {
    override fun convert(
        holder: VBViewHolder<ItemRechageCardBinding>, item: RechargeCard
    ) {
        holder.binding.run {
            name.text = item.title
            time.text = item.create_time
          when(item.type)
          {
              // Type 1 hides the expiry line and shows a permanent-validity note with the card's
              // gold amount.
              1->{
                  expireTime.visibility = View.GONE
                  info.visibility= View.VISIBLE
                  info.text = "有效期：永久有效"
                  gold.text = "+${item.gold}书币"
              }
              2->{

                  expireTime.visibility= View.VISIBLE
                  info.visibility = View.VISIBLE
                  expireTime.text = "有效期：${item.gold_gift_expire_time}"
                  // The expiry string must match this pattern to be parsed, and it is read in the
                  // device's default time zone.
                  val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                  val date = format.parse(item.gold_gift_expire_time)
                  // After the expiry time, the unused gift gold counts as expired, otherwise as
                  // remaining. For example, gold_gift 100 and gold_gift_use 30 show 30 used and 70
                  // expired or remaining.
                  if(Date().time>date.time){
                      info.text = "已用${item.gold_gift_use}书币,过期${item.gold_gift-item.gold_gift_use}书币"
                  }else{
                      info.text = "已用${item.gold_gift_use}书币,剩余${item.gold_gift-item.gold_gift_use}书币"
                  }
                  gold.text = "+${item.gold_gift}书币"

              }
              // Type 3 hides both info lines and shows a VIP label instead of a gold amount.
              3->{
                  info.visibility = View.GONE
                  expireTime.visibility = View.GONE
                  gold.text = "VIP会员"
              }
          }

        }
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ) = ItemRechageCardBinding.inflate(inflater, parent, false)

}
