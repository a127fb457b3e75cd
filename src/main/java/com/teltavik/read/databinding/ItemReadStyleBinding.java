/*
 * Binds the item_read_style layout, whose root is a RoundConstraintLayout holding a background
 * ImageView and a RoundImageView. inflate creates the tree and delegates to bind, which looks up
 * iv_bg and then iv_style and stores them as ivBg and ivStyle.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundConstraintLayout;
import com.csdn.roundview.RoundImageView;

public final class ItemReadStyleBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundImageView ivStyle;

  public ItemReadStyleBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView background, @NonNull RoundImageView style) {
    this.rootView = rootView;
    this.ivBg = background;
    this.ivStyle = style;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent separately, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_read_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStyleBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, control leaves the block with id naming that view; for
    // example, id equals R.id.iv_style when only the background is found, and a
    // NullPointerException with that resource name follows.
    missingId: {
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_style;
      RoundImageView style = rootView.findViewById(id);
      if (style == null) {
        break missingId;
      }

      // Casting the argument requires the root to be a RoundConstraintLayout.
      return new ItemReadStyleBinding((RoundConstraintLayout) rootView, background, style);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
