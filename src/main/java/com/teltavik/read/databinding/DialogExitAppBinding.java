/*
 * Exposes a LinearLayout dialog root. getRoot hands back the public, reassignable rootView field,
 * which nothing here initialises.
 */
package com.teltavik.read.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogExitAppBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
