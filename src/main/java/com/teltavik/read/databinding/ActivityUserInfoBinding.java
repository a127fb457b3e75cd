/*
 * Binds the activity_user_info layout, whose root is a ConstraintLayout, to typed fields. inflate
 * builds the tree and optionally attaches it to a parent, then bind looks up eighteen child views
 * by id in a fixed order and throws, naming the first one missing. The constructor keeps the root
 * and eleven of those views as final fields: the avatar, birthday, name and sex rows, their
 * content texts, the avatar image and the title view. The id row, the dividers and several label
 * texts get no field but must still exist.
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
import com.csdn.roundview.CircleImageView;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout by bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ConstraintLayout birthdayLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ConstraintLayout sexLayout;

  /**
   * Holds the view with id idContent. The view under id id is looked up as well but gets no field.
   */
  @NonNull
  public final TextView idContentText;

  /**
   * CircleImageView under id ivAvatar; bind's cast requires that class or a subclass, otherwise
   * ClassCastException escapes.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TitleView titleView;

  /**
   * Holds tvBirthday, while birthdayContentText holds tvBirthdayContent. For the name and sex rows
   * only the content views get fields.
   */
  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthdayContentText;

  @NonNull
  public final TextView nameContentText;

  @NonNull
  public final TextView sexContentText;

  /**
   * Takes the root and all eighteen views in bind's lookup order. Many arguments share TextView or
   * ConstraintLayout types, so a reordering would compile yet bind the wrong view.
   */
  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ConstraintLayout birthdayLayout,
      @NonNull ConstraintLayout idLayout, @NonNull ConstraintLayout nameLayout,
      @NonNull ConstraintLayout sexLayout, @NonNull TextView idText,
      @NonNull TextView idContentText, @NonNull CircleImageView avatarImage,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull TitleView titleView,
      @NonNull TextView birthdayText, @NonNull TextView birthdayContentText,
      @NonNull TextView editAvatarText, @NonNull TextView nameText,
      @NonNull TextView nameContentText, @NonNull TextView sexText,
      @NonNull TextView sexContentText) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.birthdayLayout = birthdayLayout;
    this.nameLayout = nameLayout;
    this.sexLayout = sexLayout;
    this.idContentText = idContentText;
    this.avatarImage = avatarImage;
    this.titleView = titleView;
    this.birthdayText = birthdayText;
    this.birthdayContentText = birthdayContentText;
    this.nameContentText = nameContentText;
    this.sexContentText = sexContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the layout root rather
    // than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first absent view breaks out of this block with id still holding its id; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.clAvatar;
      ConstraintLayout avatarLayout = (ConstraintLayout) rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.clBirthday;
      ConstraintLayout birthdayLayout = (ConstraintLayout) rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.clId;
      ConstraintLayout idLayout = (ConstraintLayout) rootView.findViewById(id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout nameLayout = (ConstraintLayout) rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.clSex;
      ConstraintLayout sexLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      // The lookup under the id named id follows the same rule as the others; if absent, its
      // resource name appears in the exception.
      id = R.id.id;
      TextView idText = (TextView) rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.idContent;
      TextView idContentText = (TextView) rootView.findViewById(id);
      if (idContentText == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // The dividers under line and line1 are fetched as plain View with no cast, so any view type
      // under those ids satisfies bind.
      id = R.id.line;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.line1;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleView titleView = (TitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView birthdayText = (TextView) rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tvBirthdayContent;
      TextView birthdayContentText = (TextView) rootView.findViewById(id);
      if (birthdayContentText == null) {
        break missingId;
      }

      id = R.id.tvEditAvatar;
      TextView editAvatarText = (TextView) rootView.findViewById(id);
      if (editAvatarText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNameContent;
      TextView nameContentText = (TextView) rootView.findViewById(id);
      if (nameContentText == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView sexText = (TextView) rootView.findViewById(id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.tvSexContent;
      TextView sexContentText = (TextView) rootView.findViewById(id);
      if (sexContentText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, avatarLayout, birthdayLayout,
          idLayout, nameLayout, sexLayout, idText, idContentText, avatarImage, firstDivider,
          secondDivider, titleView, birthdayText, birthdayContentText, editAvatarText, nameText,
          nameContentText, sexText, sexContentText);
    }
    // Reached after a break. For example, if every view through ivAvatar is found but line is not,
    // id is R.id.line and getResourceName gives its package:id/line style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
