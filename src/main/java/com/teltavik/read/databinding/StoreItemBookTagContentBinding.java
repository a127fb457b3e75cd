/*
 * Binds the store_item_book_tag_content layout, a ConstraintLayout root, to its category label,
 * rounded cover and name label. inflate creates the tree and passes its root to bind. bind
 * requires all three ids, checked in order, and throws NullPointerException naming the first one
 * absent.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundImageView;

public final class StoreItemBookTagContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final TextView name;

    /**
     * The two TextView parameters are positional, so bind must pass the category label before the
     * name label or the fields swap silently.
     */
    public StoreItemBookTagContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView storeItemBookCategory,
                                          @NonNull RoundImageView storeItemBookCover,
                                          @NonNull TextView storeItemBookName) {
        this.rootView = rootView;
        this.category = storeItemBookCategory;
        this.cover = storeItemBookCover;
        this.name = storeItemBookName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemBookTagContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and is not changed on a break, so the error path reports
        // the view that failed; for example, a missing store_item_book_name leaves id at that
        // value.
        missingId: {
            id = R.id.store_item_book_category;
            TextView storeItemBookCategory = (TextView) rootView.findViewById(id);
            if (storeItemBookCategory == null) {
                break missingId;
            }

            id = R.id.store_item_book_cover;
            RoundImageView storeItemBookCover = (RoundImageView) rootView.findViewById(id);
            if (storeItemBookCover == null) {
                break missingId;
            }

            id = R.id.store_item_book_name;
            TextView storeItemBookName = (TextView) rootView.findViewById(id);
            if (storeItemBookName == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all lookups succeed, so a root of the
            // wrong type throws ClassCastException rather than the missing-id error.
            return new StoreItemBookTagContentBinding((ConstraintLayout) rootView, storeItemBookCategory,
                    storeItemBookCover, storeItemBookName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StoreItemBookTagContentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent for layout params, but keeps the
        // return value as the layout root, which is what bind needs; addView attaches it only on
        // request.
        View root = inflater.inflate(R.layout.store_item_book_tag_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
