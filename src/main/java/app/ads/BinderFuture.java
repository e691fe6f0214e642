/*
 * Passes a connected service's binder to another thread through a one-slot blocking queue, so a
 * consumer can take from binders and wait until onServiceConnected supplies it.
 */
package app.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderFuture implements ServiceConnection {

    public boolean connected = false;
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);

    public BinderFuture(AdOptions options) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // put blocks while the single slot is full. If the thread is interrupted, the binder
            // is dropped.
            this.binders.put(service);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
