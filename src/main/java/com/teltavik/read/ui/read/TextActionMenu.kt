/*
 * A small horizontal popup of actions for selected text, built with a single search item. A tap
 * hands the item id to CallBack.onMenuItemSelected, and the popup closes only when that returns
 * true. Every dismissal, however it happens, is reported through onTextActionDismiss.
 */
package com.teltavik.read.ui.read

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R
import com.teltavik.read.databinding.ItemTextBinding
import com.teltavik.read.databinding.PopupActionMenuBinding

/**
 * 选中文本的操作菜单
 */
class TextActionMenu(context: Context, private val callBack: CallBack) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = PopupActionMenuBinding.inflate(LayoutInflater.from(context), null, false)

    //菜单项：id 与文字
    private val items = listOf(R.id.menu_search_content to context.getString(R.string.search_content))

    init {
        contentView = binding.root
        // Touchable but neither focusable nor closed by outside touches. Touches outside the popup
        // reach the reading page below instead of dismissing it.
        isTouchable = true
        isOutsideTouchable = false
        isFocusable = false
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = Adapter()
        setOnDismissListener { callBack.onTextActionDismiss() }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder keeps no state; the row is just its root view.
            return object : RecyclerView.ViewHolder(itemBinding.root) {}
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (id, title) = items[position]
            (holder.itemView as android.widget.TextView).text = title
            holder.itemView.setOnClickListener {
                if (callBack.onMenuItemSelected(id)) {
                    dismiss()
                }
            }
        }
    }

    interface CallBack {
        fun getSelectedText(): String
        fun onMenuItemSelected(itemId: Int): Boolean
        fun onTextActionDismiss()
    }
}
