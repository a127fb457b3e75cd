/*
 * Exposes the public rootView FrameLayout as this binding's root; getRoot() returns that field
 * unchanged, with no lookups.
 */
package com.teltavik.read.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFragment3Binding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
