/*
 * Holds typed references to the views of a dialog layout rooted at a ConstraintLayout, so callers
 * reach the share, volume and flanks rows, the two ATESwitch toggles and the divider lines without
 * their own lookups. The static bind() is the entry point: it searches the given root for each
 * child id in a fixed order, then hands every view to the constructor. A lookup that returns null
 * stops the search and ends in a NullPointerException naming that resource, so no half-filled
 * binding is ever returned.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.ATESwitch;

public final class DialogReadMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clFlanks;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clVolume;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ATESwitch swtDark;

  @NonNull
  public final ATESwitch swtDark1;

  @NonNull
  public final TextView tvFlanks;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVolume;

  /**
   * Arguments are matched by position, not by name, and this order differs from the field order;
   * six parameters share the ConstraintLayout type, so swapping two of them in bind() would still
   * compile but attach the wrong views.
   */
  public DialogReadMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clFlanks, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clVolume, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivShare, @NonNull View line1, @NonNull View line2,
      @NonNull ATESwitch swtDark, @NonNull ATESwitch swtDark1, @NonNull TextView tvFlanks,
      @NonNull TextView tvShare, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clFlanks = clFlanks;
    this.clShare = clShare;
    this.clVolume = clVolume;
    this.clContainer = clContainer;
    this.ivShare = ivShare;
    this.line1 = line1;
    this.line2 = line2;
    this.swtDark = swtDark;
    this.swtDark1 = swtDark1;
    this.tvFlanks = tvFlanks;
    this.tvShare = tvShare;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadMoreBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when the block is left early it still holds the id whose
    // lookup came back null, which the code after the block reports.
    int id;
    // Every break inside this labeled block skips the return and falls through to the throw, so
    // the method either returns a complete binding or fails.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.clFlanks;
      ConstraintLayout clFlanks = rootView.findViewById(id);
      if (clFlanks == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clVolume;
      ConstraintLayout clVolume = rootView.findViewById(id);
      if (clVolume == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it needs no null check; the cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.swt_dark;
      ATESwitch swtDark = rootView.findViewById(id);
      if (swtDark == null) {
        break missingId;
      }

      id = R.id.swt_dark1;
      ATESwitch swtDark1 = rootView.findViewById(id);
      if (swtDark1 == null) {
        break missingId;
      }

      id = R.id.tvFlanks;
      TextView tvFlanks = rootView.findViewById(id);
      if (tvFlanks == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is passed both as rootView and as
      // clContainer, so those two fields refer to the same object.
      return new DialogReadMoreBinding((ConstraintLayout) rootView, clBg, clFlanks, clShare,
          clVolume, clContainer, ivShare, line1, line2, swtDark, swtDark1, tvFlanks, tvShare,
          tvVolume);
    }
    // Converts the numeric id into its package-qualified resource name, so a missing R.id.line2,
    // for example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
