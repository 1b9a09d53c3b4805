package com.mivedor.ttm.listener;

import android.support.v4.app.FragmentActivity;

/**
 * Takes the activity's back step through its fragment manager.
 */
public class BaseBackPressedListener implements OnBackPressedListener {

    private final FragmentActivity activity;

    public BaseBackPressedListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBack() {
        activity.getSupportFragmentManager().popBackStack();
    }
}
