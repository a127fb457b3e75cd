/*
 * Gives typed access to the views of the activity_about_us layout, so callers don't have to look
 * each one up. Both inflate overloads end in bind, and bind also accepts a view tree that was
 * inflated elsewhere. bind looks up the title view and three text views in a fixed order. It
 * builds the binding only if all four are found; otherwise it throws with the resource name of the
 * first one that is absent.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvUserArgument;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvPolicy;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView,
      @NonNull TextView tvUserArgument, @NonNull TextView tvVersion, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvUserArgument = tvUserArgument;
    this.tvVersion = tvVersion;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it. Attaching is left false
    // here and done below only when asked.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error below.
    int id;
    // The lookups run in order, and each failure breaks out with id still holding the id that was
    // just tried.
    missingId: {
      id = R.id.mTitleView;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_user_argument;
      TextView tvUserArgument = rootView.findViewById(id);
      if (tvUserArgument == null) {
        break missingId;
      }

      id = R.id.tv_verion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other type makes the cast
      // throw ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, titleView, tvUserArgument,
          tvVersion, tvPolicy);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a missing
    // tv_yszc ends the message with id/tv_yszc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
