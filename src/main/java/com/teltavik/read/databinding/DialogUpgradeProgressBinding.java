/*
 * Exposes the public rootView PercentLinearLayout as this binding's root; getRoot() returns that
 * field unchanged and performs no view lookups.
 */
package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentLinearLayout;

public final class DialogUpgradeProgressBinding implements ViewBinding {
  @NonNull
  public PercentLinearLayout rootView;

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }
}
