package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.CircleImageView;

/**
 * Only part of the constructor arguments are kept as fields; the other views are looked up just to
 * confirm they exist.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final CircleImageView mImg;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final ConstraintLayout mUserInfo;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvPayVip;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserLike;

  @NonNull
  public final TextView tvVipHit;

  /**
   * The arguments follow the lookup order in bind, so they must stay in step with it when views
   * are added or removed.
   */
  public FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBg,
      @NonNull ImageView ivNext, @NonNull ImageView ivVipTag, @NonNull View line,
      @NonNull LinearLayout llCall, @NonNull ConstraintLayout llParentVip,
      @NonNull CircleImageView mImg, @NonNull TextView mNameTv,
      @NonNull ConstraintLayout mUserInfo, @NonNull TextView tvCall, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinTitle, @NonNull TextView tvHistory, @NonNull TextView tvOptions,
      @NonNull TextView tvPayVip, @NonNull TextView tvRecharge, @NonNull TextView tvService,
      @NonNull TextView tvSetting, @NonNull TextView tvSign, @NonNull TextView tvUserLike,
      @NonNull TextView tvVipHit, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.ivVipTag = ivVipTag;
    this.mImg = mImg;
    this.mNameTv = mNameTv;
    this.mUserInfo = mUserInfo;
    this.tvCoin = tvCoin;
    this.tvHistory = tvHistory;
    this.tvOptions = tvOptions;
    this.tvPayVip = tvPayVip;
    this.tvRecharge = tvRecharge;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
    this.tvSign = tvSign;
    this.tvUserLike = tvUserLike;
    this.tvVipHit = tvVipHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Each of these views is required, including ones that are never stored; removing any of
      // them from the layout makes bind throw.
      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_parent_vip;
      ConstraintLayout llParentVip = rootView.findViewById(id);
      if (llParentVip == null) {
        break missingId;
      }

      id = R.id.mImg;
      CircleImageView mImg = rootView.findViewById(id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.mNameTv;
      TextView mNameTv = rootView.findViewById(id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.mUserInfo;
      ConstraintLayout mUserInfo = rootView.findViewById(id);
      if (mUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      // The field is named tvCoin while the resource ID is tv_cion, so a search for one name will
      // not find the other.
      id = R.id.tv_cion;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_cion_title;
      TextView tvCoinTitle = rootView.findViewById(id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = rootView.findViewById(id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_pay_vip;
      TextView tvPayVip = rootView.findViewById(id);
      if (tvPayVip == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_like;
      TextView tvUserLike = rootView.findViewById(id);
      if (tvUserLike == null) {
        break missingId;
      }

      id = R.id.tv_vip_hit;
      TextView tvVipHit = rootView.findViewById(id);
      if (tvVipHit == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = rootView.findViewById(id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twenty-two lookups have
      // succeeded.
      return new FragmentMyBinding((ConstraintLayout) rootView, imageBg, ivNext, ivVipTag, line,
          llCall, llParentVip, mImg, mNameTv, mUserInfo, tvCall, tvCoin, tvCoinTitle, tvHistory,
          tvOptions, tvPayVip, tvRecharge, tvService, tvSetting, tvSign, tvUserLike, tvVipHit,
          tvVipTitle);
    }
    // getResourceName turns the failing int ID into its resource name for the error message, which
    // is then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
