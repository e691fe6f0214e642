/*
 * Supplies the single EncryptGzipInterceptor that both HTTP clients add after their logging
 * interceptor.
 */
package app.di;

import app.config.interceptor.EncryptGzipInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HeaderInterceptorProvider extends Lambda implements Function2 {
   public static final HeaderInterceptorProvider INSTANCE = new HeaderInterceptorProvider();

   public HeaderInterceptorProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      // Takes nothing from the scope; the constructor needs no arguments.
      return new EncryptGzipInterceptor();
   }
}
