/*
 * A horizontal row of ImageView stars, built once in the constructor from XML attributes.
 * setRating fills the first N stars and empties the rest. Each star's click handler sets the
 * rating to that star's 1-based position, then calls ratingChangeListener if one is set.
 */
package com.ralsalia.free.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsalia.free.R;

/**
 * A row of stars; tapping star N sets the rating to N and tells the listener.
 */
public class KRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChanged(int rating);
    }

    public OnRatingChangeListener ratingChangeListener;
    private final Drawable starEmpty;
    private final Drawable starFill;
    private int rating;

    public KRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KRatingBar);
        int starCount = a.getInt(R.styleable.KRatingBar_starCount, 5);
        // The default size is 36 dp converted to pixels; for example, 108 px at density 3.
        int starSize = a.getDimensionPixelSize(R.styleable.KRatingBar_starSize, Math.round(36 * getResources().getDisplayMetrics().density));
        int spacing = a.getDimensionPixelSize(R.styleable.KRatingBar_starSpacing, 0);
        starEmpty = a.getDrawable(R.styleable.KRatingBar_starEmpty);
        starFill = a.getDrawable(R.styleable.KRatingBar_starFill);
        rating = a.getInt(R.styleable.KRatingBar_rating, 0);
        a.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(starSize, starSize);
            params.setMarginEnd(spacing);
            // Copied into a final local, so each lambda keeps its own star's value, 1 for the
            // first star.
            final int value = i + 1;
            star.setOnClickListener(v -> {
                setRating(value);
                if (ratingChangeListener != null) {
                    ratingChangeListener.onRatingChanged(value);
                }
            });
            addView(star, params);
        }
        // Applies the attribute rating now that the stars exist; before the loop there would be no
        // children to update.
        setRating(rating);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        // Setting the rating from code does not call the listener; only star clicks do.
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            // A rating of 0 or below leaves every star empty; one at or above the star count fills
            // them all.
            Drawable star = i < rating ? starFill : starEmpty;
            ((ImageView) getChildAt(i)).setImageDrawable(star == null ? null : star.getConstantState().newDrawable().mutate());
        }
    }
}
