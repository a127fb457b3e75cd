/*
 * Binds item_shelf_screen, a ConstraintLayout with one required text view, type_all, kept as
 * typeAll. inflate creates the tree, attaches it to parent only when asked, and calls bind, which
 * throws a NullPointerException naming type_all if it is absent.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemShelfScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView typeAll;

  public ItemShelfScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView typeAll) {
    this.rootView = rootView;
    this.typeAll = typeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the inflater return the layout's own root for bind; passing true
    // would make it return parent instead.
    View root = inflater.inflate(R.layout.item_shelf_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type_all;
      TextView typeAll = rootView.findViewById(id);
      if (typeAll == null) {
        break missingId;
      }

      // Casts the argument, so bind requires the given root to be a ConstraintLayout.
      return new ItemShelfScreenBinding((ConstraintLayout) rootView, typeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
