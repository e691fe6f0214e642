package app.di;

import android.content.SharedPreferences;

import app.config.api.ConfigService;
import app.config.api.UploadStatusService;
import app.config.api.VpnServerService;
import app.config.interceptor.EncryptGzipInterceptor;
import modules.app.client.database.ShortcutDao;
import app.viewmodel.MainViewModel;
import app.viewmodel.ServerViewModel;

import com.google.gson.Gson;
import com.ralsalia.free.database.ShortcutDataBase;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import n.i.b.d.g;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModuleDefinition extends Lambda implements Function1 {
   public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

   public AppModuleDefinition() {
      super(1);
   }

   @Override
   public Object invoke(Object receiver) {
      Module module = (Module) receiver;
      EmptyList secondaryTypes = EmptyList.INSTANCE;
      Kind single = Kind.Single;
      Kind factory = Kind.Factory;

      Options sharedPreferencesOptions = module.makeOptions(false, false);
      BeanDefinition sharedPreferencesDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, SharedPreferencesProvider.INSTANCE, single, secondaryTypes, sharedPreferencesOptions, null, 128);
      g.e(module.d, sharedPreferencesDefinition);

      Options mainViewModelOptions = module.makeOptions(false, false);
      BeanDefinition mainViewModelDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, MainViewModelProvider.INSTANCE, factory, secondaryTypes, mainViewModelOptions, null, 128);
      g.e(module.d, mainViewModelDefinition);
      // marks the definition as a view model
      g.A0(mainViewModelDefinition);

      Options serverViewModelOptions = module.makeOptions(false, false);
      BeanDefinition serverViewModelDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(ServerViewModel.class), null, SecondViewModelProvider.INSTANCE, factory, secondaryTypes, serverViewModelOptions, null, 128);
      g.e(module.d, serverViewModelDefinition);
      g.A0(serverViewModelDefinition);

      Options loggingInterceptorOptions = module.makeOptions(false, false);
      BeanDefinition loggingInterceptorDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, LoggingInterceptorProvider.INSTANCE, single, secondaryTypes, loggingInterceptorOptions, null, 128);
      g.e(module.d, loggingInterceptorDefinition);

      Options gsonOptions = module.makeOptions(false, false);
      BeanDefinition gsonDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(Gson.class), null, GsonProvider.INSTANCE, single, secondaryTypes, gsonOptions, null, 128);
      g.e(module.d, gsonDefinition);

      Options headerInterceptorOptions = module.makeOptions(false, false);
      BeanDefinition headerInterceptorDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(EncryptGzipInterceptor.class), null, HeaderInterceptorProvider.INSTANCE, single, secondaryTypes, headerInterceptorOptions, null, 128);
      g.e(module.d, headerInterceptorDefinition);

      Options okHttpClientOptions = module.makeOptions(false, false);
      BeanDefinition okHttpClientDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, OkHttpClientBaseProvider.INSTANCE, single, secondaryTypes, okHttpClientOptions, null, 128);
      g.e(module.d, okHttpClientDefinition);

      Options converterFactoryOptions = module.makeOptions(false, false);
      BeanDefinition converterFactoryDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, GsonConverterFactoryProvider.INSTANCE, single, secondaryTypes, converterFactoryOptions, null, 128);
      g.e(module.d, converterFactoryDefinition);

      Options retrofitOptions = module.makeOptions(false, false);
      BeanDefinition retrofitDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(Retrofit.class), null, RetrofitProvider.INSTANCE, single, secondaryTypes, retrofitOptions, null, 128);
      g.e(module.d, retrofitDefinition);

      Options vpnApiOptions = module.makeOptions(false, false);
      BeanDefinition vpnApiDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(VpnServerService.class), null, VpnApiProvider.INSTANCE, single, secondaryTypes, vpnApiOptions, null, 128);
      g.e(module.d, vpnApiDefinition);

      Options configApiOptions = module.makeOptions(false, false);
      BeanDefinition configApiDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(ConfigService.class), null, ConfigApiProvider.INSTANCE, single, secondaryTypes, configApiOptions, null, 128);
      g.e(module.d, configApiDefinition);

      Options shortcutDaoOptions = module.makeOptions(false, false);
      BeanDefinition shortcutDaoDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(ShortcutDao.class), null, ShortcutDaoProvider.INSTANCE, single, secondaryTypes, shortcutDaoOptions, null, 128);
      g.e(module.d, shortcutDaoDefinition);

      Options shortcutDatabaseOptions = module.makeOptions(false, false);
      BeanDefinition shortcutDatabaseDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(ShortcutDataBase.class), null, ShortcutDatabaseProvider.INSTANCE, single, secondaryTypes, shortcutDatabaseOptions, null, 128);
      g.e(module.d, shortcutDatabaseDefinition);

      StringQualifier okHttpTimeQualifier = g.p0("okhttp_time");
      Options timedOkHttpClientOptions = module.makeOptions(false, false);
      BeanDefinition timedOkHttpClientDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(OkHttpClient.class), okHttpTimeQualifier, OkHttpClientProvider.INSTANCE, single, secondaryTypes, timedOkHttpClientOptions, null, 128);
      g.e(module.d, timedOkHttpClientDefinition);

      StringQualifier retrofitTimeQualifier = g.p0("retrofit_time");
      Options timedRetrofitOptions = module.makeOptions(false, false);
      BeanDefinition timedRetrofitDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(Retrofit.class), retrofitTimeQualifier, TimedRetrofitProvider.INSTANCE, single, secondaryTypes, timedRetrofitOptions, null, 128);
      g.e(module.d, timedRetrofitDefinition);

      Options uploadStatusOptions = module.makeOptions(false, false);
      BeanDefinition uploadStatusDefinition = new BeanDefinition<>(module.a, Reflection.getOrCreateKotlinClass(UploadStatusService.class), null, RetrofitTimeApiProvider.INSTANCE, single, secondaryTypes, uploadStatusOptions, null, 128);
      g.e(module.d, uploadStatusDefinition);

      return Unit.INSTANCE;
   }
}
