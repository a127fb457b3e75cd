package app.reader.base.ui.scroll;

import android.view.View;

/**
 * Scrolls a view sideways a step at a time while started, back to its start once it can go no
 * further.
 */
public class AutoScroller {
    /**
     * Also the delay before the first step.
     */
    private static final long INTERVAL = 3000L;

    private final View view;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (view.canScrollHorizontally(1)) {
                // A quarter of the width per step, e.g. 270 px every 3 s for a 1080 px view.
                view.scrollBy(view.getWidth() / 4, 0);
            } else {
                view.scrollTo(0, 0);
            }
            // The tick reposts itself; only stop ends the loop.
            view.postDelayed(this, INTERVAL);
        }
    };

    public AutoScroller(View view) {
        this.view = view;
    }

    public void start() {
        // A second start would post a second tick and double the speed.
        if (running) {
            return;
        }
        running = true;
        view.postDelayed(tick, INTERVAL);
    }

    public void stop() {
        running = false;
        view.removeCallbacks(tick);
    }
}
