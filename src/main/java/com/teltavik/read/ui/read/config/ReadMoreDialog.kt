/*
 * A dialog pinned to the bottom with two controls. The share row dismisses the dialog and hands
 * sharing to the host activity's CallBack. The volume-key paging switch reads and writes
 * ReadBookConfig directly.
 */
package com.teltavik.read.ui.read.config

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.reader.ppxs.R
import com.teltavik.read.databinding.DialogReadMoreBinding
import com.teltavik.read.help.ReadBookConfig

/**
 * 阅读菜单的更多设置：分享、音量键翻页
 */
class ReadMoreDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog window exists, to span the full screen width with
        // wrapped height at the bottom.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogReadMoreBinding.bind(inflater.inflate(R.layout.dialog_read_more, container, false))
        binding.clShare.setOnClickListener {
            // The dialog is dismissed first. If the activity is not a CallBack, the share call is
            // skipped.
            dismissAllowingStateLoss()
            (activity as? CallBack)?.share()
        }
        // The switch is set before its listener is attached, so this first check does not write
        // the setting back.
        binding.swtDark.isChecked = ReadBookConfig.isVolumePaging
        binding.swtDark.setOnCheckedChangeListener { _, checked -> ReadBookConfig.isVolumePaging = checked }
        return binding.root
    }

    interface CallBack {
        fun share()
    }
}
