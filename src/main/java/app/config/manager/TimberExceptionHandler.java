package app.config.manager;

import kotlinx.coroutines.CoroutineExceptionHandler;

@p.g
public final class TimberExceptionHandler extends p.t.a implements CoroutineExceptionHandler {
    /**
     * Key passed straight through to the base context element.
     */
    public TimberExceptionHandler(p.t.f.b b2) {
        super(b2);
    }

    @Override
    public void handleException(p.t.f fVar, Throwable th) {
        // Coroutine failures are only logged, not rethrown.
        u.a.a.d.c(th);
    }
}
