/*
 * A coroutine exception handler that sends any uncaught coroutine failure to Timber.e. The caller
 * supplies the context key.
 */
package app.config.manager;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class TimberExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public TimberExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> b2) {
        super(b2);
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext fVar, Throwable th) {
        timber.log.Timber.e(th);
    }
}
