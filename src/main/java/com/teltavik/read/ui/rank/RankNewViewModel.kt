/*
 * Ranking screen view model adding nothing beyond BaseViewModel.
 */
package com.teltavik.read.ui.rank

import android.app.Application
import com.teltavik.read.base.BaseViewModel

class RankNewViewModel(application: Application) : BaseViewModel(application) {}
