/*
 * Binds the bookshelf screen's RelativeLayout root: bind() looks up eighteen children by id in a
 * fixed order, wraps the two included sub-layouts in their own bindings, and passes everything to
 * the constructor, which stores a subset as public fields such as the shelf and recommendation
 * lists, the refresh layout and the edit and screen controls. The first id whose lookup returns
 * null ends the search, and the code after the labeled block turns that id into a
 * NullPointerException naming the resource.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookShelfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReadHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds a nested binding for the layout found at ll_empty, not a plain view; that binding's own
   * bind() runs inside this class's bind().
   */
  @NonNull
  public final ViewNoShujiaBinding emptyView;

  @NonNull
  public final ViewNoNetBinding noNetView;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final RecyclerView shujiaList;

  @NonNull
  public final ImageView editBookIcon;

  @NonNull
  public final TextView screenText;

  @NonNull
  public final TextView shelfEditText;

  @NonNull
  public final TextView tvWeekReadtimes;

  @NonNull
  public final LinearLayout listParent;

  /**
   * Filled from the tvAppTitle parameter, so the field name differs from both the parameter and
   * the view id.
   */
  @NonNull
  public final TextView appTitle;

  /**
   * Twenty views are passed in but only sixteen are kept. The parameter order must match the
   * argument order in bind().
   */
  public FragmentBookShelfBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar appFragmentToolbar, @NonNull ConstraintLayout conMenu,
      @NonNull ImageView ivReadHistory, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout contentLayout, @NonNull ViewNoShujiaBinding emptyView,
      @NonNull LinearLayout listParent, @NonNull ViewNoNetBinding noNetView,
      @NonNull LinearLayout llSet, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout searchLayout, @NonNull RecyclerView recommendList,
      @NonNull RecyclerView shujiaList, @NonNull TextView tvAppTitle,
      @NonNull ImageView editBookIcon, @NonNull TextView screenText,
      @NonNull TextView shelfEditText, @NonNull TextView tvWeekReadtimes,
      @NonNull View viewScreenDivider) {
    this.rootView = rootView;
    this.ivReadHistory = ivReadHistory;
    this.ivSearch = ivSearch;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.noNetView = noNetView;
    this.llSet = llSet;
    this.refreshLayout = refreshLayout;
    this.recommendList = recommendList;
    this.shujiaList = shujiaList;
    this.editBookIcon = editBookIcon;
    this.screenText = screenText;
    this.shelfEditText = shelfEditText;
    this.tvWeekReadtimes = tvWeekReadtimes;
    this.listParent = listParent;
    this.appTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookShelfBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after an early break it identifies the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported; a layout lacking both con_menu and ivSearch, for example, is
      // reported as missing con_menu.
      id = R.id.AppFragment_Toolbar;
      Toolbar appFragmentToolbar = rootView.findViewById(id);
      if (appFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.con_menu;
      ConstraintLayout conMenu = rootView.findViewById(id);
      if (conMenu == null) {
        break missingId;
      }

      id = R.id.ivReadHistory;
      ImageView ivReadHistory = rootView.findViewById(id);
      if (ivReadHistory == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so contentLayout and rootView end up as the same
      // object; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ll_empty;
      View ll_empty = rootView.findViewById(id);
      if (ll_empty == null) {
        break missingId;
      }
      // Only the include's root is null-checked above; anything ViewNoShujiaBinding.bind() throws
      // for its own children propagates out of this method uncaught, bypassing the missing-id
      // message below.
      ViewNoShujiaBinding emptyView = ViewNoShujiaBinding.bind(ll_empty);

      id = R.id.ll_list_parent;
      LinearLayout listParent = rootView.findViewById(id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.ll_no_next;
      View ll_no_next = rootView.findViewById(id);
      if (ll_no_next == null) {
        break missingId;
      }
      // Same two-step pattern as the empty view: ll_no_next is found and null-checked first, then
      // wrapped in a ViewNoNetBinding.
      ViewNoNetBinding noNetView = ViewNoNetBinding.bind(ll_no_next);

      id = R.id.ll_set;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mSearchLayout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.rvShuJia;
      RecyclerView shujiaList = rootView.findViewById(id);
      if (shujiaList == null) {
        break missingId;
      }

      id = R.id.tvAppTitle;
      TextView tvAppTitle = rootView.findViewById(id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tvEditBook;
      ImageView editBookIcon = rootView.findViewById(id);
      if (editBookIcon == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView screenText = rootView.findViewById(id);
      if (screenText == null) {
        break missingId;
      }

      id = R.id.tv_shelf_edit;
      TextView shelfEditText = rootView.findViewById(id);
      if (shelfEditText == null) {
        break missingId;
      }

      id = R.id.tv_week_readtimes;
      TextView tvWeekReadtimes = rootView.findViewById(id);
      if (tvWeekReadtimes == null) {
        break missingId;
      }

      id = R.id.view_screen_divider;
      View viewScreenDivider = rootView.findViewById(id);
      if (viewScreenDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; tvAppTitle sits between
      // shujiaList and editBookIcon and ends up in the appTitle field.
      return new FragmentBookShelfBinding((RelativeLayout) rootView, appFragmentToolbar, conMenu,
          ivReadHistory, ivSearch, contentLayout, emptyView, listParent, noNetView, llSet,
          refreshLayout, searchLayout, recommendList, shujiaList, tvAppTitle, editBookIcon,
          screenText, shelfEditText, tvWeekReadtimes, viewScreenDivider);
    }
    // Converts the stored id into a resource name so the exception points at the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
