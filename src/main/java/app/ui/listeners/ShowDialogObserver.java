/*
 * Opens a new SimpleDialog over the main activity each time the observed value is true; a false
 * value does nothing.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import app.dialog.SimpleDialog;
import com.ralsalia.free.ui.MainActivity;

public final class ShowDialogObserver<T> implements Observer<T> {
    public final MainActivity activity;

    public ShowDialogObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(T value) {
        Boolean bool = (Boolean) value;
        if (bool.booleanValue()) {
            new SimpleDialog(this.activity).show();
        }
    }
}
