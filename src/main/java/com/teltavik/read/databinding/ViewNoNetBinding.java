/*
 * Binds a RelativeLayout-rooted no-network view to its tip text and button text views. The root
 * doubles as noNetLayout, so both fields hold the same object when the binding comes from bind.
 * bind requires tvTips, tvbg and tvbutton and throws NullPointerException naming the first one
 * missing.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ViewNoNetBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout noNetLayout;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvbutton;

    public ViewNoNetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout noNetLayout,
                            @NonNull TextView tvTips,
                            @NonNull TextView tvbg, @NonNull TextView tvbutton) {
        this.rootView = rootView;
        this.noNetLayout = noNetLayout;
        this.tvTips = tvTips;
        this.tvbutton = tvbutton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoNetBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before any missing id can be reported.
        RelativeLayout noNetLayout = (RelativeLayout) rootView;
        int id;
        // The three ids are checked in order, and id keeps the one being checked, so a missing
        // tvbg leaves id at R.id.tvbg for the error path.
        missingId: {
            id = R.id.tvTips;
            TextView tvTips = (TextView) rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvbg;
            TextView tvbg = (TextView) rootView.findViewById(id);
            if (tvbg == null) {
                break missingId;
            }

            id = R.id.tvbutton;
            TextView tvbutton = (TextView) rootView.findViewById(id);
            if (tvbutton == null) {
                break missingId;
            }

            // noNetLayout is passed twice, filling both rootView and noNetLayout.
            return new ViewNoNetBinding(noNetLayout, noNetLayout, tvTips,
                    tvbg, tvbutton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
