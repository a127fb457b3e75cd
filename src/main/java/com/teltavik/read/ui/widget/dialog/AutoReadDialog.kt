/*
 * The view is inflated from dialog_auto_read without attaching to the container, bound, and its
 * root returned as the dialog's content.
 */
package com.teltavik.read.ui.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.teltavik.read.databinding.DialogAutoReadBinding

/**
 * Menu shown while pages turn by themselves; its stop entry closes it.
 */
class AutoReadDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAutoReadBinding.bind(
            inflater.inflate(com.app.reader.ppxs.R.layout.dialog_auto_read, container, false)
        )
        // dismissAllowingStateLoss still dismisses after the host has saved its state instead of
        // throwing.
        binding.llAutoPageStop.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }
}
