/*
 * Binds a LinearLayout screen holding a search icon, a TabLayout, a top bar and a ViewPager, plus
 * an included no-network layout that is wrapped in ViewNoNetBinding. bind() checks each id in turn
 * and stops at the first null result, throwing a NullPointerException that names that id.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.reader.ppxs.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * ivSearch receives the view looked up under the ivSeach id, so searching the code by one
   * spelling will not find the other.
   */
  public FragmentCityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout fgExploreContainer, @NonNull ViewNoNetBinding llNoNext,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout topLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSeach;
      ImageView ivSeach = rootView.findViewById(id);
      if (ivSeach == null) {
        break missingId;
      }

      // fgExploreContainer is the root itself, cast rather than looked up, so it needs no null
      // check; the cast fails if the root is not a LinearLayout.
      LinearLayout fgExploreContainer = (LinearLayout) rootView;

      id = R.id.ll_no_next;
      View ll_no_next = rootView.findViewById(id);
      if (ll_no_next == null) {
        break missingId;
      }
      // Only the include's root is null-checked; whatever ViewNoNetBinding.bind() throws for its
      // own children reaches the caller directly.
      ViewNoNetBinding llNoNext = ViewNoNetBinding.bind(ll_no_next);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the search icon second and the
      // root cast again as the first argument.
      return new FragmentCityBinding((LinearLayout) rootView, ivSeach, fgExploreContainer, llNoNext,
          tabLayout, topLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
