/*
 * Wraps a RelativeLayout for ViewBinding; getRoot returns the public, non-final rootView field,
 * which nothing here assigns.
 */
package com.teltavik.read.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRankLeftTitleBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
