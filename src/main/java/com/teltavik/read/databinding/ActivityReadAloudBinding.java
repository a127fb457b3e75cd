/*
 * Binds the children of the activity_read_aloud layout to typed final fields. inflate creates the
 * tree and hands its root to bind. bind looks up every required child by id in a fixed order, then
 * returns a binding or throws naming the first id it cannot find. Several fields are named
 * differently from their ids, so the constructor's assignments are the mapping to check before
 * relying on a field.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.teltavik.read.ui.widget.ATESeekBar;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityReadAloudBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView adTime;

  /**
   * Holds the ConstraintLayout with id cl_ad.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Holds the view with id cl_content, not the one with id cl_bottom.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Holds the view with id fl_read_aloud_alarm, which bind requires to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout alarmLayout;

  @NonNull
  public final RoundImageView bookCover;

  /**
   * Holds iv_read_aloud_up, while nextButton holds iv_read_aloud_next.
   */
  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView ivReadAloudPlay;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final LottieAnimationView loaddingPb;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RoundLinearLayout voiceLayout;

  /**
   * Holds the view with id seek_tts_SpeechRate.
   */
  @NonNull
  public final ATESeekBar speedSeekBar;

  /**
   * Looked up by top_view as a plain View, so any view type satisfies it.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView currentPosition;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView tvReadAloudAddBookshelf;

  @NonNull
  public final TextView tvReadAloudAlarm;

  @NonNull
  public final TextView catalogue;

  @NonNull
  public final TextView comment;

  /**
   * Holds tv_read_aloud_original, which must be a RoundTextView.
   */
  @NonNull
  public final RoundTextView originalButton;

  @NonNull
  public final TextView speedText;

  /**
   * Holds tv_voice. The view with id tv_title is passed in but gets no field.
   */
  @NonNull
  public final TextView openingText;

  public ActivityReadAloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView adTime, @NonNull ConstraintLayout clAd,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clPlay, @NonNull FrameLayout flAd,
      @NonNull ConstraintLayout flAlarm, @NonNull ImageView ivBg,
      @NonNull RoundImageView ivBookCover, @NonNull ImageView ivReadAloudAlarm,
      @NonNull ImageView ivReadAloudNext, @NonNull ImageView ivReadAloudPlay,
      @NonNull ImageView ivReadAloudUp, @NonNull LottieAnimationView loaddingPb,
      @NonNull TitleView mTitleView, @NonNull RoundLinearLayout rlVoice,
      @NonNull ATESeekBar seekTtsSpeechRate, @NonNull View topView,
      @NonNull TextView tvAloudCurrentPosition, @NonNull TextView tvAloudDuration,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookDesc,
      @NonNull TextView tvChapterName, @NonNull TextView tvReadAloudAddBookshelf,
      @NonNull TextView tvReadAloudAlarm, @NonNull TextView tvReadAloudCatalogue,
      @NonNull TextView tvReadAloudComment, @NonNull RoundTextView tvReadAloudOriginal,
      @NonNull TextView tvReadAloudSpeed, @NonNull TextView tvTitle, @NonNull TextView tvVoice) {
    // Parameters map to fields by position, not by name. clBottom, clIcon, clPlay, ivBg and
    // ivReadAloudAlarm are passed in but kept in no field, so they can be reached only through
    // getRoot.
    this.rootView = rootView;
    this.adTime = adTime;
    this.adContainer = clAd;
    this.adFrame = flAd;
    this.bottomLayout = clContent;
    this.alarmLayout = flAlarm;
    this.bookCover = ivBookCover;
    this.prevButton = ivReadAloudUp;
    this.ivReadAloudPlay = ivReadAloudPlay;
    this.nextButton = ivReadAloudNext;
    this.loaddingPb = loaddingPb;
    this.titleView = mTitleView;
    this.voiceLayout = rlVoice;
    this.speedSeekBar = seekTtsSpeechRate;
    this.topView = topView;
    this.currentPosition = tvAloudCurrentPosition;
    this.duration = tvAloudDuration;
    this.author = tvBookAuthor;
    this.description = tvBookDesc;
    this.chapterName = tvChapterName;
    this.tvReadAloudAddBookshelf = tvReadAloudAddBookshelf;
    this.tvReadAloudAlarm = tvReadAloudAlarm;
    this.catalogue = tvReadAloudCatalogue;
    this.comment = tvReadAloudComment;
    this.originalButton = tvReadAloudOriginal;
    this.speedText = tvReadAloudSpeed;
    this.openingText = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout params declared on the layout's
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadAloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root that bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_read_aloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadAloudBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup below must succeed, including views the binding keeps no field for. Each
    // failure breaks past the return to the throw, with id set to the lookup just tried.
    missingId: {
      id = R.id.ad_time;
      // Each cast assumes the layout's view class. A view of another class under the id throws
      // ClassCastException, not the missing-view error.
      RoundTextView adTime = (RoundTextView) rootView.findViewById(id);
      if (adTime == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = (ConstraintLayout) rootView.findViewById(id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = (ConstraintLayout) rootView.findViewById(id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_play;
      ConstraintLayout clPlay = (ConstraintLayout) rootView.findViewById(id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = (FrameLayout) rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_read_aloud_alarm;
      // Despite the fl prefix, the layout must declare a ConstraintLayout under this id.
      ConstraintLayout flAlarm = (ConstraintLayout) rootView.findViewById(id);
      if (flAlarm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_book_cover;
      RoundImageView ivBookCover = (RoundImageView) rootView.findViewById(id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud_alarm;
      ImageView ivReadAloudAlarm = (ImageView) rootView.findViewById(id);
      if (ivReadAloudAlarm == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud_next;
      ImageView ivReadAloudNext = (ImageView) rootView.findViewById(id);
      if (ivReadAloudNext == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud_play;
      ImageView ivReadAloudPlay = (ImageView) rootView.findViewById(id);
      if (ivReadAloudPlay == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud_up;
      ImageView ivReadAloudUp = (ImageView) rootView.findViewById(id);
      if (ivReadAloudUp == null) {
        break missingId;
      }

      id = R.id.loadding_pb;
      // Needs a LottieAnimationView under this id, as the cast demands.
      LottieAnimationView loaddingPb = (LottieAnimationView) rootView.findViewById(id);
      if (loaddingPb == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleView mTitleView = (TitleView) rootView.findViewById(id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RoundLinearLayout rlVoice = (RoundLinearLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.seek_tts_SpeechRate;
      // The layout must use an ATESeekBar here; a plain SeekBar fails the cast.
      ATESeekBar seekTtsSpeechRate = (ATESeekBar) rootView.findViewById(id);
      if (seekTtsSpeechRate == null) {
        break missingId;
      }

      id = R.id.top_view;
      // top_view accepts any view type, since no cast is applied.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_aloud_current_position;
      TextView tvAloudCurrentPosition = (TextView) rootView.findViewById(id);
      if (tvAloudCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_aloud_duration;
      TextView tvAloudDuration = (TextView) rootView.findViewById(id);
      if (tvAloudDuration == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = (TextView) rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = (TextView) rootView.findViewById(id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = (TextView) rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud_add_bookshelf;
      TextView tvReadAloudAddBookshelf = (TextView) rootView.findViewById(id);
      if (tvReadAloudAddBookshelf == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud_alarm;
      TextView tvReadAloudAlarm = (TextView) rootView.findViewById(id);
      if (tvReadAloudAlarm == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud_catalogue;
      TextView tvReadAloudCatalogue = (TextView) rootView.findViewById(id);
      if (tvReadAloudCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud_comment;
      TextView tvReadAloudComment = (TextView) rootView.findViewById(id);
      if (tvReadAloudComment == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud_original;
      // Must be a RoundTextView, unlike the neighbouring plain TextViews.
      RoundTextView tvReadAloudOriginal = (RoundTextView) rootView.findViewById(id);
      if (tvReadAloudOriginal == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud_speed;
      TextView tvReadAloudSpeed = (TextView) rootView.findViewById(id);
      if (tvReadAloudSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      // tv_voice is checked last, so it is named only when every earlier id was found.
      TextView tvVoice = (TextView) rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws before any
      // binding is returned.
      return new ActivityReadAloudBinding((ConstraintLayout) rootView, adTime, clAd, clBottom,
          clContent, clIcon, clPlay, flAd, flAlarm, ivBg, ivBookCover, ivReadAloudAlarm,
          ivReadAloudNext, ivReadAloudPlay, ivReadAloudUp, loaddingPb, mTitleView, rlVoice,
          seekTtsSpeechRate, topView, tvAloudCurrentPosition, tvAloudDuration, tvBookAuthor,
          tvBookDesc, tvChapterName, tvReadAloudAddBookshelf, tvReadAloudAlarm, tvReadAloudCatalogue,
          tvReadAloudComment, tvReadAloudOriginal, tvReadAloudSpeed, tvTitle, tvVoice);
    }
    // Example: if only tv_book_desc is absent, the checks through tv_book_author pass and id stays
    // R.id.tv_book_desc, so the message ends with id/tv_book_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
