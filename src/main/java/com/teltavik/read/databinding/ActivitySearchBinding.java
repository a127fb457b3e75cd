/*
 * Binds the activity_search layout, whose root is a ConstraintLayout, to typed fields. inflate
 * builds the tree and optionally attaches it, then bind finds six child views by id and throws
 * with the first missing id's name. Only the root, cancelText, clearInputView and searchInput
 * become fields, yet all six views must be present for bind to succeed.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  /**
   * Holds the view with id mClearInputView. The separate mClearInputIcon view reaches the
   * constructor as clearInputIcon but gets no field here.
   */
  @NonNull
  public final ImageView clearInputView;

  @NonNull
  public final EditText searchInput;

  public ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchLayout, @NonNull FrameLayout containerLayout,
      @NonNull TextView cancelText, @NonNull ImageView clearInputIcon,
      @NonNull ImageView clearInputView, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.clearInputView = clearInputView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind is given the layout root even
    // when a parent is supplied. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout searchLayout = (ConstraintLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout containerLayout = (FrameLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.mCancelTv;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // Both mClearInputIcon and mClearInputView must exist; removing either from the layout makes
      // bind throw.
      id = R.id.mClearInputIcon;
      ImageView clearInputIcon = (ImageView) rootView.findViewById(id);
      if (clearInputIcon == null) {
        break missingId;
      }

      id = R.id.mClearInputView;
      ImageView clearInputView = (ImageView) rootView.findViewById(id);
      if (clearInputView == null) {
        break missingId;
      }

      id = R.id.mSearchContentEt;
      EditText searchInput = (EditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new ActivitySearchBinding((ConstraintLayout) rootView, searchLayout, containerLayout,
          cancelText, clearInputIcon, clearInputView, searchInput);
    }
    // Reached after a break. For example, if cl_search and container are found but mCancelTv is
    // not, id is R.id.mCancelTv and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
