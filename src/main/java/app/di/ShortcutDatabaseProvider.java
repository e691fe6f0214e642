/*
 * Builds the Room database stored under the name "shortcut_database" as a ShortcutDataBase. It is
 * registered as a single, so the app keeps one instance.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralsalia.free.database.ShortcutDataBase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class ShortcutDatabaseProvider extends Lambda implements Function2 {
   public static final ShortcutDatabaseProvider INSTANCE = new ShortcutDatabaseProvider();

   public ShortcutDatabaseProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      Context context = receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
      // No migrations or fallback are configured. If the schema version changes without a matching
      // migration, Room throws when it opens the database, which happens on first use rather than
      // here.
      RoomDatabase database = Room.databaseBuilder(context, ShortcutDataBase.class, "shortcut_database").build();
      return (ShortcutDataBase) database;
   }
}
