/*
 * Forwards each animation frame's value to an ExpandableLayout as its expansion, so a running
 * animator drives the layout open or shut.
 */
package app.expand;

import android.animation.ValueAnimator;

import com.ralsalia.free.view.ExpandableLayout;

public class ExpansionListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableLayout layout;

    public ExpansionListener(ExpandableLayout layout2) {
        this.layout = layout2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values; an int animator would throw here.
        this.layout.setExpansion(((Float) animation.getAnimatedValue()).floatValue());
    }
}
