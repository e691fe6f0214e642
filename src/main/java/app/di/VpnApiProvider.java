/*
 * Builds VpnServerService from the unnamed Retrofit. It shares that Retrofit's default-timeout
 * client, base URL and converter with ConfigService.
 */
package app.di;

import app.config.api.VpnServerService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class VpnApiProvider extends Lambda implements Function2 {
   public static final VpnApiProvider INSTANCE = new VpnApiProvider();

   public VpnApiProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      // A null qualifier picks the default Retrofit; the timed one needs the "retrofit_time" name.
      Retrofit retrofit = receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
      return retrofit.create(VpnServerService.class);
   }
}
