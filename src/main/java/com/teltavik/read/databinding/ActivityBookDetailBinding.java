/*
 * Binds the activity_book_detail layout, a ConstraintLayout root with a title area, a refreshable
 * detail list and a bottom bar of action texts. bind checks sixteen child ids in a fixed order,
 * and every one must exist for a binding to be built. The constructor then keeps nine of them as
 * final fields: the share frame, the bottom bar, the refresh layout, the list, the back icon and
 * the three action texts. Some are renamed: refresh becomes refreshLayout and rvDetail becomes
 * detailRecyclerView.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundTextView;
import com.teltavik.read.ui.widget.dynamic.RefreshLayout;

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShare;

  @NonNull
  public final ConstraintLayout llBottomFun;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final RoundTextView tvRead;

  /**
   * Parameters follow bind's lookup order, and only the ones assigned below become fields.
   */
  public ActivityBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout alphaLayout, @NonNull FrameLayout flShare,
      @NonNull RelativeLayout layout, @NonNull View line, @NonNull ConstraintLayout llBottomFun,
      @NonNull RefreshLayout refresh, @NonNull RecyclerView rvDetail, @NonNull ImageView titleBack,
      @NonNull ImageView titleHome, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView titleShare, @NonNull TextView titleView, @NonNull TextView tvAudio,
      @NonNull TextView tvJoin, @NonNull RoundTextView tvRead) {
    this.rootView = rootView;
    this.flShare = flShare;
    this.llBottomFun = llBottomFun;
    this.refreshLayout = refresh;
    this.detailRecyclerView = rvDetail;
    this.titleBack = titleBack;
    this.tvAudio = tvAudio;
    this.tvJoin = tvJoin;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error below.
    int id;
    // Lookups run from alpha_layout through tvRead; the first one missing breaks out with id set
    // to it, so later views are never searched.
    missingId: {
      id = R.id.alpha_layout;
      RelativeLayout alphaLayout = rootView.findViewById(id);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.flShare;
      FrameLayout flShare = rootView.findViewById(id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // line is found as a plain View, so any view type with that id satisfies the check.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottomFun;
      ConstraintLayout llBottomFun = rootView.findViewById(id);
      if (llBottomFun == null) {
        break missingId;
      }

      // The refresh id must resolve to the RefreshLayout class from the app's own widget package.
      id = R.id.refresh;
      RefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // rvDetail is stored as detailRecyclerView, so callers use that field name.
      id = R.id.rvDetail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.titleBack;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleHome;
      ImageView titleHome = rootView.findViewById(id);
      if (titleHome == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleShare;
      ImageView titleShare = rootView.findViewById(id);
      if (titleShare == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // tvRead must resolve to a RoundTextView, not a plain TextView, for this assignment.
      id = R.id.tvRead;
      RoundTextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, alphaLayout, flShare,
          layout, line, llBottomFun, refresh, rvDetail, titleBack, titleHome, titleLayout,
          titleShare, titleView, tvAudio, tvJoin, tvRead);
    }
    // For example, if titleHome is absent but all the views before it are present, id holds
    // R.id.titleHome and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
