/*
 * Binds R.layout.popup_action_menu: inflate builds the view tree and bind looks up one
 * AppCompatImageView and two RecyclerViews by ID beneath a LinearLayout root. A binding is only
 * constructed when all three children are found, so every field is non-null once an instance
 * exists.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class PopupActionMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconMore;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewMore;

    public PopupActionMenuBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconMore, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewMore) {
        this.rootView = rootView;
        this.iconMore = iconMore;
        this.recyclerView = recyclerView;
        this.recyclerViewMore = recyclerViewMore;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupActionMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps inflate's return value as the new
        // root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.popup_action_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupActionMenuBinding bind(@NonNull View rootView) {
        // id tracks which lookup is in progress; a failed lookup breaks out of the labeled block
        // with id still set. For example, if recycler_view is absent, id equals R.id.recycler_view
        // when control reaches the throw below.
        int id;
        missingId: {
            id = R.id.iv_menu_more;
            AppCompatImageView iconMore = rootView.findViewById(id);
            if (iconMore == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_more;
            RecyclerView recyclerViewMore = rootView.findViewById(id);
            if (recyclerViewMore == null) {
                break missingId;
            }

            // All three lookups succeeded; the cast throws ClassCastException unless the layout's
            // root is a LinearLayout.
            return new PopupActionMenuBinding((LinearLayout) rootView, iconMore, recyclerView,
                    recyclerViewMore);
        }
        // getResourceName turns the stored id into the full package:type/entry name, so the
        // message ends with something like id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
