package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider extends Lambda implements Function2 {
   public static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

   public LoggingInterceptorProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
      interceptor.setLevel(level);
      return interceptor;
   }
}
