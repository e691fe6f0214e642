/*
 * Consent screen: the container gets an insets listener and a click listener, the agree button a
 * listener holding this activity, and the scroll view is scrolled by a posted runnable; back
 * presses do nothing.
 */
package com.ralsalia.free.ui;

import app.databinding.PrivacyBinding;
import app.di.BaseBindingActivity;
import app.ui.listeners.ExitAppListener;
import app.ui.listeners.PrivacyAgreeListener;
import app.ui.listeners.ScrollDownRunnable;
import app.ui.listeners.TopInsetPaddingListener;

public final class PrivacyActivity extends BaseBindingActivity<PrivacyBinding> {

    @Override
    public void initViews() {
        ((PrivacyBinding) binding).container.setOnApplyWindowInsetsListener(TopInsetPaddingListener.INSTANCE);
        ((PrivacyBinding) binding).container.setOnClickListener(ExitAppListener.INSTANCE);
        ((PrivacyBinding) binding).agreeButton.setOnClickListener(new PrivacyAgreeListener(this));
        ((PrivacyBinding) binding).scrollView.post(new ScrollDownRunnable(this));
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
