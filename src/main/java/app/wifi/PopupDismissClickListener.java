/*
 * Click handler that only dismisses the popup it was built with; the Wi-Fi list uses it for the
 * popup's close button.
 */
package app.wifi;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public PopupDismissClickListener(PopupWindow popupWindow2) {
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
