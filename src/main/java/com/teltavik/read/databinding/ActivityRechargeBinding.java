/*
 * Inflates the activity_recharge layout and binds its five required children. inflate builds the
 * tree and passes it to bind, which finds each view by ID in a fixed order and returns a holder
 * with the root and the views as final fields. The first ID that finds nothing stops the lookup
 * and is named in a NullPointerException.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCardOne;

  @NonNull
  public final TextView btnCardZero;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvGold;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCardOne, @NonNull TextView btnCardZero, @NonNull RecyclerView rvProduct, @NonNull TitleView titleBar, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.btnCardOne = btnCardOne;
    this.btnCardZero = btnCardZero;
    this.rvProduct = rvProduct;
    this.titleBar = titleBar;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets the parent shape the root's layout params; the
    // view is attached by hand just after, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for errors: with two IDs missing, the message names btn_card_one before
    // any later one, because the block is left at the first null.
    missingId: {
      id = R.id.btn_card_one;
      TextView btnCardOne = rootView.findViewById(id);
      if (btnCardOne == null) {
        break missingId;
      }

      id = R.id.btn_card_zero;
      TextView btnCardZero = rootView.findViewById(id);
      if (btnCardZero == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The typed lookup casts without a check, so a view of another class under title_bar fails
      // here with ClassCastException.
      TitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      // The root itself has to be a LinearLayout for this cast to hold.
      return new ActivityRechargeBinding((LinearLayout) rootView, btnCardOne, btnCardZero, rvProduct, titleBar, tvGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
