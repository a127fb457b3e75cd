package com.teltavik.read.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class that holds only its root layout.
 */
public final class ActivityKmainBinding implements ViewBinding {
/**
 * Has no constructor, bind or inflate. It holds only what is assigned to this field, and getRoot
 * returns it unchanged.
 */
@NonNull
public ConstraintLayout rootLayout;

    /**
     * Gets the root view of this binding instance.
     * <p>This is the outermost view from the surrounding layout that serves as the root of the binding hierarchy.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
