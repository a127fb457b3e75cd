/*
 * Gives typed access to the activity_webview layout: a LinearLayout root holding a title view and
 * a WebView. inflate builds the tree and hands it to bind. bind checks both ids before
 * constructing the binding and throws, naming the id, when either one is absent.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.teltavik.read.ui.widget.TitleView;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleView mTitleView;

    @NonNull
    public final WebView webView;

    public ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull TitleView mTitleView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.mTitleView = mTitleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here; attaching is done separately below,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set, skipping the return and reaching the
        // throw.
        missingId: {
            id = R.id.mTitleView;
            TitleView mTitleView = rootView.findViewById(id);
            if (mTitleView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after both lookups, so a root of another type raises
            // ClassCastException rather than the missing-view error.
            return new ActivityWebviewBinding((LinearLayout) rootView, mTitleView, webView);
        }
        // A missing webView gives a message ending in ":id/webView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
