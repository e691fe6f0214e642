/*
 * Sets up process-wide services once when the application is created, before any activity: the
 * Adjust and TradPlus SDKs and the crypto helper, debug logging with Timber, the Koin container
 * with the app module, a lifecycle callback registered for every activity, and a background fetch
 * of remote config data. Later screens depend on this order, for example on Koin already running
 * when they resolve view models.
 */
package com.ralsalia.free.ui;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.crypt.CryptUtils;
import com.ralsalia.free.R;
import com.tradplus.ads.open.TradPlusSdk;

import app.config.manager.ConfigDataFetchKt;
import app.config.manager.LogExceptionHandler;
import app.di.AppModule;
import app.ui.listeners.AdOverlayLifecycleCallbacks;
import app.ui.listeners.AppScopeHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;

import timber.log.Timber;

public final class App extends Application {
    // True at launch, so that the launch itself is not taken for a return from the background.
    public static boolean initialized = true;

    @Override
    public void onCreate() {
        super.onCreate();
        Adjust.onCreate(new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production"));
        TradPlusSdk.initSdk(this, getString(R.string.tp_ad_id));
        CryptUtils.init(this);

        // Plant a debug tree for logging
        Timber.plant(new Timber.DebugTree());

        // Declares the Android context and loads the app modules
        DefaultContextExtKt.startKoin(koinApplication -> {
            KoinExtKt.androidContext(koinApplication, App.this);
            koinApplication.modules(AppModule.appModule);
            return Unit.INSTANCE;
        });

        // A mutable int box, starting at 0, handed to the lifecycle callbacks so a value they
        // write persists between separate activity events.
        Ref.IntRef lifecycleRef = new Ref.IntRef();
        registerActivityLifecycleCallbacks(new AdOverlayLifecycleCallbacks(lifecycleRef, this));

        // Launched in the app-wide scope, so onCreate returns without waiting for the fetch;
        // uncaught failures of that coroutine go to the given exception handler.
        BuildersKt.launch(AppScopeHolder.appScope, new LogExceptionHandler(CoroutineExceptionHandler.Key), CoroutineStart.DEFAULT,
                (scope, continuation) -> ConfigDataFetchKt.getConfigData(continuation));
    }
}
