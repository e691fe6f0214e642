/*
 * Zero-argument function creating a new, empty ServerAdapter; ServerActivity's lazy calls its
 * shared instance once per activity.
 */
package com.ralsalia.free.ui;

import app.ui.adapter.ServerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServerAdapterFactory extends Lambda implements Function0 {
	public static final ServerAdapterFactory INSTANCE = new ServerAdapterFactory();

	public ServerAdapterFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return new ServerAdapter();
	}
}
