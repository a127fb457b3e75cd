package com.teltavik.read.base

import androidx.preference.PreferenceFragmentCompat

/**
 * The base of the app's settings pages.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat()
