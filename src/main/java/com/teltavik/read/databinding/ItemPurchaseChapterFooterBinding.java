/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout: a balance text
 * view and a pay RoundTextView. The static bind method looks up each child by resource id in a
 * fixed order and passes the results to the constructor, and getRoot returns the root that bind
 * cast from its argument.
 */
package com.teltavik.read.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.reader.ppxs.R;
import com.csdn.roundview.RoundTextView;

public final class ItemPurchaseChapterFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RoundTextView tvPay;

  public ItemPurchaseChapterFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balance, @NonNull RoundTextView tvPay, @NonNull TextView title) {
    this.rootView = rootView;
    this.balance = balance;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseChapterFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found; for example, if tv_pay is absent, id equals R.id.tv_pay
    // when the block exits.
    missingId: {
      id = R.id.tv_balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      RoundTextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemPurchaseChapterFooterBinding((ConstraintLayout) rootView, balance, tvPay,
          title);
    }
    // Turns the failing id into its resource name so the exception message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
