/*
 * Zero-argument function returning the view model store of the captured activity; ShortcutActivity
 * gives it to ViewModelLazy so its view model is kept in that store.
 */
package com.ralsalia.free.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view model store
public final class ShortcutStoreProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ShortcutStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		ViewModelStore store = this.activity.getViewModelStore();
		return store;
	}
}
