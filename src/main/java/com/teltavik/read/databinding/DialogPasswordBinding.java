/*
 * Holds a LinearLayout dialog root. Nothing in this class assigns rootView, so getRoot returns
 * whatever the caller stored there.
 */
package com.teltavik.read.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPasswordBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
