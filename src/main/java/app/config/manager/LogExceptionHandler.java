package app.config.manager;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Same logging behaviour as the other logging handler.
 */
@p.g
public final class LogExceptionHandler extends p.t.a implements CoroutineExceptionHandler {
    public LogExceptionHandler(p.t.f.b b2) {
        super(b2);
    }

    @Override
    public void handleException(p.t.f fVar, Throwable th) {
        // Failure is logged and otherwise swallowed.
        u.a.a.d.c(th);
    }
}
