/*
 * Binds the search_red_content layout, a ConstraintLayout root, to typed references for a category
 * label, a rounded cover, a name label and a rank label. inflate builds the view tree and hands
 * its root to bind. bind looks up each required id in a fixed order and then either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundImageView;

public final class SearchRedContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tvRank;

    /**
     * Parameters are positional and three share the TextView type, so bind must pass them in
     * exactly this order: swapping two TextViews still compiles but crosses the fields.
     */
    public SearchRedContentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bookItem2Guideline,
                                   @NonNull TextView storeItemBookCategory,
                                   @NonNull RoundImageView storeItemBookCover, @NonNull TextView storeItemBookName,
                                   @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.category = storeItemBookCategory;
        this.cover = storeItemBookCover;
        this.name = storeItemBookName;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchRedContentBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out to the shared error path below. Because id is reassigned
        // before each lookup, it still holds the failing id, so a missing store_item_book_cover
        // leaves id at R.id.store_item_book_cover and that name ends up in the message.
        missingId: {
            id = R.id._book_item_2_guideline;
            Guideline bookItem2Guideline = (Guideline) rootView.findViewById(id);
            if (bookItem2Guideline == null) {
                break missingId;
            }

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

            id = R.id.tv_rank;
            TextView tvRank = (TextView) rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
            // another type throws ClassCastException here.
            return new SearchRedContentBinding((ConstraintLayout) rootView, bookItem2Guideline, storeItemBookCategory,
                    storeItemBookCover, storeItemBookName, tvRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchRedContentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it
        // while keeping the tree detached, and bind always gets the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.search_red_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
