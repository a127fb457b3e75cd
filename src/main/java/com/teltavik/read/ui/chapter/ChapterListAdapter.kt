/*
 * Binds each BookChapter to a list row. It colours the chapter name by whether the row is the
 * current chapter or the content is locked, and shows the ivChecked icon only for chapters whose
 * is_free is 0. Row taps go to ChapterCallback, which also reports whether the content is
 * unlocked.
 */
package com.teltavik.read.ui.chapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemChapterListBinding
import com.solbeno.network.db.entity.BookChapter
import app.utils.common.ThemeConfig
import java.util.HashSet

class ChapterListAdapter(val callback: ChapterCallback) :
    BaseBindingAdapter<BookChapter, ItemChapterListBinding>() {


    /**
     * Implemented by the hosting screen: onChapterClick handles navigation and isUnlocked feeds
     * the locked colouring.
     */
    interface ChapterCallback {
         fun onChapterClick(bookChapter: BookChapter)
        fun isUnlocked():Boolean
    }

     /**
      * Every visible row's highlight depends on this value, so changing it redraws all rows rather
      * than one.
      */
     var currentIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    val keySet = HashSet<String>()

    @SuppressLint("NotifyDataSetChanged")
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemChapterListBinding {
        return ItemChapterListBinding.inflate(inflater, parent, false)
    }

    /**
     * Only isVip decides visibility; current is accepted but not used.
     */
    fun setLockVisible(binding: ItemChapterListBinding, current: Boolean, isVip: Boolean){
        binding.ivChecked.visibility = if (isVip) View.VISIBLE else View.GONE
    }

    override fun convert(holder: VBViewHolder<ItemChapterListBinding>, item: BookChapter) {
        holder.binding.let { binding ->
            val current = currentIndex == item.chapterIndex
            val isVip = item.is_free==0
            // Priority is current chapter red, else grey while locking is enabled and not
            // unlocked, else dark text.
            if (current) {
                binding.tvChapterName.setTextColor(Color.parseColor("#EC3440"))
            } else if(ThemeConfig.isLockEnabled() && !callback.isUnlocked()){
                binding.tvChapterName.setTextColor(Color.parseColor("#8E8E8E"))
            }else {
                binding.tvChapterName.setTextColor(Color.parseColor("#262626"))
            }

            binding.line.also {
                if(ThemeConfig.isLockEnabled() && !callback.isUnlocked())  it.setBackgroundColor(Color.parseColor("#c6c6c6"))
                else it.setBackgroundColor(Color.parseColor("#c6c6c6"))
            }
            binding.tvChapterName.text = item.name
            setLockVisible(binding, current, isVip)
            holder.itemView.setOnClickListener {
                // Reads the position at click time, so the item still matches after the list
                // changes.
                val position = holder.layoutPosition
                val it = getItem(position)
                callback.onChapterClick(it)
            }
        }
    }


}
