/*
 * Wraps the app's shared lenient Gson in a Retrofit converter factory, registered as a single that
 * both Retrofit instances reuse.
 */
package app.di;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider extends Lambda implements Function2 {
   public static final GsonConverterFactoryProvider INSTANCE = new GsonConverterFactoryProvider();

   public GsonConverterFactoryProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      // Taking Gson from the scope instead of creating one here keeps lenient parsing in both
      // Retrofit chains.
      Gson gson = receiver.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
      GsonConverterFactory factory = GsonConverterFactory.create(gson);
      return factory;
   }
}
