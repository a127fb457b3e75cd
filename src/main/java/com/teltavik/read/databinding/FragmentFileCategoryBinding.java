/*
 * Binds a file-browsing layout rooted at a ConstraintLayout: bind() finds the back and path
 * TextViews, a LinearLayout and the detail RecyclerView by id, then builds the binding, throwing a
 * NullPointerException that names the first id not found.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class FragmentFileCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backLastText;

  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final TextView pathText;

  /**
   * Field and id names differ: backLastText comes from file_category_tv_back_last, pathText from
   * file_category_tv_path and detailRecycler from rc_detail.
   */
  public FragmentFileCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backLastText, @NonNull TextView pathText, @NonNull ConstraintLayout rootTv,
      @NonNull LinearLayout rootLl, @NonNull RecyclerView detailRecycler) {
    this.rootView = rootView;
    this.backLastText = backLastText;
    this.detailRecycler = detailRecycler;
    this.pathText = pathText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_category_tv_back_last;
      TextView fileCategoryTvBackLast = rootView.findViewById(id);
      if (fileCategoryTvBackLast == null) {
        break missingId;
      }

      id = R.id.file_category_tv_path;
      TextView fileCategoryTvPath = rootView.findViewById(id);
      if (fileCategoryTvPath == null) {
        break missingId;
      }

      // rootTv is the root view cast, not looked up; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout rootTv = (ConstraintLayout) rootView;

      id = R.id.ll_files;
      LinearLayout llFiles = rootView.findViewById(id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.rc_detail;
      RecyclerView rcDetail = rootView.findViewById(id);
      if (rcDetail == null) {
        break missingId;
      }

      // Order matches the constructor: back text, path text, the root again, the list container,
      // then the RecyclerView.
      return new FragmentFileCategoryBinding((ConstraintLayout) rootView, fileCategoryTvBackLast,
          fileCategoryTvPath, rootTv, llFiles, rcDetail);
    }
    // The stored id is the one whose lookup returned null, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
