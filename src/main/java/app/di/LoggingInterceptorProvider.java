/*
 * Builds the shared HTTP logging interceptor and sets its level from whether the installed app is
 * debuggable.
 */
package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.scope.Scope;

public final class LoggingInterceptorProvider extends Lambda implements Function2 {
   public static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

   public LoggingInterceptorProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      // Resolved from the Koin scope when this provider runs, which for a single happens once.
      Context context = ((Scope) scope).get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
      // Bodies and headers go to the log only in a debuggable build.
      boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
      // Example: a debug build has FLAG_DEBUGGABLE set, so the AND is nonzero and the level is
      // BODY. A release build gives 0, so the level is NONE and nothing is logged.
      HttpLoggingInterceptor.Level level = debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
      interceptor.setLevel(level);
      return interceptor;
   }
}
