/*
 * Builds UploadStatusService on the "retrofit_time" Retrofit, so its calls get the 120-second
 * timeouts instead of the client defaults.
 */
package app.di;

import app.config.api.UploadStatusService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.QualifierKt;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class UploadStatusApiProvider extends Lambda implements Function2 {
   public static final UploadStatusApiProvider INSTANCE = new UploadStatusApiProvider();

   public UploadStatusApiProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      // This name must match the one the timed Retrofit is registered under. Without a qualifier,
      // the default Retrofit with shorter timeouts would be returned.
      StringQualifier qualifier = QualifierKt.named("retrofit_time");
      Retrofit retrofit = receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), qualifier, null);
      return retrofit.create(UploadStatusService.class);
   }
}
