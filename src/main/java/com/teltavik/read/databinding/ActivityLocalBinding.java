package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.reader.ppxs.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout file {@code R.layout.activity_local}.
 *
 * <p>Provides type-safe view references and their initialization, eliminating the need for {@code findViewById} calls.
 */
public final class ActivityLocalBinding implements ViewBinding {
/**
 * Root of the bound hierarchy. The same object is also passed as the rootView constructor
 * argument.
 */
@NonNull
public final ConstraintLayout rootLayout;

/**
 * The view with ID {@code iv_back} in the layout.
 * <p>Original ID: R.id.iv_back
 * <p>View type: {@code ImageView}
 */
@NonNull
public final ImageView backIcon;

/**
 * The view with ID {@code tabLayout} in the layout.
 * <p>Original ID: R.id.tabLayout
 * <p>View type: {@code TabLayout}
 */
@NonNull
public final TabLayout tabLayout;

/**
 * The view with ID {@code viewPager} in the layout.
 * <p>Original ID: R.id.viewPager
 * <p>View type: {@code ViewPager2}
 */
@NonNull
public final ViewPager2 viewPager;

/**
 * lineView and rootView are accepted but not kept. rootView is always the same object as
 * rootLayout when built through bind.
 */
public ActivityLocalBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView backIcon,
        @NonNull View lineView,
        @NonNull TabLayout tabLayout,
        @NonNull ConstraintLayout rootView,
        @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

/**
 * Binds view references from an existing view hierarchy.
 *
 * <p>Uses the provided view as the root for the binding and initializes view references
 * by finding each required view by its ID within that hierarchy.
 *
 * @param view The root view of an existing view hierarchy containing the required views.
 * @return A binding instance containing references to the views initialized from the provided hierarchy.
 * @throws NullPointerException if any required view cannot be found in the hierarchy.
 */
    @NonNull
    public static ActivityLocalBinding bind(@NonNull View view) {
            // Keeps the ID being resolved, so after a break it names the first missing view.
            int id;
        ImageView backIcon;
        View lineView;
        TabLayout tabLayout;
        ViewPager2 viewPager;
// R.id.line is required even though no field keeps it. Its absence makes bind throw.
missingId: {
            id = R.id.iv_back;
            backIcon = view.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.line;
            lineView = view.findViewById(id);
            if (lineView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            tabLayout = view.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            // This cast happens before the viewPager lookup. A non-ConstraintLayout root therefore
            // throws ClassCastException even if viewPager is also missing.
            ConstraintLayout rootView = (ConstraintLayout) view;
            id = R.id.viewPager;
            viewPager = view.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // rootView fills both the root and rootView parameters.
            return new ActivityLocalBinding(rootView, backIcon, lineView, tabLayout, rootView, viewPager);
        }

        // Converts the ID to its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Convenience method that calls {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * with {@code parent = null} and {@code attachToParent = false}.
 *
 * @param inflater The LayoutInflater used to inflate the view hierarchy.
 * @return A binding instance containing references to the inflated views.
 */
    @NonNull
    public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater) {
                        // Returns a detached root with no parent layout params.
                        return ActivityLocalBinding.inflate(inflater, null, false);
                }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Inflates the view hierarchy from {@code R.layout.activity_local} and then initializes
 * view references by binding to the inflated views.
 *
 * @param inflater The LayoutInflater used to inflate the view hierarchy.
 * @param parent   Optional view to be the parent of the generated hierarchy. If attachToParent is true,
 *                 the inflated views are added to this parent.
 * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
 *                       If true, parent must not be null.
 * @return A binding instance containing references to the inflated views.
 */
    @NonNull
    public static ActivityLocalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. It is attached explicitly below.
        View root = inflater.inflate(R.layout.activity_local, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        // A missing view throws with the root already inside parent.
        return ActivityLocalBinding.bind(root);
    }

    /**
     * Gets the root view of this binding instance.
     * <p>This is the outermost view from the surrounding layout that serves as the root of the binding hierarchy.
     *
     * @return The root view of the inflated layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
