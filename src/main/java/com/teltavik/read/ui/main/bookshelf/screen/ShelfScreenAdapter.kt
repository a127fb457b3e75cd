/*
 * Shows filter options as chips and marks as chosen the item whose id equals the type given at
 * construction.
 */
package com.teltavik.read.ui.main.bookshelf.screen

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemShelfScreenBinding
import com.solbeno.network.model.CommenFilter

class ShelfScreenAdapter(val type :Int): BaseBindingAdapter<CommenFilter, ItemShelfScreenBinding>() {


    override fun convert(holder: VBViewHolder<ItemShelfScreenBinding>, item: CommenFilter) {

        holder.binding.run {
            typeAll.setText(item.name)
            // type is a val, so the chosen chip cannot change within one adapter. Both branches
            // set the background and typeface because a recycled holder keeps the previous row's
            // styling.
            if (item.id  == type){
                typeAll.setBackgroundResource(R.drawable.bg_shelf_screen_sel)

                typeAll.setTypeface( Typeface.defaultFromStyle(Typeface.BOLD))

            }else{
                typeAll.setBackgroundResource(R.drawable.bg_shelf_screen_nor)
                typeAll.setTypeface( Typeface.defaultFromStyle(Typeface.NORMAL))

            }

        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemShelfScreenBinding {
        return ItemShelfScreenBinding.inflate(inflater, parent, false)
    }
}
