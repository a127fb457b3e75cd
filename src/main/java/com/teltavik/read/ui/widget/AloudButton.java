package com.teltavik.read.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Floating read-aloud button over the main tabs. It shows the audio state of the book being read
 * aloud: selected while playing.
 */
public class AloudButton extends FrameLayout {
  public AloudButton(@NonNull Context context) {
    super(context);
  }

  public AloudButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /** state: 0 when nothing is read aloud, 1 while playing. */
  public void updateState(int state) {
    // Any state other than 1 unselects the button.
    setSelected(state == 1);
  }

  public void reset() {
    // Shows the idle state, as when nothing is read aloud.
    updateState(0);
  }
}
