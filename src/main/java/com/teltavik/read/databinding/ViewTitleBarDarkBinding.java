/*
 * Keeps an AppCompat Toolbar in the writable rootView field and returns it from getRoot; nothing
 * here initializes the field.
 */
package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ViewTitleBarDarkBinding implements ViewBinding {
  @NonNull
  public Toolbar rootView;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

}
