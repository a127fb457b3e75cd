package com.teltavik.read.help

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.utils.common.PreferenceHelper

/**
 * The reader's style: text size, line spacing, page-turn animation and background, kept in the
 * preferences. The last background is the night style.
 */
object ReadBookConfig {

    /**
     * bgStr must be a color string Color.parseColor accepts, or curBgDrawable throws
     * IllegalArgumentException.
     */
    class Config(val bgStr: String, val bgType: Int = 0) {
        fun curBgDrawable(width: Int, height: Int): Drawable =
            ColorDrawable(Color.parseColor(bgStr)).apply { setBounds(0, 0, width, height) }
    }

    /**
     * styleSelect indexes this list, so the order is fixed, and the night style stays last.
     */
    val configList = listOf(
        Config("#FFFFFF"),
        Config("#F3EBD6"),
        Config("#DCEDDC"),
        Config("#E3EAF2"),
        Config("#1E1E1E")
    )

    /**
     * These fields are read once, when the object is first used. Changes reach the preferences
     * only through save().
     */
    var textSize = PreferenceHelper.getInt("textSize", 18)
    var lineSpacingExtra = PreferenceHelper.getInt("lineSpacingExtra", 15)
    var pageAnim = PreferenceHelper.getInt("pageAnim", 0)
    var styleSelect = PreferenceHelper.getInt("readStyleSelect", 0)

    /**
     * A stored readStyleSelect outside 0..4 throws IndexOutOfBoundsException when the object is
     * first used.
     */
    var durConfig = configList[styleSelect]
        private set

    /** Chapters that cost coins are bought without asking. */
    var isAutoBuy: Boolean
        get() = PreferenceHelper.getBoolean("autoBuy", false)
        set(value) = PreferenceHelper.putBoolean("autoBuy", value)

    /** The volume keys turn pages. */
    var isVolumePaging: Boolean
        get() = PreferenceHelper.getBoolean("volumeKeyPage", true)
        set(value) = PreferenceHelper.putBoolean("volumeKeyPage", value)

    /** Takes the background of the selected style. */
    fun upBg() {
        // Call after changing styleSelect. durConfig does not follow it by itself.
        durConfig = configList[styleSelect]
    }

    fun save() {
        PreferenceHelper.putInt("textSize", textSize)
        PreferenceHelper.putInt("lineSpacingExtra", lineSpacingExtra)
        PreferenceHelper.putInt("pageAnim", pageAnim)
        PreferenceHelper.putInt("readStyleSelect", styleSelect)
    }
}
