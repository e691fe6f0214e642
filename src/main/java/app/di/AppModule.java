package app.di;

import n.i.b.d.g;

import org.koin.core.module.Module;

public final class AppModule {
   public static final Module appModule = g.o0(false, false, AppModuleDefinition.INSTANCE, 3);
}
