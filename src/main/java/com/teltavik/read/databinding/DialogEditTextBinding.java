/*
 * Holds a ScrollView root for a dialog layout, and getRoot returns whatever has been assigned to
 * the public rootView field.
 */
package com.teltavik.read.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogEditTextBinding implements ViewBinding {
    @NonNull
    public ScrollView rootView;

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
