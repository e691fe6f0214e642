package vpn.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hooks that run before and after the SDK sets itself up at process start.
 */
public final class SdkInitializer {
    public interface InitCallback {
        void onInit(Context context);
    }

    public static boolean initialized;
    public static List<InitCallback> beforeInitCallbacks = new ArrayList<>();
    public static List<InitCallback> afterInitCallbacks = new ArrayList<>();

    private SdkInitializer() {
    }

    /**
     * Runs in list order on the caller's thread. A callback that throws stops the ones after it.
     */
    public static void runCallbacks(List<InitCallback> callbacks, Context context) {
        for (InitCallback callback : callbacks) {
            callback.onInit(context);
        }
    }
}
