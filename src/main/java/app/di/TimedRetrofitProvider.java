package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import n.i.b.d.g;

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
      StringQualifier qualifier = g.p0("okhttp_time");
      OkHttpClient client = receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null);
      builder.client(client);
      builder.baseUrl("http://api.service.example/");
      Converter.Factory converterFactory = receiver.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
      builder.addConverterFactory(converterFactory);
      return builder.build();
   }
}
