package com.zalratec.utils.img;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts screens for a result on behalf of an activity: a fragment without a view is attached to
 * it, and the results that reach that fragment go to its callback.
 */
public class Act4Result {

    private static final String TAG = "Act4Result";

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * The activity's assist fragment, added on first use.
     */
    public static AssistFragment attach(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        AssistFragment fragment = (AssistFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AssistFragment();
            // commitNow adds it at once, so an attach right after finds it by tag instead of
            // adding a second one; it throws once the activity's state is saved.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class AssistFragment extends Fragment {

        /**
         * Kept only in memory: after the fragment is recreated it is null until set again, and
         * results meanwhile are dropped.
         */
        public Callback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
