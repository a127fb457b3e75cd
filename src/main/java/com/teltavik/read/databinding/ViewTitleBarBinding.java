/*
 * getRoot exposes an AppCompat Toolbar that callers set directly on rootView; the field starts out
 * null.
 */
package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  public Toolbar rootView;

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

}
