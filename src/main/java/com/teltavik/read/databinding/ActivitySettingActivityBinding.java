/*
 * Binds the activity_setting_activity layout to typed fields. inflate builds the view tree and
 * optionally adds it to a parent, then bind looks up twenty-one child views by id and throws,
 * naming the first missing one. The constructor stores the root and ten of those views as final
 * fields, among them the ATESwitch and TitleView widgets from the app's own widget package. The
 * remaining views get no field but must still be present for bind to succeed.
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
import com.teltavik.read.ui.widget.ATESwitch;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivitySettingActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout by bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClearData;

  /**
   * Holds the view with id line2, received as the constructor's secondDivider. It is a plain View,
   * so only View methods apply without a cast.
   */
  @NonNull
  public final View line2;

  /**
   * Holds the view with id line3, received as thirdDivider.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final TitleView titleView;

  /**
   * ATESwitch found under id swtAutoPay. The full-screen switch under swtFullScreen is looked up
   * too but gets no field.
   */
  @NonNull
  public final ATESwitch autoPaySwitch;

  @NonNull
  public final ATESwitch personalizedSwitch;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView clearDataText;

  /**
   * TextView found under id tv_delete_count, passed in as deleteCountText.
   */
  @NonNull
  public final TextView tvDeleteCount;

  @NonNull
  public final TextView tvLoginOut;

  /**
   * Takes the root plus all twenty-one looked-up views in bind's lookup order. Many parameters
   * share a type, so a swapped argument in bind's call would compile but wire the wrong view to a
   * field.
   */
  public ActivitySettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clearDataLayout, @NonNull ConstraintLayout fullScreenLayout,
      @NonNull ConstraintLayout autoPayLayout, @NonNull ConstraintLayout personalizedLayout,
      @NonNull View line, @NonNull View line1, @NonNull View secondDivider,
      @NonNull View thirdDivider, @NonNull View lineTop, @NonNull View lineTop1,
      @NonNull TitleView titleView, @NonNull ATESwitch autoPaySwitch,
      @NonNull ATESwitch fullScreenSwitch, @NonNull ATESwitch personalizedSwitch,
      @NonNull TextView aboutUsText, @NonNull TextView autoPayText,
      @NonNull TextView clearDataText, @NonNull TextView deleteCountText,
      @NonNull TextView fullScreenText, @NonNull TextView logoutText,
      @NonNull TextView personalizedText) {
    this.rootView = rootView;
    this.clClearData = clearDataLayout;
    this.line2 = secondDivider;
    this.line3 = thirdDivider;
    this.titleView = titleView;
    this.autoPaySwitch = autoPaySwitch;
    this.personalizedSwitch = personalizedSwitch;
    this.tvAboutUs = aboutUsText;
    this.clearDataText = clearDataText;
    this.tvDeleteCount = deleteCountText;
    this.tvLoginOut = logoutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the layout root rather than the
    // parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first absent view breaks out of this block with id still set to its id; the return below
    // runs only when all lookups succeed.
    missingId: {
      id = R.id.cl_clear_data;
      ConstraintLayout clearDataLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clearDataLayout == null) {
        break missingId;
      }

      id = R.id.clFullScreen;
      ConstraintLayout fullScreenLayout = (ConstraintLayout) rootView.findViewById(id);
      if (fullScreenLayout == null) {
        break missingId;
      }

      id = R.id.conAutoPay;
      ConstraintLayout autoPayLayout = (ConstraintLayout) rootView.findViewById(id);
      if (autoPayLayout == null) {
        break missingId;
      }

      id = R.id.conPersonalized;
      ConstraintLayout personalizedLayout = (ConstraintLayout) rootView.findViewById(id);
      if (personalizedLayout == null) {
        break missingId;
      }

      // line through lineTop1 are fetched as plain View with no cast, so any view type under those
      // ids satisfies bind.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.line3;
      View thirdDivider = rootView.findViewById(id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lineTop1;
      View lineTop1 = rootView.findViewById(id);
      if (lineTop1 == null) {
        break missingId;
      }

      // The cast requires the view under mTitleView to be a TitleView or a subclass. A wrong type
      // throws ClassCastException, which the null check does not catch.
      id = R.id.mTitleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.swtAutoPay;
      // Same cast rule as above: the view under swtAutoPay, swtFullScreen and swtPersonalized must
      // each be an ATESwitch.
      ATESwitch autoPaySwitch = (ATESwitch) rootView.findViewById(id);
      if (autoPaySwitch == null) {
        break missingId;
      }

      id = R.id.swtFullScreen;
      ATESwitch fullScreenSwitch = (ATESwitch) rootView.findViewById(id);
      if (fullScreenSwitch == null) {
        break missingId;
      }

      id = R.id.swtPersonalized;
      ATESwitch personalizedSwitch = (ATESwitch) rootView.findViewById(id);
      if (personalizedSwitch == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView aboutUsText = (TextView) rootView.findViewById(id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.tvAutoPay;
      TextView autoPayText = (TextView) rootView.findViewById(id);
      if (autoPayText == null) {
        break missingId;
      }

      id = R.id.tv_clear_data;
      TextView clearDataText = (TextView) rootView.findViewById(id);
      if (clearDataText == null) {
        break missingId;
      }

      id = R.id.tv_delete_count;
      TextView deleteCountText = (TextView) rootView.findViewById(id);
      if (deleteCountText == null) {
        break missingId;
      }

      id = R.id.tvFullScreen;
      TextView fullScreenText = (TextView) rootView.findViewById(id);
      if (fullScreenText == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView logoutText = (TextView) rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tvPersonalized;
      TextView personalizedText = (TextView) rootView.findViewById(id);
      if (personalizedText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySettingActivityBinding((ConstraintLayout) rootView, clearDataLayout,
          fullScreenLayout, autoPayLayout, personalizedLayout, line, line1, secondDivider,
          thirdDivider, lineTop, lineTop1, titleView, autoPaySwitch, fullScreenSwitch,
          personalizedSwitch, aboutUsText, autoPayText, clearDataText, deleteCountText,
          fullScreenText, logoutText, personalizedText);
    }
    // Reached only after a break. For example, if every view through swtAutoPay is found but
    // swtFullScreen is not, id is R.id.swtFullScreen and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
