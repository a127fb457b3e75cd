/*
 * Shows the theme screen by inflating its binding. The setup step after creation is empty, so the
 * screen only displays its layout.
 */
package com.teltavik.read.ui.theme

import android.os.Bundle
import com.teltavik.read.base.BaseActivity
import com.teltavik.read.databinding.ActivityThemeBinding

class ThemeActivity : BaseActivity<ActivityThemeBinding>() {
    override fun getViewBinding(): ActivityThemeBinding =ActivityThemeBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {

    }
}
