/*
 * Binds a dialog layout with a LinearLayout root. bind requires five children in a fixed order,
 * and the constructor keeps three of them as final fields: the seek bar at hpb_light, the checkbox
 * at scb_follow_sys and the switch at swt_dark. The fields are declared after the constructor,
 * which Java allows because they are assigned exactly once inside it.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.ATESeekBar;
import com.teltavik.read.ui.widget.ATESwitch;
import com.teltavik.read.ui.widget.SmoothCheckBox;

public final class DialogReadAdjustBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The field names differ from the parameter and ID names: hpbLight becomes lightSeekBar,
     * scbFollowSys becomes followSysCheckBox, and swtDark becomes darkSwitch.
     */
    public DialogReadAdjustBinding(@NonNull LinearLayout rootView, @NonNull ATESeekBar hpbLight, @NonNull LinearLayout llFollowSys, @NonNull SmoothCheckBox scbFollowSys, @NonNull ATESwitch swtDark, @NonNull View vwBg) {
        this.rootView = rootView;
        this.lightSeekBar = hpbLight;
        this.followSysCheckBox = scbFollowSys;
        this.darkSwitch = swtDark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public final ATESeekBar lightSeekBar;

    @NonNull
    public final SmoothCheckBox followSysCheckBox;

    @NonNull
    public final ATESwitch darkSwitch;

    @NonNull
    public static DialogReadAdjustBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The first null breaks to the error path with id still set to that view's ID. For
            // example, a missing swt_dark reports swt_dark even though the three earlier views
            // were found, and vw_bg is never searched.
            id = R.id.hpb_light;
            ATESeekBar hpbLight = rootView.findViewById(id);
            if (hpbLight == null) {
                break missingId;
            }

            id = R.id.ll_follow_sys;
            LinearLayout llFollowSys = rootView.findViewById(id);
            if (llFollowSys == null) {
                break missingId;
            }

            id = R.id.scb_follow_sys;
            SmoothCheckBox scbFollowSys = rootView.findViewById(id);
            if (scbFollowSys == null) {
                break missingId;
            }

            id = R.id.swt_dark;
            ATESwitch swtDark = rootView.findViewById(id);
            if (swtDark == null) {
                break missingId;
            }

            id = R.id.vw_bg;
            View vwBg = rootView.findViewById(id);
            if (vwBg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups succeed, so a wrong
            // root type surfaces as a ClassCastException at this point.
            return new DialogReadAdjustBinding((LinearLayout) rootView, hpbLight, llFollowSys, scbFollowSys, swtDark, vwBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
