/*
 * Binds the activity_search1 layout to typed references. inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and hands the root to bind. bind looks up fifteen
 * child views by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Otherwise it passes all fifteen to the constructor, which stores the root
 * and thirteen of them as final public fields, so callers reach views through those fields instead
 * of repeated findViewById calls.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearch1Binding implements ViewBinding {
  /**
   * The layout's top-level view, which bind casts to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView comprehensiveIcon;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView clearInputIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView hitList;

  @NonNull
  public final RecyclerView hotList;

  /**
   * Holds the view with id rlvSearch, which arrives through the constructor's searchList
   * parameter.
   */
  @NonNull
  public final RecyclerView rlvSearch;

  /**
   * Refresh container from the SmartRefreshLayout library, found under id smartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView comprehensiveText;

  /**
   * Receives every view bind found, including filterTabLayout and comprehensiveLayout, but stores
   * only those with matching fields. Many parameters share a type, so an argument swap in bind's
   * call would compile yet wire the wrong view.
   */
  public ActivitySearch1Binding(@NonNull LinearLayout rootView, @NonNull ImageView filterIcon,
      @NonNull ImageView comprehensiveIcon, @NonNull LinearLayout hotLayout,
      @NonNull LinearLayout filterTabLayout, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout comprehensiveLayout, @NonNull TextView cancelText,
      @NonNull ImageView clearInputIcon, @NonNull EditText searchInput,
      @NonNull RecyclerView hitList, @NonNull RecyclerView hotList,
      @NonNull RecyclerView searchList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView filterText, @NonNull TextView comprehensiveText) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.comprehensiveIcon = comprehensiveIcon;
    this.hotLayout = hotLayout;
    this.filterLayout = filterLayout;
    this.cancelText = cancelText;
    this.clearInputIcon = clearInputIcon;
    this.searchInput = searchInput;
    this.hitList = hitList;
    this.hotList = hotList;
    this.rlvSearch = searchList;
    this.refreshLayout = refreshLayout;
    this.filterText = filterText;
    this.comprehensiveText = comprehensiveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view. Attaching happens separately below, so bind always receives the
    // layout root; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_search1, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; only a
    // pass where every view is found reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the first one in this
      // order is the one reported.
      id = R.id.iv_sx;
      ImageView filterIcon = (ImageView) rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_zh;
      ImageView comprehensiveIcon = (ImageView) rootView.findViewById(id);
      if (comprehensiveIcon == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout hotLayout = (LinearLayout) rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.ll_sx;
      LinearLayout filterTabLayout = (LinearLayout) rootView.findViewById(id);
      if (filterTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout filterLayout = (LinearLayout) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ll_zh;
      LinearLayout comprehensiveLayout = (LinearLayout) rootView.findViewById(id);
      if (comprehensiveLayout == null) {
        break missingId;
      }

      id = R.id.mCancelTv;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.mClearInputView;
      ImageView clearInputIcon = (ImageView) rootView.findViewById(id);
      if (clearInputIcon == null) {
        break missingId;
      }

      id = R.id.mSearchContentEt;
      EditText searchInput = (EditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.rlvHit;
      RecyclerView hitList = (RecyclerView) rootView.findViewById(id);
      if (hitList == null) {
        break missingId;
      }

      id = R.id.rlvHot;
      RecyclerView hotList = (RecyclerView) rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.rlvSearch;
      RecyclerView searchList = (RecyclerView) rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_sx;
      TextView filterText = (TextView) rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tv_zh;
      TextView comprehensiveText = (TextView) rootView.findViewById(id);
      if (comprehensiveText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new ActivitySearch1Binding((LinearLayout) rootView, filterIcon, comprehensiveIcon,
          hotLayout, filterTabLayout, filterLayout, comprehensiveLayout, cancelText, clearInputIcon,
          searchInput, hitList, hotList, searchList, refreshLayout, filterText, comprehensiveText);
    }
    // Reached only after a break. For example, if iv_sx and iv_zh are found but ll_hot is not, id
    // equals R.id.ll_hot and getResourceName yields a package:id/ll_hot style name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
