/*
 * Creates the app's single Gson instance, configured to parse leniently.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function2 {
   public static final GsonProvider INSTANCE = new GsonProvider();

   public GsonProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      GsonBuilder builder = new GsonBuilder();
      // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead of
      // throwing.
      builder.setLenient();
      Gson gson = builder.create();
      return gson;
   }
}
