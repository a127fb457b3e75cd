/*
 * Holds typed references to the reading screen's views, found once by id so callers need no
 * repeated lookups. inflate builds the layout and passes its root to bind. bind looks up each
 * required view and either returns a binding that holds all of them or throws, naming the first id
 * it could not find. The root is itself the DrawerLayout and is exposed both through getRoot and
 * through drawerLayout.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.read.ReadMenu;
import com.teltavik.read.ui.read.page.PageView;

public final class ActivityBookReadBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout clBookName;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final View layer;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final ReadMenu readMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomDes;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterContent;

  @NonNull
  public final TextView tvSort;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field ever
   * holds null.
   */
  private ActivityBookReadBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ConstraintLayout clBookName, @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSort, @NonNull ImageView cursorLeft, @NonNull ImageView cursorRight, @NonNull ImageView ivArrow, @NonNull ImageView ivCover, @NonNull ImageView ivSort, @NonNull View layer, @NonNull PageView pageView, @NonNull ReadMenu readMenu, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottomDes, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvChapterContent, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.clBookName = clBookName;
    this.clHeader = clHeader;
    this.clSort = clSort;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.ivSort = ivSort;
    this.layer = layer;
    this.pageView = pageView;
    this.readMenu = readMenu;
    this.recyclerView = recyclerView;
    this.rlBottomDes = rlBottomDes;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvChapterContent = tvChapterContent;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have no parent to be measured against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, and the parent is passed only for layout params.
    // Attaching here instead would make inflate return the parent, and bind would then search the
    // parent rather than the layout's root.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view; with two views
      // missing, only the earlier one is reported.
      id = R.id.cl_book_name;
      ConstraintLayout clBookName = rootView.findViewById(id);
      if (clBookName == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_sort;
      ConstraintLayout clSort = rootView.findViewById(id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.cursor_left;
      ImageView cursorLeft = rootView.findViewById(id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = rootView.findViewById(id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.page_view;
      // findViewById has a generic return type, so each lookup assigns to the custom view type
      // without a cast.
      PageView pageView = rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.read_menu;
      ReadMenu readMenu = rootView.findViewById(id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_des;
      RelativeLayout rlBottomDes = rootView.findViewById(id);
      if (rlBottomDes == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_content;
      TextView tvChapterContent = rootView.findViewById(id);
      if (tvChapterContent == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // The root is not looked up by id. The cast assumes the layout's root element is a
      // DrawerLayout and throws ClassCastException if it is not.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityBookReadBinding((DrawerLayout) rootView, drawerLayout, clBookName, clHeader, clSort, cursorLeft, cursorRight, ivArrow, ivCover, ivSort, layer, pageView, readMenu, recyclerView, rlBottomDes, tvBookAuthor, tvBookName, tvChapterContent, tvSort);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails by throwing rather than returning null, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
