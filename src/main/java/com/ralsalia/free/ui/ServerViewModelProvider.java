package com.ralsalia.free.ui;

import androidx.activity.ComponentActivity;

import app.viewmodel.ServerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import p.v.b.l_2;

/**
 * Resolves ServerViewModel for the activity through the injection container on first access.
 */
public final class ServerViewModelProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;
	public final Function0 viewModelFactory;

	/**
	 * Only the activity and owner producer are kept; the qualifier, state and parameter producers
	 * are dropped, so passing them has no effect.
	 */
	public ServerViewModelProvider(ComponentActivity activity, s.b.c.l.a qualifier, Function0 stateProducer, Function0 ownerProducer, Function0 parametersProducer) {
		super(0);
		this.activity = activity;
		this.viewModelFactory = ownerProducer;
	}

	@Override
	public Object invoke() {
		return n.i.b.d.g.R(this.activity, null, null, this.viewModelFactory, l_2.a(ServerViewModel.class), null);
	}
}
