/*
 * Binds item_read_style_page_anim, a layout made of a single RoundTextView. bind does no child
 * lookup: it casts the root and passes it as both rootView and tvAnim, so the two fields refer to
 * the same view.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundTextView;

public final class ItemReadStylePageAnimBinding implements ViewBinding {
  @NonNull
  public final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvAnim;

  public ItemReadStylePageAnimBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView secondary) {
    this.rootView = rootView;
    this.tvAnim = secondary;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStylePageAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_style_page_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStylePageAnimBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException carrying the message rootView, before
    // the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RoundTextView.
    RoundTextView secondary = (RoundTextView) rootView;

    return new ItemReadStylePageAnimBinding(secondary, secondary);
  }
}
