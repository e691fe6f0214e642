/*
 * Zero-argument function creating a new, empty InstalledAppAdapter; ShortcutActivity's lazy calls
 * it once per activity, on first access of the adapter.
 */
package com.ralsalia.free.ui;

import app.ui.adapter.InstalledAppAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShortcutAdapterFactory extends Lambda implements Function0 {
	public static final ShortcutAdapterFactory INSTANCE = new ShortcutAdapterFactory();

	public ShortcutAdapterFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return new InstalledAppAdapter();
	}
}
