/*
 * Factory function behind the MainViewModel definition. It takes nothing from the scope and builds
 * a fresh view model on every call.
 */
package app.di;

import app.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelProvider extends Lambda implements Function2 {
   public static final MainViewModelProvider INSTANCE = new MainViewModelProvider();

   public MainViewModelProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      return new MainViewModel();
   }
}
