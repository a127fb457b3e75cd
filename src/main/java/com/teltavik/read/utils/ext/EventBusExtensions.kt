package com.teltavik.read.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Runs observer for each value posted under any of the tags while the owner is active.
 */
inline fun <reified T> LifecycleOwner.observeEvent(vararg tags: String, noinline observer: (T) -> Unit) {
    // One observer serves all tags, so the same callback gets values from each.
    val o = Observer<T> { observer(it) }
    // Tied to the owner, so the observer is removed when the owner is destroyed.
    tags.forEach { LiveEventBus.get(it, T::class.java).observe(this, o) }
}

/**
 * Like observeEvent, and also hands over the value posted last before the owner started
 * observing.
 */
inline fun <reified T> LifecycleOwner.observeEventSticky(vararg tags: String, noinline observer: (T) -> Unit) {
    val o = Observer<T> { observer(it) }
    tags.forEach { LiveEventBus.get(it, T::class.java).observeSticky(this, o) }
}
