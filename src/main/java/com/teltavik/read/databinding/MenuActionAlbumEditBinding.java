/*
 * Declares a binding with a TextView root; getRoot returns whatever view a caller has stored in
 * the public rootView field.
 */
package com.teltavik.read.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MenuActionAlbumEditBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }
}
