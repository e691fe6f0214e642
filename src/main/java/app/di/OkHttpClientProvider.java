/*
 * Builds the unnamed OkHttpClient, which keeps OkHttp's default timeouts and adds the two shared
 * interceptor singles.
 */
package app.di;

import app.config.interceptor.EncryptGzipInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.scope.Scope;

public final class OkHttpClientProvider extends Lambda implements Function2 {
   public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

   public OkHttpClientProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Application interceptors run in the order they are added. Logging therefore sees each
      // request before the encrypt-gzip interceptor runs, and sees each response after that
      // interceptor returns it.
      builder.addInterceptor((Interceptor) receiver.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
      builder.addInterceptor((Interceptor) receiver.get(Reflection.getOrCreateKotlinClass(EncryptGzipInterceptor.class), null, null));
      return builder.build();
   }
}
