/*
 * Exposes the file row layout's icon, brief container, and name, size, tag and add text views as
 * final fields. inflate creates R.layout.item_file and hands the root to bind. bind resolves six
 * ids in order, five with a file_ prefix and tv_add last, and builds the binding only once every
 * lookup returns a view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBrief;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvAdd;

  /**
   * Stores the six child views and the root without checking them; bind is the path that
   * guarantees they exist.
   */
  public ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBrief, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvTag, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llBrief = llBrief;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTag = tvTag;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params from its XML.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      // Manual attachment keeps bind working on the row root whether or not the row is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field-to-id pairs: ivIcon is file_iv_icon, llBrief is file_ll_brief, tvName is
      // file_tv_name, tvSize is file_tv_size and tvTag is file_tv_tag; only tvAdd uses an
      // unprefixed id.
      id = R.id.file_iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.file_ll_brief;
      LinearLayout llBrief = rootView.findViewById(id);
      if (llBrief == null) {
        break missingId;
      }

      id = R.id.file_tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.file_tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.file_tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing tv_add passes all five file_ checks before
      // failing here with id set to R.id.tv_add.
      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every lookup has succeeded.
      return new ItemFileBinding((ConstraintLayout) rootView, ivIcon, llBrief, tvName, tvSize, tvTag,
          tvAdd);
    }
    // The message carries the resource name, for example ending in id/file_tv_size when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
