/*
 * Binds a dialog layout with a LinearLayout root to typed references for its playback icons, menu
 * rows, labels, seek bars and a switch. bind searches the root for twenty-five required children
 * in a fixed order, stops at the first one not found and throws a NullPointerException naming that
 * ID. When every lookup succeeds it calls the constructor, which fills the public final fields.
 * The root is stored twice, as rootView and rootLayout, and getRoot returns it as passed in.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.ATESeekBar;
import com.teltavik.read.ui.widget.ATESwitch;

public final class DialogReadAloudBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Argument order matches the lookup order in bind, with rootLayout placed between
     * speechRateLayout and timerSeekBar. Swapping two arguments of the same type would compile but
     * bind the wrong views, so keep this list and the call in bind in step.
     */
    public DialogReadAloudBinding(@NonNull LinearLayout rootView,
                                   @NonNull ATESwitch ttsFollowSysSwitch,
                                   @NonNull AppCompatImageView catalogIcon,
                                   @NonNull AppCompatImageView mainMenuIcon,
                                   @NonNull ImageView playNextIcon,
                                   @NonNull ImageView playPauseIcon,
                                   @NonNull ImageView playPrevIcon,
                                   @NonNull AppCompatImageView settingIcon,
                                   @NonNull ImageView stopIcon,
                                   @NonNull AppCompatImageView timerIcon,
                                   @NonNull AppCompatImageView toBackstageIcon,
                                   @NonNull LinearLayout catalogLayout,
                                   @NonNull LinearLayout mainMenuLayout,
                                   @NonNull LinearLayout settingLayout,
                                   @NonNull LinearLayout toBackstageLayout,
                                   @NonNull LinearLayout speechRateLayout,
                                   @NonNull LinearLayout rootLayout,
                                   @NonNull ATESeekBar timerSeekBar,
                                   @NonNull ATESeekBar speechRateSeekBar,
                                   @NonNull TextView catalogText,
                                   @NonNull TextView mainMenuText,
                                   @NonNull TextView nextText,
                                   @NonNull TextView prevText,
                                   @NonNull TextView settingText,
                                   @NonNull TextView timerText,
                                   @NonNull TextView toBackstageText,
                                   @NonNull TextView speedText) {
        this.rootView = rootView;
        this.ttsFollowSysSwitch = ttsFollowSysSwitch;
        this.catalogIcon = catalogIcon;
        this.mainMenuIcon = mainMenuIcon;
        this.playNextIcon = playNextIcon;
        this.playPauseIcon = playPauseIcon;
        this.playPrevIcon = playPrevIcon;
        this.settingIcon = settingIcon;
        this.stopIcon = stopIcon;
        this.timerIcon = timerIcon;
        this.toBackstageIcon = toBackstageIcon;
        this.catalogLayout = catalogLayout;
        this.mainMenuLayout = mainMenuLayout;
        this.settingLayout = settingLayout;
        this.toBackstageLayout = toBackstageLayout;
        this.rootLayout = rootLayout;
        this.timerSeekBar = timerSeekBar;
        this.speechRateSeekBar = speechRateSeekBar;
        this.catalogText = catalogText;
        this.mainMenuText = mainMenuText;
        this.nextText = nextText;
        this.prevText = prevText;
        this.settingText = settingText;
        this.timerText = timerText;
        this.toBackstageText = toBackstageText;
        this.speedText = speedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Found by the cb_tts_follow_sys ID and typed as ATESwitch. The view declared in the layout
     * must be of that class, or the implicit cast from findViewById fails.
     */
    @NonNull
    public final ATESwitch ttsFollowSysSwitch;

    /**
     * The catalog, main-menu, setting, timer and back-stage icons are typed AppCompatImageView,
     * while the playback and stop icons use plain ImageView. bind's implicit casts follow these
     * declared types.
     */
    @NonNull
    public final AppCompatImageView catalogIcon;

    @NonNull
    public final AppCompatImageView mainMenuIcon;

    /**
     * These four fields are filled from iv_play_next, iv_play_pause, iv_play_prev and iv_stop
     * respectively.
     */
    @NonNull
    public final ImageView playNextIcon;

    @NonNull
    public final ImageView playPauseIcon;

    @NonNull
    public final ImageView playPrevIcon;

    @NonNull
    public final AppCompatImageView settingIcon;

    @NonNull
    public final ImageView stopIcon;

    @NonNull
    public final AppCompatImageView timerIcon;

    @NonNull
    public final AppCompatImageView toBackstageIcon;

    /**
     * These are row containers for four menu entries. Each shares its name stem with an icon field
     * and a text field.
     */
    @NonNull
    public final LinearLayout catalogLayout;

    @NonNull
    public final LinearLayout mainMenuLayout;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final LinearLayout toBackstageLayout;

    /**
     * This is the same object as rootView. It is set from the cast root in bind rather than from
     * an ID lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled from seek_timer, with speechRateSeekBar below coming from seek_tts_SpeechRate. The
     * mixed-case ID must match the layout exactly.
     */
    @NonNull
    public final ATESeekBar timerSeekBar;

    @NonNull
    public final ATESeekBar speechRateSeekBar;

    /**
     * The labels come from tv_ IDs. prevText maps to tv_pre and speedText maps to tv_tts_speed, so
     * not every field name follows its ID.
     */
    @NonNull
    public final TextView catalogText;

    @NonNull
    public final TextView mainMenuText;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView prevText;

    @NonNull
    public final TextView settingText;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView toBackstageText;

    @NonNull
    public final TextView speedText;

    /**
     * Returns a fully populated binding or throws. It never returns null or a partially filled
     * binding.
     */
    @NonNull
    public static DialogReadAloudBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is overwritten before every lookup, so after a break it holds the ID of the first
            // missing view. For example, if iv_stop is absent, the message names iv_stop and
            // nothing after it is searched.
            id = R.id.cb_tts_follow_sys;
            ATESwitch ttsFollowSysSwitch = rootView.findViewById(id);
            if (ttsFollowSysSwitch == null) {
                break missingId;
            }

            id = R.id.iv_catalog;
            AppCompatImageView catalogIcon = rootView.findViewById(id);
            if (catalogIcon == null) {
                break missingId;
            }

            id = R.id.iv_main_menu;
            AppCompatImageView mainMenuIcon = rootView.findViewById(id);
            if (mainMenuIcon == null) {
                break missingId;
            }

            id = R.id.iv_play_next;
            ImageView playNextIcon = rootView.findViewById(id);
            if (playNextIcon == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            ImageView playPauseIcon = rootView.findViewById(id);
            if (playPauseIcon == null) {
                break missingId;
            }

            id = R.id.iv_play_prev;
            ImageView playPrevIcon = rootView.findViewById(id);
            if (playPrevIcon == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView settingIcon = rootView.findViewById(id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.iv_stop;
            ImageView stopIcon = rootView.findViewById(id);
            if (stopIcon == null) {
                break missingId;
            }

            id = R.id.iv_timer;
            AppCompatImageView timerIcon = rootView.findViewById(id);
            if (timerIcon == null) {
                break missingId;
            }

            id = R.id.iv_to_backstage;
            AppCompatImageView toBackstageIcon = rootView.findViewById(id);
            if (toBackstageIcon == null) {
                break missingId;
            }

            id = R.id.ll_catalog;
            LinearLayout catalogLayout = rootView.findViewById(id);
            if (catalogLayout == null) {
                break missingId;
            }

            id = R.id.ll_main_menu;
            LinearLayout mainMenuLayout = rootView.findViewById(id);
            if (mainMenuLayout == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout settingLayout = rootView.findViewById(id);
            if (settingLayout == null) {
                break missingId;
            }

            id = R.id.ll_to_backstage;
            LinearLayout toBackstageLayout = rootView.findViewById(id);
            if (toBackstageLayout == null) {
                break missingId;
            }

            // The mixed-case resource name must match the layout's ID exactly, or this required
            // lookup fails.
            id = R.id.ll_tts_SpeechRate;
            LinearLayout speechRateLayout = rootView.findViewById(id);
            if (speechRateLayout == null) {
                break missingId;
            }

            // The root cast sits in the middle of the lookups. A root that is not a LinearLayout
            // therefore throws ClassCastException only after the first fifteen children were
            // found, and before the seek bars are searched.
            LinearLayout rootLayout = (LinearLayout) rootView;


            id = R.id.seek_timer;
            ATESeekBar timerSeekBar = rootView.findViewById(id);
            if (timerSeekBar == null) {
                break missingId;
            }

            id = R.id.seek_tts_SpeechRate;
            ATESeekBar speechRateSeekBar = rootView.findViewById(id);
            if (speechRateSeekBar == null) {
                break missingId;
            }

            id = R.id.tv_catalog;
            TextView catalogText = rootView.findViewById(id);
            if (catalogText == null) {
                break missingId;
            }

            id = R.id.tv_main_menu;
            TextView mainMenuText = rootView.findViewById(id);
            if (mainMenuText == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView nextText = rootView.findViewById(id);
            if (nextText == null) {
                break missingId;
            }

            id = R.id.tv_pre;
            TextView prevText = rootView.findViewById(id);
            if (prevText == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView settingText = rootView.findViewById(id);
            if (settingText == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView timerText = rootView.findViewById(id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.tv_to_backstage;
            TextView toBackstageText = rootView.findViewById(id);
            if (toBackstageText == null) {
                break missingId;
            }

            id = R.id.tv_tts_speed;
            TextView speedText = rootView.findViewById(id);
            if (speedText == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same object as rootLayout, so both fields end
            // up referring to one view.
            return new DialogReadAloudBinding((LinearLayout) rootView, ttsFollowSysSwitch,
                    catalogIcon, mainMenuIcon, playNextIcon, playPauseIcon, playPrevIcon,
                    settingIcon, stopIcon, timerIcon, toBackstageIcon, catalogLayout,
                    mainMenuLayout, settingLayout, toBackstageLayout, speechRateLayout,
                    rootLayout, timerSeekBar, speechRateSeekBar, catalogText,
                    mainMenuText, nextText, prevText, settingText, timerText,
                    toBackstageText, speedText);
        }
        // Builds the error text from the resource entry name of the last ID tried.
        // Resources.getResourceName throws NotFoundException if that ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
