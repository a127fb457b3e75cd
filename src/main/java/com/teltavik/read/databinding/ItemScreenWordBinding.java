/*
 * Binds item_screen_word, a layout consisting of one AppCompatTextView. bind casts the root and
 * stores it in both rootView and secondary, so both fields name the same view; inflate inflates
 * the layout and calls bind.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemScreenWordBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView secondary;

  public ItemScreenWordBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView secondary) {
    this.rootView = rootView;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenWordBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView causes ClassCastException here.
    AppCompatTextView secondary = (AppCompatTextView) rootView;

    return new ItemScreenWordBinding(secondary, secondary);
  }
}
