/*
 * Binds item_read_style_space, whose RoundConstraintLayout root also serves as clSpace and
 * contains the ImageView iv_space. inflate creates the tree and calls bind, which casts the root,
 * finds iv_space, and builds the binding with the root passed twice.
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

public final class ItemReadStyleSpaceBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clSpace;

  @NonNull
  public final ImageView space;

  public ItemReadStyleSpaceBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout secondary, @NonNull ImageView space) {
    this.rootView = rootView;
    this.clSpace = secondary;
    this.space = space;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStyleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_style_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStyleSpaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException even when iv_space exists.
      RoundConstraintLayout root = (RoundConstraintLayout) rootView;

      id = R.id.iv_space;
      ImageView space = rootView.findViewById(id);
      // When iv_space is missing, id still holds R.id.iv_space, and the code after the block
      // reports its resource name.
      if (space == null) {
        break missingId;
      }

      // Passing root as both of the first two arguments makes rootView and clSpace the same
      // object.
      return new ItemReadStyleSpaceBinding(root, root, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
