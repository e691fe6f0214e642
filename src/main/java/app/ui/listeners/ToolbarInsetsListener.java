/*
 * Window-insets listener that sets the toolbar's top padding to the system window top inset, keeps
 * its other paddings, and returns the insets unchanged so they are not consumed here.
 */
package app.ui.listeners;

import android.view.View;
import android.view.WindowInsets;

import app.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarInsetsListener implements View.OnApplyWindowInsetsListener    {
    public final ActivityMainBinding binding;

    public ToolbarInsetsListener(ActivityMainBinding binding) {
        this.binding=binding;
    }

    // Pushes the toolbar below the status bar
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets){
        ActivityMainBinding binding=this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        View toolbar=binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        int addDimension=windowInsets.getSystemWindowInsetTop();
        // The top padding is replaced, not added to, so repeated insets do not stack: a 72 px
        // inset gives 72 px of padding each time.
        toolbar.setPadding(toolbar.getPaddingLeft(), addDimension, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        return windowInsets;
    }
}
