/*
 * A container whose measured size along one axis is its full size times expansion, a value from 0
 * (collapsed) to 1 (expanded). setExpanded either jumps straight to the end value or runs a
 * ValueAnimator from the current expansion, whose updates reach setExpansion through
 * ExpansionListener. setExpansion also shifts the children back by part of their size, scaled by
 * parallax, and requests a new layout.
 */
package com.ralsalia.free.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.ralsalia.free.R;

import app.expand.ExpansionListener;

/**
 * A container that shows its content fully (expanded) or not at all (collapsed), and animates
 * between the two by the fraction of its content's size that it shows.
 */
public class ExpandableLayout extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int duration;
    private final float parallax;
    private final int orientation;
    private boolean expanded;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, 300);
        expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
        expansion = expanded ? 1f : 0f;
        orientation = a.getInt(R.styleable.ExpandableLayout_android_orientation, VERTICAL);
        // Clamped to the range 0 to 1; for example, 1.5 becomes 1. A value of 0 keeps the children
        // still while the box shrinks.
        parallax = Math.max(0f, Math.min(1f, a.getFloat(R.styleable.ExpandableLayout_el_parallax, 1f)));
        a.recycle();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    /**
     * The flag changes at once, before any animation ends, so isExpanded reports the target rather
     * than what is on screen.
     */
    public void setExpanded(boolean expand, boolean animate) {
        expanded = expand;
        float target = expand ? 1f : 0f;
        // Cancelling the old animator lets the new one start from the current expansion, so
        // reversing halfway continues from where it stopped.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ExpansionListener(this));
        animator.start();
    }

    public void setExpansion(float expansion) {
        // An unchanged value skips the translation and layout work.
        if (this.expansion == expansion) {
            return;
        }
        this.expansion = expansion;
        // For example, expansion 0.25 with parallax 1 gives offset 0.75, moving a 200 px tall
        // child up by 150 px; parallax 0 leaves children in place.
        float offset = (1 - expansion) * parallax;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (orientation == HORIZONTAL) {
                child.setTranslationX(-child.getWidth() * offset);
            } else {
                child.setTranslationY(-child.getHeight() * offset);
            }
        }
        requestLayout();
    }

    public float getExpansion() {
        return expansion;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (orientation == HORIZONTAL) {
            // Rounded to whole pixels; for example, width 301 at expansion 0.5 gives 151, since
            // 150.5 rounds up.
            setMeasuredDimension(Math.round(width * expansion), height);
        } else {
            setMeasuredDimension(width, Math.round(height * expansion));
        }
    }
}
