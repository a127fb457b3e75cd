/*
 * Binds item_search_hot, a LinearLayout holding heat and search text views. inflate builds the
 * tree and delegates to bind, which finds tv_heat and then tv_search and wraps them with the root.
 */
package com.teltavik.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView heat;

  @NonNull
  public final TextView search;

  public ItemSearchHotBinding(@NonNull LinearLayout rootView, @NonNull TextView heat,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.heat = heat;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the id of the failing lookup in id, so a missing tv_search yields a
    // NullPointerException naming tv_search, never tv_heat.
    missingId: {
      id = R.id.tv_heat;
      TextView heat = rootView.findViewById(id);
      if (heat == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The view passed in must itself be a LinearLayout for this cast to succeed.
      return new ItemSearchHotBinding((LinearLayout) rootView, heat, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
