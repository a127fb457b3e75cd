/*
 * Binds File rows for a list. Directories show a folder icon and a grey ">" marker with the brief
 * area hidden. Files show name and formatted size, plus an add label whose text and colours depend
 * on whether the path already appears in the local-book list read from PrefsManager.
 */
package com.teltavik.read.ui.local

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.reader.ppxs.R
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemFileBinding
import com.solbeno.utils.NumberFormatUtils
import app.utils.common.SignUtils
import com.solbeno.network.PrefsManager
import com.solbeno.network.model.ShelfBookBean
import java.io.File

class LocalFilesAdapter : BaseBindingAdapter<File, ItemFileBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemFileBinding {
        return ItemFileBinding.inflate(inflater, parent, false)
    }
    override fun convert(holder: VBViewHolder<ItemFileBinding>, item: File) {
        holder.binding.run {
            if (item.isDirectory) {
                ivIcon.visibility = View.VISIBLE
                ivIcon.setImageResource(R.drawable.ic_dir)
                tvName.text = item.name
                llBrief.visibility = View.GONE
                tvAdd.text = ">"
                tvAdd.setTextColor(Color.parseColor("#666666"))
                tvAdd.setBackgroundColor(Color.parseColor("#00000000"))
            } else {
                val suffic = SignUtils.md5(item.absolutePath).substring(8, 24)
                // Re-read on every bind; a null stored list becomes empty, so the file shows as
                // addable.
                val locallist : List<ShelfBookBean> = PrefsManager.getLocalBook() ?: emptyList()
                ivIcon.visibility = View.GONE
                // Default addable state, which the loop below may override.
                tvAdd.text = "添加"
                tvAdd.setTextColor(Color.parseColor("#ffffff"))
                tvAdd.setBackgroundResource(R.drawable.shap_orage_status_20)

                // Match is by exact absolutePath against fileurl, the same value LocalFragment
                // stores when adding. A matching row shows "已添加", the text the fragment's click
                // handler checks to skip duplicates.
                for (book in locallist){
                    if (book.fileurl == item.absolutePath){
                        tvAdd.text = "已添加"
                        tvAdd.setTextColor(Color.parseColor("#999999"))
                        tvAdd.setBackgroundColor(Color.parseColor("#00000000"))
                    }
                }
                llBrief.visibility = View.VISIBLE
                tvName.text = item.name
                // Size comes from item.length() in bytes, formatted by NumberFormatUtils.
                tvSize.text = NumberFormatUtils.formatFileSize(item.length())
            }
        }
    }
}
