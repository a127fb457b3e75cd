/*
 * Binds search results to hit rows, with the first match of the current keyword in each book name
 * drawn in the primary colour. The author line gets a "作者：" prefix, and tapping the secondary view
 * opens book detail in mode 1. The keyword is held in adapter state and is used by every later
 * bind.
 */
package com.teltavik.read.ui.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.app.reader.ppxs.R
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemSearchHitBinding
import com.teltavik.read.ui.bookdetail.BookDetailActivity
import com.solbeno.network.model.SearchBean

class HitSearchAdapter : BaseBindingAdapter<SearchBean, ItemSearchHitBinding>() {

    /**
     * Changed only through setKeyword; rows already on screen keep their old highlight until they
     * are bound again.
     */
    private var keyword = ""

    override fun convert(
        holder: VBViewHolder<ItemSearchHitBinding>,
        item: SearchBean
    ) = holder.binding.run {
        val spannableStringBuilder = SpannableStringBuilder().append(item.name)
        // A null name skips the call, so bookName is left as it is.
        item.name?.let { setHighlightedText(bookName, it) }
        author.text = "作者："+item.author
        secondary.setOnClickListener {
            // The id is sent as a string; the third argument selects mode 1.
            BookDetailActivity.start(context,item.id.toString(),1)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSearchHitBinding {
        return ItemSearchHitBinding.inflate(inflater, parent, false)
    }

    fun setKeyword(content:String){
        keyword = content
    }


    /**
     * Only the first match is coloured: with text "abcabc" and keyword "bc", indexOf gives 1 and
     * the span covers indices 1 to 3. A null textView makes the call do nothing.
     */
    fun setHighlightedText(textView: TextView?, text: String) {
        if (text.contains(keyword)) {
            val startIndex = text.indexOf(keyword)
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                startIndex,
                startIndex + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView?.text = spannableString
        } else {
            // Without a match the plain name is shown and no span is applied.
            textView?.text = text
        }
    }
}
