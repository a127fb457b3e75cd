/*
 * Full-screen loading dialog whose "加载中" text cycles through zero to three trailing dots. create
 * inflates view_loading into a dialog with the loading_dialog style. onCreate finds the text view
 * and makes a main-looper Handler. show posts the self-repeating dotsRunnable on that handler, and
 * dismiss removes it. Dialog.show runs onCreate on first display, so handler exists before it is
 * used.
 */
package app.ui.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.reader.ppxs.R;

public class LoadingDialog extends Dialog {

    public TextView messageView;
    public Handler handler;

    /**
     * Updates the text first, then queues itself again 400 ms later, so it keeps running until
     * dismiss removes it.
     */
    public Runnable dotsRunnable = new Runnable() {
        public String dots = "";

        @Override
        public void run() {
            messageView.setText("加载中" + dots);

            // re-schedule ourselves to continue the animation
            handler.postDelayed(this, 400);

            // Cycles "" → "." → ".." → "..." → "" again, so one full cycle takes 4 × 400 ms = 1.6
            // s.
            dots = dots.length() == 0 ? "." :
                    dots.length() == 1 ? ".." :
                            dots.length() == 2 ? "..." : "";
        }
    };

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 快速获得Dialog对象
     * @param context 上下文
     * @return 实例化dialog对象
     */
    public static LoadingDialog create(Activity context) {
        ConstraintLayout layout = (ConstraintLayout) View.inflate(context, R.layout.view_loading, null);
        LoadingDialog dialog = new LoadingDialog(context,R.style.loading_dialog);
        dialog.setContentView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Without this, the runnable would keep reposting itself every 400 ms after the dialog is
        // gone.
        handler.removeCallbacks(dotsRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = findViewById(R.id.tv_loading);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void show() {
        super.show();
        handler.post(dotsRunnable);
    }
}
