/*
 * Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime), which the registry
 * does not serve: a generated binding's access to its root view.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
