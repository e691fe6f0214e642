/*
 * Serves the ShortcutDao taken from the single ShortcutDataBase, so every DAO user works against
 * one database instance.
 */
package app.di;

import com.ralsalia.free.database.ShortcutDataBase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class ShortcutDaoProvider extends Lambda implements Function2 {
   public static final ShortcutDaoProvider INSTANCE = new ShortcutDaoProvider();

   public ShortcutDaoProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      ShortcutDataBase database = receiver.get(Reflection.getOrCreateKotlinClass(ShortcutDataBase.class), null, null);
      // Asking for the DAO first causes the database single to be built, if it does not exist yet.
      return database.shortcutDao();
   }
}
