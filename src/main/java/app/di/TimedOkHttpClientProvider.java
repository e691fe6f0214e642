/*
 * Builds the "okhttp_time" OkHttpClient. It uses the same two shared interceptors as the default
 * client, but with longer timeouts.
 */
package app.di;

import app.config.interceptor.EncryptGzipInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.scope.Scope;

public final class TimedOkHttpClientProvider extends Lambda implements Function2 {
   public static final TimedOkHttpClientProvider INSTANCE = new TimedOkHttpClientProvider();

   public TimedOkHttpClientProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      // timeouts of 120 seconds
      builder.callTimeout(120L, unit);
      builder.connectTimeout(120L, unit);
      builder.readTimeout(120L, unit);
      builder.writeTimeout(120L, unit);
      // Same interceptor singles in the same order as the unnamed client, so logging and
      // encrypt-gzip behave alike on both clients.
      builder.addInterceptor((Interceptor) receiver.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
      builder.addInterceptor((Interceptor) receiver.get(Reflection.getOrCreateKotlinClass(EncryptGzipInterceptor.class), null, null));
      return builder.build();
   }
}
