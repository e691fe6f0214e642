package app.ui.listeners;

import com.ralsalia.free.ui.MainActivity;

/**
 * Coroutine started on disconnect: disconnects through the view model and shows an ad
 */
@p.g
@p.t.j.a.e(c = "com.ralsalia.free.ui.MainActivity$initListener$2$onDisconnectClick$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class DisconnectCoroutine extends p.t.j.a.h implements p.v.a.p_2 {
    public final MainActivity $this_run;

    public DisconnectCoroutine(MainActivity mainActivity, p.t.d<? super DisconnectCoroutine> completion) {
        super(2, (p.t.d) completion);
        this.$this_run = mainActivity;
    }

    @Override
    public final p.t.d<p.p_2> a(Object value, p.t.d<?> completion) {
        return (p.t.d<p.p_2>) (p.t.d) new DisconnectCoroutine(this.$this_run, (p.t.d) completion);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        p.t.d completion = (p.t.d) continuation;
        MainActivity mainActivity = this.$this_run;
        if (completion != null) {
            // Reading the context has no effect on the result. Both this path and j disconnect
            // first and then show the ad, so the two paths must stay in step.
            completion.getContext();
        }
        p.p_2 unit = p.p_2.a;
        n.i.b.d.g.R0(unit);
        mainActivity.getMainViewModel().disconnect();
        mainActivity.showAd();
        return unit;
    }

    @Override
    public final Object j(Object result) {
        // Rethrows if the previous step failed, so disconnect and showAd run only on a normal
        // resume.
        n.i.b.d.g.R0(result);
        MainActivity mainActivity = this.$this_run;
        mainActivity.getMainViewModel().disconnect();
        this.$this_run.showAd();
        return p.p_2.a;
    }
}
