/*
 * Binds item_rechage_card, a ConstraintLayout holding five text views: expireTime, gold, info,
 * name and time. inflate creates the tree and delegates to bind, which finds each view by id in
 * that order and constructs the binding only once all five are found. The first absent id ends the
 * lookups and is reported by resource name in a NullPointerException.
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

public final class ItemRechageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ItemRechageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expireTime, @NonNull TextView gold, @NonNull TextView info,
      @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.expireTime = expireTime;
    this.gold = gold;
    this.info = info;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters, but the root is added to it only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.item_rechage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechageCardBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null: if tv_info is absent, tv_name and tv_time are never searched
    // and the exception names tv_info.
    missingId: {
      id = R.id.tv_expire_time;
      TextView expireTime = rootView.findViewById(id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView gold = rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Requires the root view itself to be a ConstraintLayout; otherwise the cast throws.
      return new ItemRechageCardBinding((ConstraintLayout) rootView, expireTime, gold, info, name,
          time);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
