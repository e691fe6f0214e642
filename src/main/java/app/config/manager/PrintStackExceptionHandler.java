/*
 * A coroutine exception handler that prints the stack trace of any uncaught coroutine failure to
 * standard error, without using Timber. The caller supplies the key.
 */
package app.config.manager;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PrintStackExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public PrintStackExceptionHandler(kotlin.coroutines.CoroutineContext.Key<?> b2) {
        super(b2);
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext fVar, Throwable th) {
        th.printStackTrace();
    }
}
