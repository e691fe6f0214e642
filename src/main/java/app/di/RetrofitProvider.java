/*
 * Assembles the unnamed Retrofit from the unnamed OkHttpClient, the app's base URL and the shared
 * Gson converter. ConfigService and VpnServerService are built on it.
 */
package app.di;

import app.config.NetConfig;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.scope.Scope;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider extends Lambda implements Function2 {
   public static final RetrofitProvider INSTANCE = new RetrofitProvider();

   public RetrofitProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scope, Object params) {
      Scope receiver = (Scope) scope;
      Retrofit.Builder builder = new Retrofit.Builder();
      // A null qualifier selects the default client, not the 120-second "okhttp_time" one.
      OkHttpClient client = receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
      builder.client(client);
      // Retrofit rejects a base URL whose path does not end in '/', so a bad value fails here with
      // an exception.
      builder.baseUrl(NetConfig.apiBaseUrl());
      Converter.Factory converterFactory = receiver.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
      builder.addConverterFactory(converterFactory);
      // build throws if no base URL was set, so the baseUrl call must come before it.
      Retrofit retrofit = builder.build();
      return retrofit;
   }
}
