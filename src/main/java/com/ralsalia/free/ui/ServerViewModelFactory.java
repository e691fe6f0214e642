/*
 * Produces the owner ServerViewModelProvider passes to Koin: a new ViewModelOwner per call, built
 * from the captured activity's current store, so the server view model lives as long as that
 * store.
 */
package com.ralsalia.free.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

// Wraps the activity's view model store as the view model owner
public final class ServerViewModelFactory extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ServerViewModelFactory(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		ComponentActivity componentActivity = this.activity;
		ViewModelStore viewModelStore = componentActivity.getViewModelStore();
		return new ViewModelOwner(viewModelStore, componentActivity);
	}
}
