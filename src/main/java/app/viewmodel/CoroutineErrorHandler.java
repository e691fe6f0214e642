/*
 * Coroutine exception handler that swallows every uncaught exception it receives, so coroutines
 * that use it fail silently instead of crashing the app.
 */
package app.viewmodel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The handler is registered in the coroutine context under whatever key the caller passes in.
     */
    public CoroutineErrorHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Exceptions are deliberately ignored.
    }
}
