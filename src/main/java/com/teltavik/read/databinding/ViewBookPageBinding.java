/*
 * Binds the view_book_page layout, whose root is a LinearLayout, to typed references for its
 * header and footer slots, the page text view, the pay and auto-buy panels, the ad containers,
 * price and balance labels, and the dividers and status bar. inflate creates the tree and calls
 * bind. bind walks a fixed list of required ids, returning a binding only when every lookup
 * succeeds; otherwise it throws NullPointerException naming the first id found missing. The root
 * view itself fills both rootView and pageRoot, so a maintainer should treat the two fields as one
 * object when the binding comes from bind.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundTextView;
import com.teltavik.read.ui.read.page.ContentTextView;
import com.teltavik.read.ui.widget.BatteryView;

public final class ViewBookPageBinding implements ViewBinding {

    /**
     * When built by bind this is the same LinearLayout instance as pageRoot, because the root view
     * is passed for both.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BatteryView bvFooterLeft;

    @NonNull
    public final BatteryView bvHeaderLeft;

    @NonNull
    public final ConstraintLayout clAutoBuy;

    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final ContentTextView contentTextView;

    @NonNull
    public final FrameLayout flad;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ConstraintLayout llFooter;

    @NonNull
    public final ConstraintLayout llHeader;

    @NonNull
    public final RelativeLayout llReward;

    /**
     * Not found by id: bind takes the root view itself, so when the binding comes from bind this
     * field and rootView refer to one object.
     */
    @NonNull
    public final LinearLayout pageRoot;

    @NonNull
    public final RelativeLayout rLAd;

    @NonNull
    public final TextView tvBalance;

    /**
     * This field and the five header and footer fields after it are typed BatteryView, and bind
     * casts the tv_footer_* and tv_header_* lookups to that type, so the layout must declare a
     * BatteryView at all six ids.
     */
    @NonNull
    public final BatteryView tvFooterLeft;

    @NonNull
    public final BatteryView tvFooterMiddle;

    @NonNull
    public final BatteryView tvFooterRight;

    @NonNull
    public final BatteryView tvHeaderLeft;

    @NonNull
    public final BatteryView tvHeaderMiddle;

    @NonNull
    public final BatteryView tvHeaderRight;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final RoundTextView tvPurchase;

    @NonNull
    public final TextView tvWelfare;

    @NonNull
    public final TextView tvtxt;

    @NonNull
    public final View vwBottomDivider;

    /**
     * Bound from vw_status_bar; the field name drops the prefix, as topDivider does for
     * vw_top_divider.
     */
    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final View topDivider;

    /**
     * Every view is passed positionally, and many parameters share the TextView or BatteryView
     * type. The call in bind must follow this order exactly, because a swapped pair compiles but
     * binds the wrong views to the fields.
     */
    public ViewBookPageBinding(@NonNull LinearLayout rootView, @NonNull BatteryView bvFooterLeft,
                               @NonNull BatteryView bvHeaderLeft,
                               @NonNull ConstraintLayout clAutoBuy, @NonNull ConstraintLayout clPay,
                               @NonNull ContentTextView contentTextView, @NonNull FrameLayout flad,
                               @NonNull ImageView ivCheck,
                               @NonNull ConstraintLayout llFooter, @NonNull ConstraintLayout llHeader,
                               @NonNull RelativeLayout llReward, @NonNull LinearLayout pageRoot,
                               @NonNull RelativeLayout rLAd, @NonNull ImageView tip1, @NonNull TextView tvBalance,
                               @NonNull BatteryView tvFooterLeft, @NonNull BatteryView tvFooterMiddle,
                               @NonNull BatteryView tvFooterRight,
                               @NonNull BatteryView tvHeaderLeft, @NonNull BatteryView tvHeaderMiddle,
                               @NonNull BatteryView tvHeaderRight,
                               @NonNull TextView tvMore, @NonNull TextView tvPrice, @NonNull RoundTextView tvPurchase,
                               @NonNull TextView tvWelfare, @NonNull TextView tvtxt, @NonNull View vwBottomDivider,
                               @NonNull FrameLayout statusBar, @NonNull View topDivider) {
        this.rootView = rootView;
        this.bvFooterLeft = bvFooterLeft;
        this.bvHeaderLeft = bvHeaderLeft;
        this.clAutoBuy = clAutoBuy;
        this.clPay = clPay;
        this.contentTextView = contentTextView;
        this.flad = flad;
        this.ivCheck = ivCheck;
        this.llFooter = llFooter;
        this.llHeader = llHeader;
        this.llReward = llReward;
        this.pageRoot = pageRoot;
        this.rLAd = rLAd;
        this.tvBalance = tvBalance;
        this.tvFooterLeft = tvFooterLeft;
        this.tvFooterMiddle = tvFooterMiddle;
        this.tvFooterRight = tvFooterRight;
        this.tvHeaderLeft = tvHeaderLeft;
        this.tvHeaderMiddle = tvHeaderMiddle;
        this.tvHeaderRight = tvHeaderRight;
        this.tvMore = tvMore;
        this.tvPrice = tvPrice;
        this.tvPurchase = tvPurchase;
        this.tvWelfare = tvWelfare;
        this.tvtxt = tvtxt;
        this.vwBottomDivider = vwBottomDivider;
        this.statusBar = statusBar;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookPageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first and breaks out of the block on null, so the error path
        // below sees the id that failed. If, say, tv_price is missing, every earlier lookup has
        // passed, id equals R.id.tv_price at the break, and that name goes into the exception
        // message.
        missingId: {
            id = R.id.bv_footer_left;
            // findViewById checks rootView and its descendants; a view present under this id but
            // of another class throws ClassCastException at the cast instead of taking the
            // missing-id path.
            BatteryView bvFooterLeft = (BatteryView) rootView.findViewById(id);
            if (bvFooterLeft == null) {
                break missingId;
            }

            id = R.id.bv_header_left;
            BatteryView bvHeaderLeft = (BatteryView) rootView.findViewById(id);
            if (bvHeaderLeft == null) {
                break missingId;
            }

            id = R.id.cl_auto_buy;
            ConstraintLayout clAutoBuy = (ConstraintLayout) rootView.findViewById(id);
            if (clAutoBuy == null) {
                break missingId;
            }

            id = R.id.cl_pay;
            ConstraintLayout clPay = (ConstraintLayout) rootView.findViewById(id);
            if (clPay == null) {
                break missingId;
            }

            // The cast requires ContentTextView, or a subclass of it, at content_text_view.
            id = R.id.content_text_view;
            ContentTextView contentTextView = (ContentTextView) rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.flad;
            FrameLayout flad = (FrameLayout) rootView.findViewById(id);
            if (flad == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ll_footer;
            ConstraintLayout llFooter = (ConstraintLayout) rootView.findViewById(id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.ll_header;
            ConstraintLayout llHeader = (ConstraintLayout) rootView.findViewById(id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_reward;
            RelativeLayout llReward = (RelativeLayout) rootView.findViewById(id);
            if (llReward == null) {
                break missingId;
            }

            // The page root is the bound view itself, so no lookup or null check is needed. The
            // cast throws ClassCastException if the root is not a LinearLayout, and it runs before
            // rLAd and the later ids are checked.
            LinearLayout pageRoot = (LinearLayout) rootView;

            id = R.id.rLAd;
            RelativeLayout rLAd = (RelativeLayout) rootView.findViewById(id);
            if (rLAd == null) {
                break missingId;
            }

            // tip1 must be present for bind to succeed, like every other id in this block.
            id = R.id.tip1;
            ImageView tip1 = (ImageView) rootView.findViewById(id);
            if (tip1 == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = (TextView) rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_footer_left;
            BatteryView tvFooterLeft = (BatteryView) rootView.findViewById(id);
            if (tvFooterLeft == null) {
                break missingId;
            }

            id = R.id.tv_footer_middle;
            BatteryView tvFooterMiddle = (BatteryView) rootView.findViewById(id);
            if (tvFooterMiddle == null) {
                break missingId;
            }

            id = R.id.tv_footer_right;
            BatteryView tvFooterRight = (BatteryView) rootView.findViewById(id);
            if (tvFooterRight == null) {
                break missingId;
            }

            id = R.id.tv_header_left;
            BatteryView tvHeaderLeft = (BatteryView) rootView.findViewById(id);
            if (tvHeaderLeft == null) {
                break missingId;
            }

            id = R.id.tv_header_middle;
            BatteryView tvHeaderMiddle = (BatteryView) rootView.findViewById(id);
            if (tvHeaderMiddle == null) {
                break missingId;
            }

            id = R.id.tv_header_right;
            BatteryView tvHeaderRight = (BatteryView) rootView.findViewById(id);
            if (tvHeaderRight == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = (TextView) rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_purchase;
            RoundTextView tvPurchase = (RoundTextView) rootView.findViewById(id);
            if (tvPurchase == null) {
                break missingId;
            }

            id = R.id.tv_welfare;
            TextView tvWelfare = (TextView) rootView.findViewById(id);
            if (tvWelfare == null) {
                break missingId;
            }

            id = R.id.tvtxt;
            TextView tvtxt = (TextView) rootView.findViewById(id);
            if (tvtxt == null) {
                break missingId;
            }

            id = R.id.vw_bottom_divider;
            // Both divider lookups keep the plain View type, so any view class is accepted at
            // vw_bottom_divider and vw_top_divider.
            View vwBottomDivider = rootView.findViewById(id);
            if (vwBottomDivider == null) {
                break missingId;
            }

            id = R.id.vw_status_bar;
            FrameLayout statusBar = (FrameLayout) rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.vw_top_divider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            // pageRoot appears twice, first as rootView and again as pageRoot; the other arguments
            // follow the constructor's parameter order.
            return new ViewBookPageBinding(pageRoot, bvFooterLeft, bvHeaderLeft, clAutoBuy, clPay,
                    contentTextView, flad, ivCheck, llFooter, llHeader, llReward, pageRoot, rLAd,
                    tip1, tvBalance, tvFooterLeft, tvFooterMiddle, tvFooterRight, tvHeaderLeft, tvHeaderMiddle,
                    tvHeaderRight, tvMore, tvPrice, tvPurchase, tvWelfare, tvtxt,
                    vwBottomDivider, statusBar, topDivider);
        }
        // getResourceName gives the full package:type/entry name of the failing id, so the message
        // identifies the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the inflater use parent for layout params while
        // returning the layout root itself, which bind needs; addView attaches it only when asked.
        View root = inflater.inflate(R.layout.view_book_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
