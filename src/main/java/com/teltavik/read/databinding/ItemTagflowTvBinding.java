/*
 * Declares a binding whose root is a RoundTextView; getRoot returns the view currently held in the
 * public, non-final rootView field.
 */
package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.csdn.roundview.RoundTextView;

public final class ItemTagflowTvBinding implements ViewBinding {
    @NonNull
    public RoundTextView rootView;

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }
}
