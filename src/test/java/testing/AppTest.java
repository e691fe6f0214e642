package testing;

import com.module.vpncore.provider.VpnSdkProvider;
import com.ralsalia.free.ui.App;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A test in the app as Robolectric starts it: the App, with its Koin, for each test, and the
 * content providers of the manifest, which Android creates at start and Robolectric leaves to
 * the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startProcess() {
        // A new process: the launch is not a return from the background.
        App.initialized = true;
        // Registers the provider under the authority the app uses to reach it.
        Robolectric.setupContentProvider(VpnSdkProvider.class, "com.ralsalia.free.vpnsdk");
    }

    @After
    public void stopApp() {
        // Koin refuses to start while a context is running, so it is stopped before the next
        // test's App starts it again.
        DefaultContextExtKt.stopKoin();
    }
}
