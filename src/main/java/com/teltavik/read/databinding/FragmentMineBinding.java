/*
 * Holds a NestedScrollView root and nothing else; getRoot hands back whatever view the public,
 * non-final rootView field holds.
 */
package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

}
