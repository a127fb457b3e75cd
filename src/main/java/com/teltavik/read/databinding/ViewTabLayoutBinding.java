/*
 * The binding root is a Material TabLayout kept in a public field; getRoot returns it, or null
 * until it is assigned.
 */
package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class ViewTabLayoutBinding implements ViewBinding {
  @NonNull
  public TabLayout rootView;

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

}
