/*
 * Shows the about screen: the bound toolbar becomes the action bar with an up arrow, the version
 * and contact lines are filled from string resources plus a fixed version literal, and pressing
 * the up arrow closes the screen.
 */
package com.ralsalia.free.ui;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.databinding.AboutBinding;
import app.di.BaseBindingActivity;

import com.ralsalia.free.R;

public final class AboutActivity extends BaseBindingActivity<AboutBinding> {

    @Override
    public void initViews() {
        setSupportActionBar(((AboutBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // is actually present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((AboutBinding) binding).versionText.setText(getString(R.string.current_version) + ": " + "1.2.7");
        ((AboutBinding) binding).contactText.setText(getString(R.string.contact_us) + ": " + getString(R.string.app_email));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
