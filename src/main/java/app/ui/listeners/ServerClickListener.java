/*
 * Server-row click handler on MainActivity that opens ServerActivity with request code 1000. It
 * does nothing while the connect state is CONNECTING or when less than 1000 ms have passed since
 * connectStartTime.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ralsalia.free.ui.MainActivity;
import com.ralsalia.free.ui.ServerActivity;

import vpn.core.connection.state.ConnectState;
import kotlin.jvm.internal.Intrinsics;

public final class ServerClickListener implements View.OnClickListener   {
    public final MainActivity activity;

    public ServerClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view){
        MainActivity mainActivity= this.activity;
        final int REQUEST_SERVER_LIST=1000;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        // Server list is not opened while a connection is being made
        if (System.currentTimeMillis()-mainActivity.connectStartTime>=1000L
                && mainActivity.getMainViewModel().getConnectStateLiveData().getValue() != ConnectState.CONNECTING) {
            mainActivity.startActivityForResult(new Intent(mainActivity, ServerActivity.class), REQUEST_SERVER_LIST);
            // The time is stamped after opening, so a second tap within a second does nothing; the
            // repair button, which shares this field, is blocked as well.
            mainActivity.connectStartTime=System.currentTimeMillis();
        }
    }

}
