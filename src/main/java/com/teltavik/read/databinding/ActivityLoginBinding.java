package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

/**
 * A view binding class for the layout file {@code R.layout.activity_login}.
 *
 * <p>Provides type-safe view references and their initialization, eliminating the need for {@code findViewById} calls.
 */
public final class ActivityLoginBinding implements ViewBinding {
/**
 * Root of the bound hierarchy. The view given to bind must be a LinearLayout.
 */
@NonNull
public final LinearLayout rootLayout;

/**
 * The view with ID {@code bottomTip} in the layout.
 * <p>Original ID: R.id.bottomTip
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView bottomTip;

/**
 * The view with ID {@code getCodeBt} in the layout.
 * <p>Original ID: R.id.getCodeBt
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView getCodeButton;

/**
 * The view with ID {@code iv_back} in the layout.
 * <p>Original ID: R.id.iv_back
 * <p>View type: {@code ImageView}
 */
@NonNull
public final ImageView backIcon;

/**
 * The view with ID {@code iv_chose} in the layout.
 * <p>Original ID: R.id.iv_chose
 * <p>View type: {@code ImageView}
 */
@NonNull
public final ImageView chooseIcon;

/**
 * The view with ID {@code mLoginBtn} in the layout.
 * <p>Original ID: R.id.mLoginBtn
 * <p>View type: {@code TextView}
 */
@NonNull
public final TextView loginButton;

/**
 * The view with ID {@code mLoginCodeEt} in the layout.
 * <p>Original ID: R.id.mLoginCodeEt
 * <p>View type: {@code EditText}
 */
@NonNull
public final EditText loginCodeEdit;

/**
 * The view with ID {@code mLoginTelEt} in the layout.
 * <p>Original ID: R.id.mLoginTelEt
 * <p>View type: {@code EditText}
 */
@NonNull
public final EditText loginTelEdit;

/**
 * The view with ID {@code wechatLoginIv} in the layout.
 * <p>Original ID: R.id.wechatLoginIv
 * <p>View type: {@code ImageView}
 */
@NonNull
public final ImageView wechatLoginIcon;

/**
 * submitLayout, telLayout and qqLoginIcon are accepted but not kept in fields.
 */
public ActivityLoginBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull TextView bottomTip,
        @NonNull TextView getCodeButton,
        @NonNull ImageView backIcon,
        @NonNull ImageView chooseIcon,
        @NonNull LinearLayout submitLayout,
        @NonNull TextView loginButton,
        @NonNull EditText loginCodeEdit,
        @NonNull EditText loginTelEdit,
        @NonNull LinearLayout telLayout,
        @NonNull ImageView qqLoginIcon,
        @NonNull ImageView wechatLoginIcon) {
        this.rootLayout = rootLayout;
        this.bottomTip = bottomTip;
        this.getCodeButton = getCodeButton;
        this.backIcon = backIcon;
        this.chooseIcon = chooseIcon;
        this.loginButton = loginButton;
        this.loginCodeEdit = loginCodeEdit;
        this.loginTelEdit = loginTelEdit;
        this.wechatLoginIcon = wechatLoginIcon;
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
    public static ActivityLoginBinding bind(@NonNull View view) {
            // Holds the ID currently being looked up, so after a break it names the first absent
            // view.
            int id;
        TextView bottomTip;
        TextView getCodeButton;
        ImageView backIcon;
        ImageView chooseIcon;
        LinearLayout submitLayout;
        TextView loginButton;
        EditText loginCodeEdit;
        EditText loginTelEdit;
        LinearLayout telLayout;
        ImageView qqLoginIcon;
        ImageView wechatLoginIcon;
// All eleven IDs are required in this order. The ll_submit, mLoginTelLl and qqLoginIv views are
// not exposed but still make bind throw if missing.
missingId: {
            id = R.id.bottomTip;
            bottomTip = view.findViewById(id);
            if (bottomTip == null) {
                break missingId;
            }
            id = R.id.getCodeBt;
            getCodeButton = view.findViewById(id);
            if (getCodeButton == null) {
                break missingId;
            }
            id = R.id.iv_back;
            backIcon = view.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.iv_chose;
            chooseIcon = view.findViewById(id);
            if (chooseIcon == null) {
                break missingId;
            }
            // Typed as LinearLayout, so a different view type under this ID throws
            // ClassCastException rather than being reported as missing.
            id = R.id.ll_submit;
            submitLayout = view.findViewById(id);
            if (submitLayout == null) {
                break missingId;
            }
            id = R.id.mLoginBtn;
            loginButton = view.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.mLoginCodeEt;
            loginCodeEdit = view.findViewById(id);
            if (loginCodeEdit == null) {
                break missingId;
            }
            id = R.id.mLoginTelEt;
            loginTelEdit = view.findViewById(id);
            if (loginTelEdit == null) {
                break missingId;
            }
            id = R.id.mLoginTelLl;
            telLayout = view.findViewById(id);
            if (telLayout == null) {
                break missingId;
            }
            id = R.id.qqLoginIv;
            qqLoginIcon = view.findViewById(id);
            if (qqLoginIcon == null) {
                break missingId;
            }
            id = R.id.wechatLoginIv;
            wechatLoginIcon = view.findViewById(id);
            if (wechatLoginIcon == null) {
                break missingId;
            }
            // Throws ClassCastException if the root of the layout is not a LinearLayout. This runs
            // after all lookups succeed.
            return new ActivityLoginBinding((LinearLayout) view, bottomTip, getCodeButton, backIcon, chooseIcon, submitLayout, loginButton, loginCodeEdit, loginTelEdit, telLayout, qqLoginIcon, wechatLoginIcon);
        }

        // Resolves the numeric ID to its full resource name for the exception text.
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
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
                        // The root is returned unattached, without parent layout params.
                        return ActivityLoginBinding.inflate(inflater, null, false);
                }

/**
 * Inflates a new view hierarchy from the layout resource and binds views.
 *
 * <p>Inflates the view hierarchy from {@code R.layout.activity_login} and then initializes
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
    public static ActivityLoginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attachment is a separate step below.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        // A missing view throws after the root is already added to parent.
        return ActivityLoginBinding.bind(root);
    }

    /**
     * Gets the root view of this binding instance.
     * <p>This is the outermost view from the surrounding layout that serves as the root of the binding hierarchy.
     *
     * @return The root view of the inflated layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
