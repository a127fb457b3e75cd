package com.teltavik.read.ui.local

import android.app.Application
import com.teltavik.read.base.BaseViewModel

/**
 * Adds nothing to BaseViewModel; the local screens use it as their view-model type.
 */
class LocalViewModel(application: Application) : BaseViewModel(application){

}
