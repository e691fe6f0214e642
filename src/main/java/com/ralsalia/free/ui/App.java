package com.ralsalia.free.ui;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.crypt.CryptUtils;
import com.ralsalia.free.R;
import com.tradplus.ads.open.TradPlusSdk;

import app.config.manager.ConfigDataFetch;
import app.config.manager.LogExceptionHandler;
import app.di.AppModule;
import app.ui.listeners.AdOverlayLifecycleCallbacks;
import app.ui.listeners.AppScopeHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import p.v.b.i;

import s.b.c.b;
import s.b.c.i.c;

import u.a.a;

/**
 * Application entry point that starts the SDKs, logging, dependency injection and the first config
 * fetch.
 */
public final class App extends Application {
    public static boolean initialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Adjust.onCreate(new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production"));
        TradPlusSdk.initSdk(this, getString(R.string.tp_ad_id));
        // Crypto setup runs before anything below that may read encrypted config.
        CryptUtils.init(this);

        // Plant a debug tree for logging
        a.b debugTree = new a.b();
        // Planting the tree into itself would make every log call recurse, so it is refused.
        if (debugTree == a.d) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        List forest = a.b;
        // The lock keeps the tree list and its array copy in step when trees are planted from
        // several threads.
        synchronized (forest) {
            forest.add(debugTree);
            a.c = (a.c[]) forest.toArray(new a.c[forest.size()]);
        }

        // Declares the Android context and loads the app modules
        Function1<b, Unit> appDeclaration = new Function1<b, Unit>() {
            @Override
            public Unit invoke(b koinApplication) {
                App app = App.this;
                c koinLogger = koinApplication.a_4.b_3;
                s.b.c.i.b level = s.b.c.i.b.INFO;
                if (koinLogger.c(level)) {
                    c contextLogger = koinApplication.a_4.b_3;
                    contextLogger.b(level, "[init] declare Android Context");
                }
                s.b.c.a koin = koinApplication.a_4;
                s.b.a.a.a.b contextDefinition = new s.b.a.a.a.b(app);
                int definitionCount = 0;
                // The context definition is loaded before the app module so its definitions can
                // depend on the context.
                s.b.c.a.b(koin, n.i.b.d.g.i0(n.i.b.d.g.o0(false, false, contextDefinition, 3)), false, 2);
                s.b.c.j.a appModule = AppModule.appModule;
                List modules = n.i.b.d.g.i0(appModule);
                // With info logging, the module load is timed and the definitions across all
                // scopes are counted, e.g. scopes of 3 and 5 give "loaded 8 definitions".
                if (koinApplication.a_4.b_3.c(level)) {
                    double duration = n.i.b.d.g.k0(new s.b.c.c(koinApplication, modules));
                    Iterable scopeDefinitions = koinApplication.a_4.a.a.values();

                    ArrayList<Integer> definitionSizes = new ArrayList<>(n.i.b.d.g.t(scopeDefinitions, 10));
                    for (s.b.c.n.b scopeDefinition : (Iterable<s.b.c.n.b>) scopeDefinitions) {
                        definitionSizes.add(Integer.valueOf(scopeDefinition.a_4.size()));
                    }
                    for (Number size : definitionSizes) {
                        definitionCount += size.intValue();
                    }
                    c loadLogger = koinApplication.a_4.b_3;
                    String message = "loaded " + definitionCount + " definitions - " + duration + " ms";
                    loadLogger.b(level, message);
                } else {
                    // Without info logging the module is loaded once, untimed.
                    s.b.c.a.b(koinApplication.a_4, modules, false, 2);
                }
                return Unit.INSTANCE;
            }
        };
        s.b.c.e.a koinContext = s.b.c.e.a.b;
        // Starting and configuring the container under the context lock keeps another start from
        // seeing it half set up.
        synchronized (koinContext) {
            b koinApplication = b.b();
            koinContext.a(koinApplication);
            appDeclaration.invoke(koinApplication);
            koinApplication.a();
        }

        i lifecycleRef = new i();
        // Watches activity starts and stops for the ad overlay.
        registerActivityLifecycleCallbacks(new AdOverlayLifecycleCallbacks(lifecycleRef, this));

        // Starts the config fetch in the app-wide scope; its errors go to the logging handler and
        // do not crash startup.
        n.i.b.d.g.f0(AppScopeHolder.appScope, new LogExceptionHandler(CoroutineExceptionHandler.a.a), null, new ConfigDataFetch(null), 2, null);
    }
}
