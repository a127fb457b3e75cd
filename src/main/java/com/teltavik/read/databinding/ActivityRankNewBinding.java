/*
 * Binds the activity_rank_new layout to fields: a back button, a TabLayout and a ViewPager2 under
 * a ConstraintLayout root. bind fetches each required view by id in turn and builds the binding,
 * or throws with the first id that is absent. inflate only creates the tree and delegates to bind.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.reader.ppxs.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRankNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only ivBack, tabLayout and viewPager become fields. line and topView are passed in but kept in
   * no field, so they are reached only through getRoot.
   */
  public ActivityRankNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull View line, @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rank_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      // line is checked as a plain View, so any view type with this id passes, but its absence
      // still fails binding.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // topView is the root itself rather than a lookup, so it adds no missing-id case and is the
      // same object as rootView.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRankNewBinding((ConstraintLayout) rootView, ivBack, line, tabLayout,
          topView, viewPager);
    }
    // Example: with tabLayout absent, iv_back and line pass and id still holds R.id.tabLayout, so
    // the message ends with id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
