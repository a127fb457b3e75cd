/*
 * Holds a FrameLayout root and nothing else; getRoot returns whatever view has been placed in the
 * public, non-final rootView field.
 */
package com.teltavik.read.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentManBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
