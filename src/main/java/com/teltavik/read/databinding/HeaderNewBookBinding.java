/*
 * The layout is a single TextView, exposed only as its root; getRoot returns whatever view the
 * public rootView field holds.
 */
package com.teltavik.read.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderNewBookBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
