/*
 * Stand-in for the Adjust attribution SDK, which cannot be reached here: it records what it is
 * told (its settings and the app's sessions) and sends nothing.
 */
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    public static AdjustConfig config;
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        calls.add("onCreate");
    }

    public static void onResume() {
        calls.add("onResume");
    }

    public static void onPause() {
        calls.add("onPause");
    }
}
