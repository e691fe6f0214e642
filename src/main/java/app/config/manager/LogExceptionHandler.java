/*
 * A coroutine exception handler that logs any uncaught coroutine failure through Timber at error
 * level. The caller supplies the context key.
 */
package app.config.manager;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LogExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LogExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> b2) {
        super(b2);
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext fVar, Throwable th) {
        timber.log.Timber.e(th);
    }
}
