/*
 * Binds a ConstraintLayout layout holding two RecyclerViews found by IDs rc_detail and rc_name, in
 * that order; bind throws a NullPointerException naming the first one absent.
 */
package com.teltavik.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView: bind passes the root view cast twice, once as __root and
   * once as the first argument.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rcDetail;

  @NonNull
  public final RecyclerView rcName;

  public FragmentSortBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rcDetail, @NonNull RecyclerView rcName) {
    this.rootView = rootView;
    this.container = root;
    this.rcDetail = rcDetail;
    this.rcName = rcName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {

    // The cast runs before the lookups, so a root of another type throws ClassCastException before
    // any child is checked.
    ConstraintLayout __root = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rc_detail;
      RecyclerView rcDetail = rootView.findViewById(id);
      if (rcDetail == null) {
        break missingId;
      }

      id = R.id.rc_name;
      RecyclerView rcName = rootView.findViewById(id);
      if (rcName == null) {
        break missingId;
      }

      // Argument order matters here: rcDetail and rcName are both RecyclerViews, so swapping them
      // would still compile but bind each field to the other list.
      return new FragmentSortBinding((ConstraintLayout) rootView, __root, rcDetail, rcName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
