/*
 * Holds a RelativeLayout root and nothing else; getRoot returns whatever view has been placed in
 * the public, non-final rootView field.
 */
package com.teltavik.read.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderDetailBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
