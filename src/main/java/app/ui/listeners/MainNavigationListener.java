/*
 * Drawer navigation listener that passes each selected item to
 * MainActivity.onNavigationItemSelected and returns its result, which tells NavigationView whether
 * to show the item as selected.
 */
package app.ui.listeners;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.ralsalia.free.ui.MainActivity;

public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item){
               return activity.onNavigationItemSelected(item);
    }
}
