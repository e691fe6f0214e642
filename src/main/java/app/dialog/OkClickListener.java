/*
 * Dismisses the dialog passed to the constructor when the view this listener is set on is clicked.
 */
package app.dialog;

import android.view.View;

/**
 * The notice's OK: closes it.
 */
public final class OkClickListener implements View.OnClickListener {
    public final SimpleDialog dialog;

    public OkClickListener(SimpleDialog simpleDialog) {
        this.dialog = simpleDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
