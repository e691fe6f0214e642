/*
 * Factory function behind the ServerViewModel definition. It takes nothing from the scope and
 * builds a fresh view model on every call.
 */
package app.di;

import app.viewmodel.ServerViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ServerViewModelProvider extends Lambda implements Function2 {
   public static final ServerViewModelProvider INSTANCE = new ServerViewModelProvider();

   public ServerViewModelProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      return new ServerViewModel();
   }
}
