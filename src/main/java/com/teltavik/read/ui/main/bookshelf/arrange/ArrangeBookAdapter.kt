/*
 * Binds each BookBean to a row on the arrange-books screen, showing its name, author and cover,
 * and hiding the author line when it is blank. Each row's delete button hands the book at that row
 * to the DeleteCallback given at construction, which does the actual removal.
 */
package com.teltavik.read.ui.main.bookshelf.arrange

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.ItemArrangeBookBinding
import app.utils.common.ThemeConfig
import com.solbeno.network.db.entity.BookBean
import org.jetbrains.anko.backgroundColor

class ArrangeBookAdapter(val callBack: DeleteCallback) :
	BaseBindingAdapter<BookBean, ItemArrangeBookBinding>() {

	override fun convert(holder: VBViewHolder<ItemArrangeBookBinding>, item: BookBean) {

		holder.itemView.backgroundColor = ThemeConfig.primary(context)
		holder.binding.run {
			tvName.text = item.name
			tvAuthor.text = item.book_author
			tvAuthor.visibility = if (item.book_author.isEmpty()) View.GONE else View.VISIBLE
			bookCover.bindCover(item.cover, item.name, item.book_author)
			tvDelete.setOnClickListener {
				// The book is looked up by layout position when the click happens, not captured
				// from item, so the book reported matches the row's current place.
				val bean = getItem(holder.layoutPosition)
				callBack.onDelete(bean)
			}
		}

	}

	override fun createBinding(
		inflater: LayoutInflater,
		parent: ViewGroup
	): ItemArrangeBookBinding {
		return ItemArrangeBookBinding.inflate(inflater, parent, false)
	}

	interface DeleteCallback {
		fun onDelete(bean: BookBean)
	}

}
