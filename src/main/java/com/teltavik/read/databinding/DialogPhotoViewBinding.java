/*
 * Binds a dialog whose ConstraintLayout root holds one PhotoView. bind finds that view by ID and
 * returns both references, or throws a NullPointerException naming the ID when it is absent.
 */
package com.teltavik.read.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.image.PhotoView;

public final class DialogPhotoViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PhotoView photoView;

    public DialogPhotoViewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a fully populated binding or throws, and never returns null.
     */
    @NonNull
    public static DialogPhotoViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only required child, so an early exit from the block always reports this
            // photo_view ID.
            id = R.id.photo_view;
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root that is not a
            // ConstraintLayout throws ClassCastException after the PhotoView was found.
            return new DialogPhotoViewBinding((ConstraintLayout) rootView, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
