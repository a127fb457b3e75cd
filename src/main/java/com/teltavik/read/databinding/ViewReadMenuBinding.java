/*
 * Binds the reading menu layout. inflate builds the view tree from view_read_menu without
 * attaching it, optionally adds it to the parent, and passes the new root to bind. bind walks the
 * tree and looks up each required child by ID in a fixed order; the first absent view stops the
 * walk and raises a NullPointerException naming its resource. When every lookup succeeds, bind
 * casts the root to ConstraintLayout and passes all found views to the constructor, which stores
 * them in final fields for callers. The only entry points are inflate and bind.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.csdn.roundview.RoundTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltavik.read.ui.widget.ATESeekBar;
import com.teltavik.read.ui.widget.InsetsNavigationLayout;

import com.app.reader.ppxs.R;

public final class ViewReadMenuBinding implements ViewBinding {
  /**
   * The same object bind received as its argument, cast from View to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout add;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Material FloatingActionButton; the layout must declare that class (or a subclass) for
   * fabSearch, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final AppCompatImageView ivNight;

  @NonNull
  public final ImageView ivReadAloud;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Typed as the app's InsetsNavigationLayout widget, so the view with ID ll_bottom_bg must be
   * that class for bind's assignment to succeed.
   */
  @NonNull
  public final InsetsNavigationLayout llBottomBg;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * An app-specific ATESeekBar rather than a plain SeekBar; the layout must use that class for
   * this ID.
   */
  @NonNull
  public final ATESeekBar seekReadPage;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup for top.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNight;

  /**
   * A RoundTextView from the com.csdn.roundview library, not a plain TextView; the lookup's
   * assignment enforces that type.
   */
  @NonNull
  public final RoundTextView tvPage;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSetting;

  /**
   * Plain View, like top; the layout can change its class without breaking bind.
   */
  @NonNull
  public final View vwMenuBg;

  /**
   * Many parameters share a type such as ImageView, TextView or LinearLayout. If the argument
   * order in bind's final call drifts from this signature, the code still compiles but stores the
   * wrong view in a field.
   */
  public ViewReadMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout add,
      @NonNull ConstraintLayout back, @NonNull LinearLayout bottomMenu,
      @NonNull ConstraintLayout clTitle, @NonNull FloatingActionButton fabSearch,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivCatalog,
      @NonNull ImageView ivComment, @NonNull AppCompatImageView ivFont, @NonNull ImageView ivHome,
      @NonNull AppCompatImageView ivNight, @NonNull ImageView ivReadAloud,
      @NonNull AppCompatImageView ivSetting, @NonNull ImageView lineRight, @NonNull View line1,
      @NonNull View line2, @NonNull InsetsNavigationLayout llBottomBg,
      @NonNull LinearLayout llCatalog, @NonNull LinearLayout llFloatingButton,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llNight,
      @NonNull LinearLayout llSetting, @NonNull ATESeekBar seekReadPage, @NonNull TextView title,
      @NonNull View top, @NonNull TextView tvCatalog, @NonNull TextView tvChapterName,
      @NonNull TextView tvFont, @NonNull TextView tvNext, @NonNull TextView tvNight,
      @NonNull RoundTextView tvPage, @NonNull TextView tvPre, @NonNull TextView tvSetting,
      @NonNull View vwMenuBg) {
    // Only assigns. There are no null checks here; bind has already rejected any missing view
    // before this runs.
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.bottomMenu = bottomMenu;
    this.clTitle = clTitle;
    this.fabSearch = fabSearch;
    this.ivBack = ivBack;
    this.ivCatalog = ivCatalog;
    this.ivComment = ivComment;
    this.ivFont = ivFont;
    this.ivHome = ivHome;
    this.ivNight = ivNight;
    this.ivReadAloud = ivReadAloud;
    this.ivSetting = ivSetting;
    this.llBottomBg = llBottomBg;
    this.llCatalog = llCatalog;
    this.llFont = llFont;
    this.llNight = llNight;
    this.llSetting = llSetting;
    this.seekReadPage = seekReadPage;
    this.title = title;
    this.top = top;
    this.tvCatalog = tvCatalog;
    this.tvChapterName = tvChapterName;
    this.tvFont = tvFont;
    this.tvNext = tvNext;
    this.tvNight = tvNight;
    this.tvPage = tvPage;
    this.tvPre = tvPre;
    this.tvSetting = tvSetting;
    this.vwMenuBg = vwMenuBg;
  }

  /**
   * Returns the root ConstraintLayout, never null once bind has built the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, so bind searches the
    // menu itself. parent, when given, still supplies layout params; attaching happens separately
    // below.
    View root = inflater.inflate(com.app.reader.ppxs.R.layout.view_read_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required ID, so a change to view_read_menu.xml must
    // keep every looked-up ID.
    return bind(root);
  }

  /**
   * rootView must be the root of view_read_menu or an equivalent tree. The ConstraintLayout cast
   * runs only after all lookups pass, so a wrong root type surfaces as ClassCastException, not as
   * a missing-ID error.
   */
  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A break jumps past this block to the error path. The success path returns from inside, so
    // the code after the block runs only when a view is missing.
    missingId: {
      // R here is com.app.reader.ppxs.R through the import, so R.id.add and the fully qualified
      // com.app.reader.ppxs.R.id names below refer to the same class.
      id = R.id.add;
      ConstraintLayout add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.back;
      ConstraintLayout back = rootView.findViewById(com.app.reader.ppxs.R.id.back);
      if (back == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(com.app.reader.ppxs.R.id.bottom_menu);
      if (bottomMenu == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(com.app.reader.ppxs.R.id.cl_title);
      if (clTitle == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.fabSearch;
      FloatingActionButton fabSearch = rootView.findViewById(com.app.reader.ppxs.R.id.fabSearch);
      if (fabSearch == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(com.app.reader.ppxs.R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(com.app.reader.ppxs.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_catalog;
      AppCompatImageView ivCatalog = rootView.findViewById(com.app.reader.ppxs.R.id.iv_catalog);
      if (ivCatalog == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(com.app.reader.ppxs.R.id.iv_comment);
      if (ivComment == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_font;
      AppCompatImageView ivFont = rootView.findViewById(com.app.reader.ppxs.R.id.iv_font);
      if (ivFont == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_home;
      ImageView ivHome = rootView.findViewById(com.app.reader.ppxs.R.id.iv_home);
      if (ivHome == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_night;
      AppCompatImageView ivNight = rootView.findViewById(com.app.reader.ppxs.R.id.iv_night);
      if (ivNight == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_read_aloud;
      ImageView ivReadAloud = rootView.findViewById(com.app.reader.ppxs.R.id.iv_read_aloud);
      if (ivReadAloud == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.iv_setting;
      AppCompatImageView ivSetting = rootView.findViewById(com.app.reader.ppxs.R.id.iv_setting);
      if (ivSetting == null) {
        break missingId;
      }

      // The layout ID is line, while the local and constructor parameter are lineRight; only the
      // ID has to match the XML.
      id = com.app.reader.ppxs.R.id.line;
      ImageView lineRight = rootView.findViewById(com.app.reader.ppxs.R.id.line);
      if (lineRight == null) {
        break missingId;
      }

      // line1 and line2 are typed as View, so any view class with these IDs passes.
      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.line2;
      View line2 = rootView.findViewById(com.app.reader.ppxs.R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_bottom_bg;
      InsetsNavigationLayout llBottomBg = rootView.findViewById(com.app.reader.ppxs.R.id.ll_bottom_bg);
      if (llBottomBg == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_catalog;
      LinearLayout llCatalog = rootView.findViewById(com.app.reader.ppxs.R.id.ll_catalog);
      if (llCatalog == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_floating_button;
      LinearLayout llFloatingButton = rootView.findViewById(com.app.reader.ppxs.R.id.ll_floating_button);
      if (llFloatingButton == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_font;
      LinearLayout llFont = rootView.findViewById(com.app.reader.ppxs.R.id.ll_font);
      if (llFont == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_night;
      LinearLayout llNight = rootView.findViewById(com.app.reader.ppxs.R.id.ll_night);
      if (llNight == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(com.app.reader.ppxs.R.id.ll_setting);
      if (llSetting == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.seek_read_page;
      ATESeekBar seekReadPage = rootView.findViewById(com.app.reader.ppxs.R.id.seek_read_page);
      if (seekReadPage == null) {
        break missingId;
      }

      // Resolves through the imported app R, not android.R.id.title, so the layout must declare
      // its own title ID.
      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if several views are missing, only the first one in
      // this sequence is reported.
      id = com.app.reader.ppxs.R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(com.app.reader.ppxs.R.id.tv_catalog);
      if (tvCatalog == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(com.app.reader.ppxs.R.id.tv_chapter_name);
      if (tvChapterName == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_font;
      TextView tvFont = rootView.findViewById(com.app.reader.ppxs.R.id.tv_font);
      if (tvFont == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_next;
      TextView tvNext = rootView.findViewById(com.app.reader.ppxs.R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_night;
      TextView tvNight = rootView.findViewById(com.app.reader.ppxs.R.id.tv_night);
      if (tvNight == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_page;
      RoundTextView tvPage = rootView.findViewById(com.app.reader.ppxs.R.id.tv_page);
      if (tvPage == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_pre;
      TextView tvPre = rootView.findViewById(com.app.reader.ppxs.R.id.tv_pre);
      if (tvPre == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(com.app.reader.ppxs.R.id.tv_setting);
      if (tvSetting == null) {
        break missingId;
      }

      id = com.app.reader.ppxs.R.id.vw_menu_bg;
      View vwMenuBg = rootView.findViewById(com.app.reader.ppxs.R.id.vw_menu_bg);
      if (vwMenuBg == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast here and every found view goes
      // into the constructor in its parameter order.
      return new ViewReadMenuBinding((ConstraintLayout) rootView, add, back, bottomMenu, clTitle,
          fabSearch, ivAdd, ivBack, ivCatalog, ivComment, ivFont, ivHome, ivNight, ivReadAloud,
          ivSetting, lineRight, line1, line2, llBottomBg, llCatalog, llFloatingButton, llFont,
          llNight, llSetting, seekReadPage, title, top, tvCatalog, tvChapterName, tvFont, tvNext,
          tvNight, tvPage, tvPre, tvSetting, vwMenuBg);
    }
    // Example: if iv_comment is absent, id was last set to R.id.iv_comment, the break fires, and
    // the message ends with the resource name ending in id/iv_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
