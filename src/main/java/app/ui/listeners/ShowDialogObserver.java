package app.ui.listeners;

import app.dialog.SimpleDialog;
import com.ralsalia.free.ui.MainActivity;

@p.g
public final class ShowDialogObserver<T> implements m.q.w<T> {
    public final MainActivity activity;

    public ShowDialogObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(T value) {
        // A null value would throw when unboxed. Only true shows the dialog, and each true opens a
        // new one.
        Boolean bool = (Boolean) value;
        if (bool.booleanValue()) {
            new SimpleDialog(this.activity).show();
        }
    }
}
