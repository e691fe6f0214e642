package app.di;

import app.config.interceptor.EncryptGzipInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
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
      TimeUnit unit = TimeUnit.SECONDS;
      // timeouts of 120 seconds
      builder.z = Util.checkDuration("timeout", 120L, unit);
      builder.b(120L, unit);
      builder.x = Util.checkDuration("timeout", 120L, unit);
      builder.w = Util.checkDuration("timeout", 120L, unit);
      builder.a((Interceptor) receiver.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
      builder.a((Interceptor) receiver.get(Reflection.getOrCreateKotlinClass(EncryptGzipInterceptor.class), null, null));
      return new OkHttpClient(builder);
   }
}
