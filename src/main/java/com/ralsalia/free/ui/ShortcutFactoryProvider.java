/*
 * Zero-argument function returning, on each call, the default view model factory of the activity
 * it captured; ShortcutActivity gives it to ViewModelLazy as the source of that factory.
 */
package com.ralsalia.free.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view model factory
public final class ShortcutFactoryProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ShortcutFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
		return factory;
	}
}
