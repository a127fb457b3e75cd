package com.teltavik.read.holder

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.WeakHashMap

/**
 * Weak keys let a holder that is no longer referenced drop its binding with it.
 */
private val bindings = WeakHashMap<BaseViewHolder, ViewBinding>()

/**
 * Binds the holder's item view once, when the holder is made; getViewBinding hands it back.
 */
fun <VB : ViewBinding> BaseViewHolder.binding(bind: (View) -> VB): BaseViewHolder {
    bindings[this] = bind(itemView)
    return this
}

/**
 * VB must be the type given to binding() for this holder. The unchecked cast does not check it
 * here.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getViewBinding(): VB = bindings[this] as VB
