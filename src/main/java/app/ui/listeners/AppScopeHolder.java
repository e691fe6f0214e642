/*
 * Holds one process-wide coroutine scope built on a SupervisorJob, so a failing child coroutine
 * does not cancel the scope or its sibling coroutines.
 */
package app.ui.listeners;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class AppScopeHolder {
    public static final CoroutineScope appScope;

    static {
        CoroutineContext context = SupervisorKt.SupervisorJob(null);
        appScope = CoroutineScopeKt.CoroutineScope(context);
    }
}
