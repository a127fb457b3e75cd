/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.teltavik.read.ui.recharge.recard

import android.app.Application

import com.teltavik.read.base.BaseViewModel

class RechargeCardViewModel(application: Application) : BaseViewModel(application)
