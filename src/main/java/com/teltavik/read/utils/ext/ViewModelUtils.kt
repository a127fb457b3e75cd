package com.teltavik.read.utils.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner's instance of a view model class, made on first request and kept while the owner
 * lives.
 */
object ViewModelUtils {

    @JvmStatic
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
        ViewModelProvider(owner).get(clazz)
}

fun <T : ViewModel> ViewModelStoreOwner.getViewModel(clazz: Class<T>): T =
    ViewModelUtils.getViewModel(this, clazz)
