/*
 * Binds each SearchCondition option to a row with its name and one of two icons: ivChecked when
 * the option is checked, ivCheck otherwise. Exactly one of the two is visible in each row.
 */
package com.teltavik.read.ui.read.config

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltavik.read.base.BaseBindingAdapter
import com.teltavik.read.base.VBViewHolder
import com.teltavik.read.databinding.AudioSettingContentBinding
import com.solbeno.network.model.SearchCondition

/**
 * The options of a listening setting (speed, timer, voice or chapter); the checked one shows its
 * check mark.
 */
class AudioSettingContentAdapter : BaseBindingAdapter<SearchCondition, AudioSettingContentBinding>() {

    override fun convert(holder: VBViewHolder<AudioSettingContentBinding>, item: SearchCondition) {
        holder.binding.tvName.text = item.name
        // GONE rather than INVISIBLE, so the hidden icon takes up no space and the visible one
        // sits in the same spot.
        holder.binding.ivChecked.visibility = if (item.check) View.VISIBLE else View.GONE
        holder.binding.ivCheck.visibility = if (item.check) View.GONE else View.VISIBLE
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AudioSettingContentBinding {
        return AudioSettingContentBinding.inflate(inflater, parent, false)
    }
}
