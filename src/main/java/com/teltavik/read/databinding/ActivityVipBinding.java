/*
 * Gives typed access to the views of the activity_vip layout. It can inflate the layout or bind a
 * tree that already exists. bind checks thirty-one ids under the root in a fixed order and throws
 * on the first one missing. Only then does it call the constructor, which keeps eleven of those
 * views plus the root in public fields. One lookup, layoutNoNet, is wrapped in a ViewNoNetBinding
 * before it is passed on, instead of being passed as a bare view.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityVipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under imgAliPay.
     */
    @NonNull
    public final ImageView aliPayIcon;

    @NonNull
    public final ImageView imgHead;

    /**
     * Holds the view found under imgWeChat.
     */
    @NonNull
    public final ImageView weChatIcon;

    @NonNull
    public final ImageView ivVipTag;

    /**
     * Holds the view found under layoutAliPay.
     */
    @NonNull
    public final ConstraintLayout aliPayLayout;

    /**
     * Holds the view found under layoutWeChat.
     */
    @NonNull
    public final ConstraintLayout weChatLayout;

    /**
     * Holds the view found under mRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the view found under mTitleView.
     */
    @NonNull
    public final TitleView titleView;

    /**
     * Holds the view found under tv_pay.
     */
    @NonNull
    public final TextView payText;

    /**
     * Holds the view found under tv_pay_price.
     */
    @NonNull
    public final TextView payPriceText;

    /**
     * Filled from the constructor's tvUser argument, which bind looks up under tv_user.
     */
    @NonNull
    public final TextView payWechatText;

    /**
     * Filled from the constructor's tvVipHit argument, which bind looks up under tv_vip_hit.
     */
    @NonNull
    public final TextView payAlipayText;

    /**
     * Takes every lookup result in bind's order, plus the root. Views such as baseLines,
     * scrollLayout, tvPayWx, tvPayZfb and vipLayout, and the no-network sub-binding, must exist
     * for bind to succeed but are not kept. The order of the arguments must match the constructor
     * call at the end of bind exactly.
     */
    public ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull View baseLines,
            @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clVip, @NonNull ConstraintLayout conName,
            @NonNull ImageView aliPayIcon, @NonNull ImageView imgHead, @NonNull ImageView weChatIcon,
            @NonNull ImageView ivAliIcon, @NonNull ImageView ivVipTag, @NonNull ImageView ivWxIcon,
            @NonNull ConstraintLayout aliPayLayout, @NonNull ViewNoNetBinding layoutNoNet,
            @NonNull ConstraintLayout weChatLayout, @NonNull View line1, @NonNull View line2,
            @NonNull LinearLayout llTotalPrice, @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
            @NonNull NestedScrollView scrollLayout, @NonNull TextView payText, @NonNull TextView payPriceText,
            @NonNull TextView tvPayWx, @NonNull TextView tvPayZfb, @NonNull TextView tvUser,
            @NonNull TextView tvVipHelp, @NonNull TextView tvVipHit, @NonNull TextView tvVipNoAd,
            @NonNull TextView tvVipSpeak, @NonNull TextView tvVipTag, @NonNull TextView tvXieyi,
            @NonNull ConstraintLayout vipLayout) {
        this.rootView = rootView;
        this.aliPayIcon = aliPayIcon;
        this.imgHead = imgHead;
        this.weChatIcon = weChatIcon;
        this.ivVipTag = ivVipTag;
        this.aliPayLayout = aliPayLayout;
        this.weChatLayout = weChatLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.payText = payText;
        this.payPriceText = payPriceText;
        this.payWechatText = tvUser;
        this.payAlipayText = tvVipHit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent gives the root its layout params without attaching it; attaching is
        // done separately below. parent must therefore be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break jumps to the throw with id set to the lookup that failed. The label shares its
        // name with the later String, which Java allows because labels live in their own
        // namespace.
        missingId: {
            // Lookups run in this order, so if several views are missing only the earliest is
            // named. For example, if both tv_pay and tv_xieyi are absent, the error names tv_pay.
            id = R.id.base_lines;
            View baseLines = rootView.findViewById(id);
            if (baseLines == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cl_vip;
            ConstraintLayout clVip = rootView.findViewById(id);
            if (clVip == null) {
                break missingId;
            }

            id = R.id.con_name;
            ConstraintLayout conName = rootView.findViewById(id);
            if (conName == null) {
                break missingId;
            }

            id = R.id.imgAliPay;
            ImageView aliPayIcon = rootView.findViewById(id);
            if (aliPayIcon == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = rootView.findViewById(id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.imgWeChat;
            ImageView weChatIcon = rootView.findViewById(id);
            if (weChatIcon == null) {
                break missingId;
            }

            id = R.id.iv_ali_icon;
            ImageView ivAliIcon = rootView.findViewById(id);
            if (ivAliIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip_tag;
            ImageView ivVipTag = rootView.findViewById(id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.iv_wx_icon;
            ImageView ivWxIcon = rootView.findViewById(id);
            if (ivWxIcon == null) {
                break missingId;
            }

            id = R.id.layoutAliPay;
            ConstraintLayout aliPayLayout = rootView.findViewById(id);
            if (aliPayLayout == null) {
                break missingId;
            }

            // The included no-network layout is found like any other view before it is wrapped.
            id = R.id.layoutNoNet;
            View layoutNoNet = rootView.findViewById(id);
            if (layoutNoNet == null) {
                break missingId;
            }
            // Wraps the included view in its own binding so that the constructor receives a
            // ViewNoNetBinding rather than a plain View.
            ViewNoNetBinding binding_layoutNoNet = ViewNoNetBinding.bind(layoutNoNet);

            id = R.id.layoutWeChat;
            ConstraintLayout weChatLayout = rootView.findViewById(id);
            if (weChatLayout == null) {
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

            id = R.id.ll_total_price;
            LinearLayout llTotalPrice = rootView.findViewById(id);
            if (llTotalPrice == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.mTitleView;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            NestedScrollView scrollLayout = rootView.findViewById(id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView payText = rootView.findViewById(id);
            if (payText == null) {
                break missingId;
            }

            id = R.id.tv_pay_price;
            TextView payPriceText = rootView.findViewById(id);
            if (payPriceText == null) {
                break missingId;
            }

            id = R.id.tv_pay_wx;
            TextView tvPayWx = rootView.findViewById(id);
            if (tvPayWx == null) {
                break missingId;
            }

            id = R.id.tv_pay_zfb;
            TextView tvPayZfb = rootView.findViewById(id);
            if (tvPayZfb == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = rootView.findViewById(id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.tv_vip_help;
            TextView tvVipHelp = rootView.findViewById(id);
            if (tvVipHelp == null) {
                break missingId;
            }

            id = R.id.tv_vip_hit;
            TextView tvVipHit = rootView.findViewById(id);
            if (tvVipHit == null) {
                break missingId;
            }

            id = R.id.tv_vip_no_ad;
            TextView tvVipNoAd = rootView.findViewById(id);
            if (tvVipNoAd == null) {
                break missingId;
            }

            id = R.id.tv_vip_speak;
            TextView tvVipSpeak = rootView.findViewById(id);
            if (tvVipSpeak == null) {
                break missingId;
            }

            id = R.id.tv_vip_tag;
            TextView tvVipTag = rootView.findViewById(id);
            if (tvVipTag == null) {
                break missingId;
            }

            id = R.id.tv_xieyi;
            TextView tvXieyi = rootView.findViewById(id);
            if (tvXieyi == null) {
                break missingId;
            }

            id = R.id.vip_layout;
            ConstraintLayout vipLayout = rootView.findViewById(id);
            if (vipLayout == null) {
                break missingId;
            }

            // The root is cast only after all thirty-one lookups pass. A root of another type
            // fails here with ClassCastException rather than with the missing-view error.
            return new ActivityVipBinding((ConstraintLayout) rootView, baseLines, bottomLayout, clVip, conName,
                    aliPayIcon, imgHead, weChatIcon, ivAliIcon, ivVipTag, ivWxIcon, aliPayLayout,
                    binding_layoutNoNet, weChatLayout, line1, line2, llTotalPrice, recyclerView, titleView,
                    scrollLayout, payText, payPriceText, tvPayWx, tvPayZfb, tvUser, tvVipHelp, tvVipHit, tvVipNoAd,
                    tvVipSpeak, tvVipTag, tvXieyi, vipLayout);
        }
        // Turns the failed id into a package-qualified resource name, ending in ":id/tv_pay" for
        // example, and reports it in a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
