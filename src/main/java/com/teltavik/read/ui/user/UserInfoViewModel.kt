package com.teltavik.read.ui.user

import android.app.Application
import com.teltavik.read.base.BaseViewModel

/**
 * Holds no state; it exists so the name editor has a view model type.
 */
class UserInfoViewModel(application: Application) : BaseViewModel(application)
