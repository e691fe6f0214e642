package app.di;

import app.viewmodel.ServerViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SecondViewModelProvider extends Lambda implements Function2 {
   public static final SecondViewModelProvider INSTANCE = new SecondViewModelProvider();

   public SecondViewModelProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      return new ServerViewModel();
   }
}
