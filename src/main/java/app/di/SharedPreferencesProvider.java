/*
 * Opens the app's private "configure" preferences file and serves it as the only SharedPreferences
 * in the graph.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class SharedPreferencesProvider extends Lambda implements Function2 {
   public static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();

   public SharedPreferencesProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      Context context = receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
      // Mode 0 is MODE_PRIVATE. Android returns the same instance for the same name, and creates
      // the file once edits are first committed.
      SharedPreferences sharedPreferences = context.getSharedPreferences("configure", 0);
      return sharedPreferences;
   }
}
