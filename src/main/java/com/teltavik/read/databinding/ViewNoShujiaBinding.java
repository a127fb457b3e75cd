/*
 * Wraps a layout whose root must be a ConstraintLayout. bind checks that the root holds an image
 * view and a no-data text view, then builds a binding whose rootView and contentLayout both point
 * at that same root.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ViewNoShujiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ViewNoShujiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView mImg,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ViewNoShujiaBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was absent. The
    // return is reached only when both lookups succeed.
    missingId: {
      id = R.id.mImg;
      ImageView mImg = rootView.findViewById(R.id.mImg);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(R.id.tv_no_data);
      if (tvNoData == null) {
        break missingId;
      }

      return new ViewNoShujiaBinding(contentLayout, contentLayout, mImg, tvNoData);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A root
    // that is not a ConstraintLayout fails earlier, at the cast, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
