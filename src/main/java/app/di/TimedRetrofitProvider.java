/*
 * Builds the "retrofit_time" Retrofit. It uses the same base URL and Gson converter as the default
 * one, but runs on the 120-second "okhttp_time" client.
 */
package app.di;

import app.config.NetConfig;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.QualifierKt;

import okhttp3.OkHttpClient;

import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TimedRetrofitProvider extends Lambda implements Function2 {
   public static final TimedRetrofitProvider INSTANCE = new TimedRetrofitProvider();

   public TimedRetrofitProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      Retrofit.Builder builder = new Retrofit.Builder();
      // This name must equal the one the client is registered under; if it differs, Koin has no
      // definition to return.
      StringQualifier qualifier = QualifierKt.named("okhttp_time");
      OkHttpClient client = receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null);
      builder.client(client);
      builder.baseUrl(NetConfig.apiBaseUrl());
      // The converter factory is the unnamed single, shared with the default Retrofit.
      Converter.Factory converterFactory = receiver.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
      builder.addConverterFactory(converterFactory);
      return builder.build();
   }
}
