/*
 * Binds a search screen laid out under a ConstraintLayout root. bind checks ten child views by ID
 * and passes them to the constructor, which keeps the two icons, two text views, two
 * LinearLayouts, the RecyclerView and the SmartRefreshLayout as public final fields. The lookups
 * run in a fixed order and stop at the first missing view, and that view's resource name goes into
 * the thrown NullPointerException.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchContentFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView sxIcon;

    @NonNull
    public final ImageView zhIcon;

    @NonNull
    public final LinearLayout llSx;

    @NonNull
    public final LinearLayout llZh;

    @NonNull
    public final RecyclerView rlvSearch;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView sxText;

    @NonNull
    public final TextView zhText;

    /**
     * Parameter names differ from the fields they fill: sxLayout goes to llSx, zhLayout to llZh
     * and searchList to rlvSearch.
     */
    public SearchContentFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clType, @NonNull ImageView sxIcon,
            @NonNull ImageView zhIcon, @NonNull View line, @NonNull LinearLayout sxLayout,
            @NonNull LinearLayout zhLayout, @NonNull RecyclerView searchList,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView sxText,
            @NonNull TextView zhText) {
        this.rootView = rootView;
        this.sxIcon = sxIcon;
        this.zhIcon = zhIcon;
        this.llSx = sxLayout;
        this.llZh = zhLayout;
        this.rlvSearch = searchList;
        this.refreshLayout = refreshLayout;
        this.sxText = sxText;
        this.zhText = zhText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchContentFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so whenever a break leaves the labeled block it
        // names the view that was being searched for.
        int id;
        missingId: {
            // The order of these checks decides which ID the error reports; if both iv_sx and
            // tv_zh are missing, iv_sx is named because its check runs first.
            id = R.id.cl_type;
            ConstraintLayout clType = rootView.findViewById(id);
            if (clType == null) {
                break missingId;
            }

            id = R.id.iv_sx;
            ImageView sxIcon = rootView.findViewById(id);
            if (sxIcon == null) {
                break missingId;
            }

            id = R.id.iv_zh;
            ImageView zhIcon = rootView.findViewById(id);
            if (zhIcon == null) {
                break missingId;
            }

            // line is fetched as a plain View, so any widget with this ID passes; the typed
            // lookups such as ll_sx throw ClassCastException at the assignment if the layout uses
            // a different class.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_sx;
            LinearLayout sxLayout = rootView.findViewById(id);
            if (sxLayout == null) {
                break missingId;
            }

            id = R.id.ll_zh;
            LinearLayout zhLayout = rootView.findViewById(id);
            if (zhLayout == null) {
                break missingId;
            }

            id = R.id.rlvSearch;
            RecyclerView searchList = rootView.findViewById(id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_sx;
            TextView sxText = rootView.findViewById(id);
            if (sxText == null) {
                break missingId;
            }

            id = R.id.tv_zh;
            TextView zhText = rootView.findViewById(id);
            if (zhText == null) {
                break missingId;
            }

            // Reaching this line means all ten lookups returned non-null; the root cast throws
            // ClassCastException unless the layout's top view is a ConstraintLayout.
            return new SearchContentFragmentBinding((ConstraintLayout) rootView, clType, sxIcon,
                    zhIcon, line, sxLayout, zhLayout, searchList, refreshLayout, sxText, zhText);
        }
        // Only reached through a break; getResourceName turns the stored id into the full resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
