/*
 * Gives typed access to the views of the activity_userlike layout. It can inflate that layout
 * itself or wrap a tree that is already inflated. Both inflate overloads end in bind, which looks
 * up seven ids under the root and throws if any of them is absent. Only after every lookup
 * succeeds does bind build the binding, and tips is among the required views even though no field
 * keeps it.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityUserlikeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLikeBoy;

    @NonNull
    public final ImageView ivLikeBoys;

    @NonNull
    public final ImageView ivLikeGirl;

    @NonNull
    public final ImageView ivLikeGirls;

    @NonNull
    public final TitleView mTitleView;

    @NonNull
    public final ImageView tvNext;

    /**
     * Takes the views in the same order that bind looks them up. tips is accepted here but not
     * stored, so only six views plus the root are reachable from a binding.
     */
    public ActivityUserlikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLikeBoy,
            @NonNull ImageView ivLikeBoys, @NonNull ImageView ivLikeGirl, @NonNull ImageView ivLikeGirls,
            @NonNull TitleView mTitleView, @NonNull TextView tips, @NonNull ImageView tvNext) {
        this.rootView = rootView;
        this.ivLikeBoy = ivLikeBoy;
        this.ivLikeBoys = ivLikeBoys;
        this.ivLikeGirl = ivLikeGirl;
        this.ivLikeGirls = ivLikeGirls;
        this.mTitleView = mTitleView;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserlikeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserlikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply the root's layout
        // params. Attaching happens separately below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_userlike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserlikeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break jumps past the return to the throw, with id still holding the lookup that
        // failed. The label and the later String share a name, but Java keeps labels and variables
        // in separate namespaces.
        missingId: {
            id = R.id.iv_like_boy;
            ImageView ivLikeBoy = rootView.findViewById(id);
            if (ivLikeBoy == null) {
                break missingId;
            }

            id = R.id.iv_like_boys;
            ImageView ivLikeBoys = rootView.findViewById(id);
            if (ivLikeBoys == null) {
                break missingId;
            }

            id = R.id.iv_like_girl;
            ImageView ivLikeGirl = rootView.findViewById(id);
            if (ivLikeGirl == null) {
                break missingId;
            }

            id = R.id.iv_like_girls;
            ImageView ivLikeGirls = rootView.findViewById(id);
            if (ivLikeGirls == null) {
                break missingId;
            }

            id = R.id.mTitleView;
            TitleView mTitleView = rootView.findViewById(id);
            if (mTitleView == null) {
                break missingId;
            }

            // tips has no field, yet removing it from the layout makes bind throw.
            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tv_next;
            ImageView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass. A root that is not a ConstraintLayout
            // therefore fails with ClassCastException, not with the missing-view error.
            return new ActivityUserlikeBinding((ConstraintLayout) rootView, ivLikeBoy, ivLikeBoys, ivLikeGirl,
                    ivLikeGirls, mTitleView, tips, tvNext);
        }
        // getResourceName returns a package-qualified name, so a missing tv_next gives a message
        // ending in ":id/tv_next". Only the first missing id in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
