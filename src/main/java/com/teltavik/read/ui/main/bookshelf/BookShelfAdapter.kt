/*
 * Holds the shelf items plus a selection list of the same objects, and builds every row in code.
 * Each row is a linear layout of cover, name and check box: horizontal for item type 0, vertical
 * otherwise. With editType 1 the check boxes show, and a tap toggles selection and posts
 * ShujiaChangedEvent. Otherwise a tap opens the reader unless editMode is set, and a long press
 * posts ShujiaDeleteEvent. A selection survives setData for items that are still listed.
 */
package com.teltavik.read.ui.main.bookshelf

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.popup.shelf.ShelfItem
import app.utils.common.DisplayUtils
import com.teltavik.read.event.ShujiaChangedEvent
import com.teltavik.read.event.ShujiaDeleteEvent
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.utils.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

/**
 * The books of the shelf, as a grid or (item type 0) a list. In edit mode a tap selects a book
 * instead of opening it; a long press starts edit mode at that book.
 */
class BookShelfAdapter : RecyclerView.Adapter<BookShelfAdapter.Holder>() {

    private val items = mutableListOf<ShelfItem>()
    private val selectedItems = mutableListOf<ShelfItem>()
    /**
     * editMode only stops taps from opening books and forces a redraw. The check boxes and tap
     * selection follow editType.
     */
    private var editMode = false
    // 1 while the shelf is being edited, else 0
    private var editType = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val cover = ImageView(view.context)
        val name = TextView(view.context)
        val check = CheckBox(view.context)
    }

    fun setData(list: List<ShelfItem>) {
        items.clear()
        items.addAll(list)
        // Keeps only the selected items that are still in the new list. For example, selected A
        // and B with a new list of A and C leaves A selected.
        selectedItems.retainAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list itself. Changes made through it send no notification.
     */
    fun getData(): MutableList<ShelfItem> = items

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun setEditType(type: Int) {
        // Does not redraw; the rows show or hide their check boxes at the next bind.
        editType = type
    }

    /** Clears the selection. */
    fun exitEditMode() {
        // Clears only the selection. editType and editMode keep their values.
        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItems(): MutableList<ShelfItem> = selectedItems

    /**
     * Compares counts. Three items with three selected gives true; an empty shelf gives false.
     */
    fun isAllSelected() = items.isNotEmpty() && selectedItems.size == items.size

    fun selectAll() {
        selectedItems.clear()
        selectedItems.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // removeAt returns the removed item, which is then dropped from the selection as well.
        selectedItems.remove(items.removeAt(position))
        notifyItemRemoved(position)
    }

    /** Selects the item at position. */
    fun updateItem(position: Int, item: ShelfItem) {
        items[position] = item
        // The contains check keeps a repeated call from adding the item twice.
        if (!selectedItems.contains(item)) selectedItems.add(item)
        notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    /**
     * The id is the hash code of book_id. Rows without a book use their position instead.
     */
    override fun getItemId(position: Int) = items[position].book?.book_id?.hashCode()?.toLong() ?: position.toLong()

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = LinearLayout(parent.context)
        val holder = Holder(layout)
        // Type 0 rows get a 60x80 dp cover and a name that fills the remaining width with weight
        // 1. Other rows get a 96x128 dp cover with a wrapping name below.
        val list = viewType == 0
        layout.orientation = if (list) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.setPadding(DisplayUtils.dp2px(8), DisplayUtils.dp2px(8), DisplayUtils.dp2px(8), DisplayUtils.dp2px(8))
        holder.cover.scaleType = ImageView.ScaleType.CENTER_CROP
        layout.addView(holder.cover, LinearLayout.LayoutParams(DisplayUtils.dp2px(if (list) 60 else 96), DisplayUtils.dp2px(if (list) 80 else 128)))
        layout.addView(holder.name, LinearLayout.LayoutParams(if (list) 0 else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, if (list) 1f else 0f))
        holder.name.maxLines = 2
        // The check box takes no taps, so a tap reaches the row's listener, which toggles the
        // selection.
        holder.check.isClickable = false
        layout.addView(holder.check)
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val book = item.book
        ImageLoader.load(holder.cover, book?.cover)
        holder.name.text = book?.name
        holder.check.visibility = if (editType == 1) View.VISIBLE else View.GONE
        holder.check.isChecked = selectedItems.contains(item)
        holder.itemView.setOnClickListener {
            // The position is read at tap time because rows shift after removeItem. A row that is
            // leaving the list is ignored.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (editType == 1) {
                val clicked = items[pos]
                // remove returns false when the item was not selected, in which case it is added,
                // so each tap toggles the selection.
                if (!selectedItems.remove(clicked)) selectedItems.add(clicked)
                notifyItemChanged(pos)
                EventBus.getDefault().post(ShujiaChangedEvent())
            } else if (book != null && !editMode) {
                it.context.startActivity<ReadBookActivity>(
                    "bookId" to book.book_id,
                    "chapterIndex" to book.chapter_num,
                    "bookOpenType" to 1
                )
            }
        }
        holder.itemView.setOnLongClickListener {
            if (editType == 0 && book != null) {
                // Passes the row's current position and 1.
                EventBus.getDefault().post(ShujiaDeleteEvent(holder.adapterPosition, 1))
            }
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}
