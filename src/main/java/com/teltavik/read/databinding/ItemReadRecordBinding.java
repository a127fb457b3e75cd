/*
 * Binds the item_read_record layout. inflate builds the view tree and hands it to bind, which
 * finds the book-name, read-time and remove text views by id and wraps them together with the
 * ConstraintLayout root.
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

public final class ItemReadRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView readTime;

  public ItemReadRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookName,
      @NonNull TextView readTime, @NonNull TextView remove) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.readTime = readTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and the root
    // is added only when asked, so bind always receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_read_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id, and the code after the block
    // resolves it to a name for the exception; the lookups run in the order book name, read time,
    // remove.
    missingId: {
      id = R.id.tv_book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tv_read_time;
      TextView readTime = rootView.findViewById(id);
      if (readTime == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemReadRecordBinding((ConstraintLayout) rootView, bookName, readTime, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
