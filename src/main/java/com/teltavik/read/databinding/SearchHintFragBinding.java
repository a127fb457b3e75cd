/*
 * Binds a search hint screen under a NestedScrollView root. bind finds the iv_delete control, a
 * divider, the ll_history container, the rlvHistory list, a TabLayout and a ViewPager by ID, and
 * the constructor stores each one as a public final field. A missing child stops the lookups and
 * throws a NullPointerException naming that ID.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.reader.ppxs.R;
import com.google.android.material.tabs.TabLayout;

public final class SearchHintFragBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final FrameLayout deleteButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public SearchHintFragBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout deleteButton, @NonNull View divider,
            @NonNull ConstraintLayout historyLayout, @NonNull RecyclerView historyList,
            @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.divider = divider;
        this.historyLayout = historyLayout;
        this.historyList = historyList;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHintFragBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so the failure path after the block reports the
        // view that came back null.
        int id;
        missingId: {
            // The iv_delete view is typed as a FrameLayout; findViewById casts on assignment, so a
            // different widget class under this ID throws ClassCastException rather than
            // NullPointerException.
            id = R.id.iv_delete;
            FrameLayout deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.line;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_history;
            ConstraintLayout historyLayout = rootView.findViewById(id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.rlvHistory;
            RecyclerView historyList = rootView.findViewById(id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // This is the last check; once all six views are found, control returns from inside
            // the block and never reaches the throw.
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a NestedScrollView.
            return new SearchHintFragBinding((NestedScrollView) rootView, deleteButton, divider,
                    historyLayout, historyList, tabLayout, viewPager);
        }
        // For example, without rlvHistory, id still equals R.id.rlvHistory here, so the message
        // ends with id/rlvHistory.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
