/*
 * Binds a LinearLayout layout with a search image, an included no-network view, a TabLayout, a top
 * bar and a ViewPager. bind finds each by ID in a fixed order, binds the included view through
 * ViewNoNetBinding, and builds the binding; the first absent view ends the search with a
 * NullPointerException naming its ID.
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

public final class FragmentTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSeach;

  @NonNull
  public final TabLayout tabLayout1;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor keeps five of its seven arguments; root repeats rootView, and the
   * ViewNoNetBinding is required by bind but not exposed as a field.
   */
  public FragmentTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSeach,
      @NonNull LinearLayout root, @NonNull ViewNoNetBinding llNoNext,
      @NonNull TabLayout tabLayout1, @NonNull LinearLayout topLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSeach = ivSeach;
    this.tabLayout1 = tabLayout1;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.ivSeach;
      ImageView ivSeach = rootView.findViewById(id);
      if (ivSeach == null) {
        break missingId;
      }

      // The root is cast after ivSeach is found, so a missing ivSeach is reported before a wrong
      // root type would throw ClassCastException.
      LinearLayout __root = (LinearLayout) rootView;

      id = R.id.ll_no_next;
      View llNoNext = rootView.findViewById(id);
      if (llNoNext == null) {
        break missingId;
      }
      // The included view is looked up as a plain View and then handed to ViewNoNetBinding.bind.
      ViewNoNetBinding llNoNextBinding = ViewNoNetBinding.bind(llNoNext);

      id = R.id.tabLayout1;
      TabLayout tabLayout1 = rootView.findViewById(id);
      if (tabLayout1 == null) {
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

      return new FragmentTypeBinding((LinearLayout) rootView, ivSeach, __root, llNoNextBinding,
          tabLayout1, topLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
