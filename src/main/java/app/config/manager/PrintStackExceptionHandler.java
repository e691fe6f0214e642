package app.config.manager;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Handler that writes uncaught coroutine failures to standard error.
 */
@p.g
public final class PrintStackExceptionHandler extends p.t.a implements CoroutineExceptionHandler {
    public PrintStackExceptionHandler(p.t.f.b b2) {
        super(b2);
    }

    @Override
    public void handleException(p.t.f fVar, Throwable th) {
        // Only prints; the failure does not propagate further.
        th.printStackTrace();
    }
}
