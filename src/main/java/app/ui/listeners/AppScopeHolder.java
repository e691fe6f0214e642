package app.ui.listeners;

import core.util.CoroutineHelpers;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Process-wide coroutine scope built once on class load.
 */
public final class AppScopeHolder {
    public static final CoroutineScope appScope;

    static {
        CoroutineContext context = CoroutineHelpers.defaultContext(null, 1);
        // Adds a Job when the context has none
        appScope = new ContextScope(context.get(Job.Key) == null ? context.plus(new JobImpl(null)) : context);
    }
}
