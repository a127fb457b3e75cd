/*
 * Exposes the public rootView RelativeLayout as the binding's root; getRoot() returns that field
 * directly, with no lookups.
 */
package com.teltavik.read.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FgSortTopStyleBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
