/*
 * Binds the auto-read panel, a LinearLayout root holding four icon-and-label menu entries, a seek
 * bar and read-speed texts. bind resolves sixteen child ids in a fixed order, recording each id
 * before its lookup. The first null result breaks out and turns into a NullPointerException naming
 * that resource. Between the lookups it also casts the root itself to LinearLayout. When
 * everything resolves, the constructor keeps sixteen views in fields, while the speech-rate layout
 * and the root-as-sheet argument are taken but not stored.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.ATESeekBar;

public final class DialogAutoReadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivAutoPageStop;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivMainMenu;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llAutoPageStop;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llMainMenu;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Typed as ATESeekBar, so the seek_auto_read view in the layout must be that class for the
   * lookup's implicit cast to pass.
   */
  @NonNull
  public final ATESeekBar seekAutoRead;

  @NonNull
  public final TextView tvAutoPageStop;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvMainMenu;

  @NonNull
  public final TextView tvReadSpeed;

  @NonNull
  public final TextView tvReadSpeedTitle;

  @NonNull
  public final TextView tvSetting;

  /**
   * rvReadAloudSheet receives the same object as rootView, because bind passes the cast root for
   * both.
   */
  public DialogAutoReadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAutoPageStop, @NonNull AppCompatImageView ivCatalog,
      @NonNull AppCompatImageView ivMainMenu, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llAutoPageStop, @NonNull LinearLayout llCatalog,
      @NonNull LinearLayout llMainMenu, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llTtsSpeechRate, @NonNull LinearLayout rvReadAloudSheet,
      @NonNull ATESeekBar seekAutoRead, @NonNull TextView tvAutoPageStop,
      @NonNull TextView tvCatalog, @NonNull TextView tvMainMenu, @NonNull TextView tvReadSpeed,
      @NonNull TextView tvReadSpeedTitle, @NonNull TextView tvSetting) {
    this.root = rootView;
    this.ivAutoPageStop = ivAutoPageStop;
    this.ivCatalog = ivCatalog;
    this.ivMainMenu = ivMainMenu;
    this.ivSetting = ivSetting;
    this.llAutoPageStop = llAutoPageStop;
    this.llCatalog = llCatalog;
    this.llMainMenu = llMainMenu;
    this.llSetting = llSetting;
    this.seekAutoRead = seekAutoRead;
    this.tvAutoPageStop = tvAutoPageStop;
    this.tvCatalog = tvCatalog;
    this.tvMainMenu = tvMainMenu;
    this.tvReadSpeed = tvReadSpeed;
    this.tvReadSpeedTitle = tvReadSpeedTitle;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAutoReadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters; the first missing id among them,
    // for example ll_catalog ahead of tv_catalog, is the one reported.
    missingId: {
      id = R.id.iv_auto_page_stop;
      AppCompatImageView ivAutoPageStop = rootView.findViewById(id);
      if (ivAutoPageStop == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = rootView.findViewById(id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_main_menu;
      AppCompatImageView ivMainMenu = rootView.findViewById(id);
      if (ivMainMenu == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_auto_page_stop;
      LinearLayout llAutoPageStop = rootView.findViewById(id);
      if (llAutoPageStop == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = rootView.findViewById(id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_main_menu;
      LinearLayout llMainMenu = rootView.findViewById(id);
      if (llMainMenu == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      // The resource id mixes cases, ll_tts_SpeechRate, so a layout spelling it differently fails
      // here with a NullPointerException.
      id = R.id.ll_tts_SpeechRate;
      LinearLayout llTtsSpeechRate = rootView.findViewById(id);
      if (llTtsSpeechRate == null) {
        break missingId;
      }

      // No lookup is made for this argument: the root itself is cast, so a root that is not a
      // LinearLayout throws ClassCastException here, before seek_auto_read and the later ids are
      // checked.
      LinearLayout rvReadAloudSheet = (LinearLayout) rootView;

      id = R.id.seek_auto_read;
      ATESeekBar seekAutoRead = rootView.findViewById(id);
      if (seekAutoRead == null) {
        break missingId;
      }

      id = R.id.tv_auto_page_stop;
      TextView tvAutoPageStop = rootView.findViewById(id);
      if (tvAutoPageStop == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = rootView.findViewById(id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_main_menu;
      TextView tvMainMenu = rootView.findViewById(id);
      if (tvMainMenu == null) {
        break missingId;
      }

      id = R.id.tv_read_speed;
      TextView tvReadSpeed = rootView.findViewById(id);
      if (tvReadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_read_speed_title;
      TextView tvReadSpeedTitle = rootView.findViewById(id);
      if (tvReadSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The second cast of the root repeats the earlier one and cannot fail at this point.
      return new DialogAutoReadBinding((LinearLayout) rootView, ivAutoPageStop, ivCatalog,
          ivMainMenu, ivSetting, llAutoPageStop, llCatalog, llMainMenu, llSetting, llTtsSpeechRate,
          rvReadAloudSheet, seekAutoRead, tvAutoPageStop, tvCatalog, tvMainMenu, tvReadSpeed,
          tvReadSpeedTitle, tvSetting);
    }
    // For example, a layout lacking tv_read_speed leaves id at R.id.tv_read_speed, and the message
    // ends in id/tv_read_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
