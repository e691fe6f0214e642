/*
 * Zero-argument function that, when ServerActivity's lazy first reads it, asks the Koin instance
 * reachable from the activity for a ServerViewModel, with the stored owner function choosing which
 * store holds the instance.
 */
package com.ralsalia.free.ui;

import androidx.activity.ComponentActivity;

import app.viewmodel.ServerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ServerViewModelProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;
	public final Function0 viewModelFactory;

	public ServerViewModelProvider(ComponentActivity activity, Qualifier qualifier, Function0 stateProducer, Function0 ownerProducer, Function0 parametersProducer) {
		super(0);
		this.activity = activity;
		this.viewModelFactory = ownerProducer;
	}

	@Override
	public Object invoke() {
		// The nulls pass no qualifier, state or parameters, so Koin resolves its plain
		// ServerViewModel definition.
		return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(this.activity), null, null, this.viewModelFactory, JvmClassMappingKt.getKotlinClass(ServerViewModel.class), null);
	}
}
