package testing;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

/**
 * A test in the app as Robolectric starts it: the App, with its Koin, for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void stopApp() {
        DefaultContextExtKt.stopKoin();
    }
}
