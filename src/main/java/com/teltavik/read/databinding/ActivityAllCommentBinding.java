/*
 * Binds the activity_all_comment layout: a ConstraintLayout root holding a comment bar, a title
 * view, a RecyclerView and a SmartRefreshLayout. The inflate overloads hand the inflated root to
 * bind. bind finds the four required children in a fixed order and stops at the first one that is
 * absent. It then throws with that view's resource name; only a full set produces a binding.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAllCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TitleView mTitleView;

  @NonNull
  public final RecyclerView rlvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public ActivityAllCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llComment, @NonNull TitleView mTitleView,
      @NonNull RecyclerView rlvContent, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.mTitleView = mTitleView;
    this.rlvContent = rlvContent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout params without attaching; when attachToParent is true the
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCommentBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error below.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      // ll_comment is checked first, so if several views are missing, the error names ll_comment.
      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleView mTitleView = rootView.findViewById(id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.rlv_content;
      RecyclerView rlvContent = rootView.findViewById(id);
      if (rlvContent == null) {
        break missingId;
      }

      // The refresh layout comes from the SmartRefreshLayout library, and its id must resolve to
      // that type for the assignment to work.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose top view has another type throws
      // ClassCastException here.
      return new ActivityAllCommentBinding((ConstraintLayout) rootView, llComment, mTitleView,
          rlvContent, smartRefreshLayout);
    }
    // For example, if only rlv_content is missing, id holds that value and the message ends with
    // its name, such as id/rlv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
