/*
 * Builds the ConfigService implementation from the unnamed Retrofit single, so its calls use the
 * default client, base URL and Gson converter.
 */
package app.di;

import app.config.api.ConfigService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class ConfigApiProvider extends Lambda implements Function2 {
   public static final ConfigApiProvider INSTANCE = new ConfigApiProvider();

   public ConfigApiProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      Retrofit retrofit = receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
      // Retrofit.create returns a proxy that turns each service method into an HTTP call.
      return retrofit.create(ConfigService.class);
   }
}
