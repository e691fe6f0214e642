/*
 * Checks two custom views under Robolectric, each inflated into an activity that JUnit builds anew
 * for every test. Tapping a child of the rating bar from the rate dialog layout reports that
 * star's rating to the listener, and the bar keeps it. The expandable answer in the FAQ layout
 * goes from zero height to full expansion and back. After each animated change, the main looper's
 * clock moves on 400 ms and the layout is measured again, so the heights read are those at the end
 * of the animation.
 */
package com.ralsalia.free.view;

import testing.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.ralsalia.free.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.FaqBinding;

public class ViewsTest extends AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tappingAStarReportsItsRating() {
        // The theme is set before inflating, so that the theme attributes the layout refers to
        // resolve against AppTheme.
        activity.setTheme(R.style.AppTheme);
        KRatingBar bar = (KRatingBar) LayoutInflater.from(activity).inflate(R.layout.dialog_rate, null).findViewById(R.id.ratingBar);
        List<Integer> ratings = new ArrayList<>();
        bar.ratingChangeListener = ratings::add;

        assertEquals(5, bar.getChildCount());
        // Child index 2 is the third star, so the rating reported and kept is 3: the index plus
        // one.
        bar.getChildAt(2).performClick();

        assertEquals(List.of(3), ratings);
        assertEquals(3, bar.getRating());
    }

    @Test
    public void expandableLayoutExpandsAndCollapsesWithItsContent() {
        activity.setTheme(R.style.AppTheme);
        FaqBinding binding = FaqBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        ExpandableLayout answer = binding.answerOne;
        // The view is measured before the first height check, since a view never measured also
        // reads 0 and would pass without proving anything.
        measure(binding.getRoot());
        assertFalse(answer.isExpanded());
        assertEquals(0, answer.getMeasuredHeight());

        answer.setExpanded(true, true);
        // Moves the main looper's clock on 400 ms so the expand animation, which runs on the main
        // thread, finishes before the next measure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        measure(binding.getRoot());
        assertTrue(answer.isExpanded());
        // A delta of 0 requires the expansion to be exactly 1, fully open.
        assertEquals(1f, answer.getExpansion(), 0f);
        assertTrue(answer.getMeasuredHeight() > 0);

        answer.collapse();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        measure(binding.getRoot());
        assertFalse(answer.isExpanded());
        assertEquals(0, answer.getMeasuredHeight());
    }

    private static void measure(View root) {
        // The width is exact and the height is at most 4000, so the root takes its content's
        // height, which layout then uses as is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }
}
