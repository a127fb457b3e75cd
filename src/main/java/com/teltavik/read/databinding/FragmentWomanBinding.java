/*
 * Holds a FrameLayout root and nothing more; getRoot returns the view currently stored in the
 * public, non-final rootView field.
 */
package com.teltavik.read.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWomanBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
