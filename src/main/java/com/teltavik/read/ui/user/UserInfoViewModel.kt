package com.teltavik.read.ui.user

import android.app.Application
import com.teltavik.read.base.BaseViewModel

/**
 * Holds no state; the name and signature editor only needs a view model type.
 */
class UserInfoViewModel(application: Application) : BaseViewModel(application)
