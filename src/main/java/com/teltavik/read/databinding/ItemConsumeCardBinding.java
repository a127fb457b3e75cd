/*
 * Gives typed access to the four text views of the consume card row layout: tvGold, tvInfo, tvName
 * and tvTime. inflate creates R.layout.item_consume_card and delegates to bind. bind resolves each
 * view by id in declaration order and returns a binding only when all four exist.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemConsumeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the given views as they are; only bind checks that they exist.
   */
  public ItemConsumeCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGold,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false gives the card layout params from its XML
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_consume_card, parent, false);
    if (attachToParent) {
      // Attaching here instead of in the inflater keeps the returned root equal to the card
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with tv_gold present and tv_info absent, the
      // block ends with id equal to R.id.tv_info and the later two are never searched.
      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws ClassCastException after all
      // lookups succeed.
      return new ItemConsumeCardBinding((ConstraintLayout) rootView, tvGold, tvInfo, tvName,
          tvTime);
    }
    // The resource name, not the raw integer, goes into the exception text, for example ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
