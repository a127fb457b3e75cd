/*
 * Binds a dialog layout with a ConstraintLayout root to typed views: a background container, a
 * seek bar and its row, a text-size label with add and decrease controls, and three RecyclerViews.
 * bind looks up fourteen children by ID in a fixed order and throws a NullPointerException naming
 * the first one missing. On success the constructor fills the public final fields. The root is
 * stored twice, as rootView and rootLayoutCopy.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundTextView;
import com.teltavik.read.ui.widget.ATESeekBar;

public final class DialogReadBookStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from cl_bg, so the field name differs from both the ID and the constructor's clBg
     * parameter.
     */
    @NonNull
    public final ConstraintLayout backgroundLayout;

    @NonNull
    public final ATESeekBar lightSeekBar;

    @NonNull
    public final LinearLayout seekLayout;

    /**
     * nbTextSize, nbTextSizeAdd and nbTextSizeDec keep the layout IDs as field names. The add and
     * decrease controls are typed RoundTextView, so the layout must declare that class for the
     * implicit cast to succeed.
     */
    @NonNull
    public final TextView nbTextSize;

    @NonNull
    public final RoundTextView nbTextSizeAdd;

    @NonNull
    public final RoundTextView nbTextSizeDec;

    /**
     * This is the same object as rootView, because bind assigns both from casts of the single
     * root.
     */
    @NonNull
    public final ConstraintLayout rootLayoutCopy;
    /**
     * rvPage comes from rv_page, while spaceRecyclerView and styleRecyclerView come from rv_space
     * and rv_style.
     */
    @NonNull
    public final RecyclerView rvPage;

    @NonNull
    public final RecyclerView spaceRecyclerView;

    @NonNull
    public final RecyclerView styleRecyclerView;

    /**
     * Parameter order mirrors the lookup order in bind, and the trailing five TextViews come from
     * the tv_ lookups. Arguments of equal type can be swapped without a compile error, so keep
     * this list and the call in bind aligned.
     */
    public DialogReadBookStyleBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout clBg,
                                       @NonNull ATESeekBar lightSeekBar,
                                       @NonNull LinearLayout seekLayout,
                                       @NonNull TextView textSizeTextView,
                                       @NonNull RoundTextView textSizeAddTextView,
                                       @NonNull RoundTextView textSizeDecTextView,
                                       @NonNull ConstraintLayout rootLayoutCopy,
                                       @NonNull RecyclerView pageRecyclerView,
                                       @NonNull RecyclerView spaceRecyclerView,
                                       @NonNull RecyclerView styleRecyclerView,
                                       @NonNull TextView tv_hpb,
                                       @NonNull TextView tv_pageAnim,
                                       @NonNull TextView tv_space,
                                       @NonNull TextView tv_style,
                                       @NonNull TextView tv_textSize) {
        this.rootView = rootView;
        this.backgroundLayout = clBg;
        this.lightSeekBar = lightSeekBar;
        this.seekLayout = seekLayout;
        this.nbTextSize = textSizeTextView;
        this.nbTextSizeAdd = textSizeAddTextView;
        this.nbTextSizeDec = textSizeDecTextView;
        this.rootLayoutCopy = rootLayoutCopy;
        this.rvPage = pageRecyclerView;
        this.spaceRecyclerView = spaceRecyclerView;
        this.styleRecyclerView = styleRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadBookStyleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is reset before each lookup, so a break leaves it on the first missing view. For
            // example, if llseek is absent after cl_bg and hpb_light were found, the message names
            // llseek and later views are not searched.
            id = R.id.cl_bg;
            ConstraintLayout clBg = rootView.findViewById(id);
            if (clBg == null) {
                break missingId;
            }

            id = R.id.hpb_light;
            ATESeekBar lightSeekBar = rootView.findViewById(id);
            if (lightSeekBar == null) {
                break missingId;
            }

            id = R.id.llseek;
            LinearLayout seekLayout = rootView.findViewById(id);
            if (seekLayout == null) {
                break missingId;
            }

            id = R.id.nbTextSize;
            TextView textSizeTextView = rootView.findViewById(id);
            if (textSizeTextView == null) {
                break missingId;
            }

            id = R.id.nbTextSizeAdd;
            RoundTextView textSizeAddTextView = rootView.findViewById(id);
            if (textSizeAddTextView == null) {
                break missingId;
            }

            id = R.id.nbTextSizeDec;
            RoundTextView textSizeDecTextView = rootView.findViewById(id);
            if (textSizeDecTextView == null) {
                break missingId;
            }

            // Casting here means a root that is not a ConstraintLayout throws ClassCastException
            // only after the first six lookups have succeeded.
            ConstraintLayout rootLayoutCopy = (ConstraintLayout) rootView;
            id = R.id.rv_page;
            RecyclerView pageRecyclerView = rootView.findViewById(id);
            if (pageRecyclerView == null) {
                break missingId;
            }

            id = R.id.rv_space;
            RecyclerView spaceRecyclerView = rootView.findViewById(id);
            if (spaceRecyclerView == null) {
                break missingId;
            }

            id = R.id.rv_style;
            RecyclerView styleRecyclerView = rootView.findViewById(id);
            if (styleRecyclerView == null) {
                break missingId;
            }

            // These five label lookups must also succeed for bind to return. A missing label
            // throws exactly like a missing control.
            id = R.id.tv_hpb;
            TextView tvHpb = rootView.findViewById(id);
            if(tvHpb == null){
                break missingId;
            }

            id = R.id.tv_page_anim;
            TextView tvPageAnim =rootView.findViewById(id);
            if(tvPageAnim == null){
                break missingId;
            }

            id = R.id.tv_space;
            TextView tvSpace =rootView.findViewById(id);
            if(tvSpace== null){
                break missingId;
            }

            id = R.id.tv_style;
            TextView tvStyle =rootView.findViewById(id);
            if(tvStyle == null){
                break missingId;
            }

            id = R.id.tv_text_size;
            TextView tvTextSize =rootView.findViewById(id);
            if(tvTextSize == null){
                break missingId;
            }

            // The root is cast a second time for rootView, and both casts yield the same object.
            return new DialogReadBookStyleBinding((ConstraintLayout) rootView, clBg, lightSeekBar,
                    seekLayout, textSizeTextView, textSizeAddTextView,
                    textSizeDecTextView, rootLayoutCopy, pageRecyclerView,
                    spaceRecyclerView, styleRecyclerView,  tvHpb,tvPageAnim,tvSpace,tvStyle,tvTextSize);
        }
        // The failure path matches the other bindings: the numeric ID is turned into its resource
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
