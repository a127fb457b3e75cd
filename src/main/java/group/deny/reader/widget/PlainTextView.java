package group.deny.reader.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** TextView of a chapter's plain text in the book detail list. */
public class PlainTextView extends AppCompatTextView {
  public PlainTextView(@NonNull Context context) {
    super(context);
  }

  /**
   * Used when inflated from a layout; adds nothing to AppCompatTextView.
   */
  public PlainTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
