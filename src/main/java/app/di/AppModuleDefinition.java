/*
 * Fills a Koin module with the app's object graph: preferences, two view models, JSON parsing, two
 * interceptors, two HTTP-client-and-Retrofit pairs, three API services, and the shortcut database
 * with its DAO. Each definition pairs a class and an optional name with a provider function. The
 * container later calls that provider, which fetches its own dependencies back out of the scope.
 * Singles are built once and reused, while the view models are factories. The unnamed chain and
 * the "okhttp_time"/"retrofit_time" chain share the same interceptors and converter factory but
 * differ in timeouts.
 */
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


import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the module block. AppModule hands this singleton to ModuleKt.module, which calls invoke
 * once with the new Module as the receiver.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
   public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

   public AppModuleDefinition() {
      super(1);
   }

   @Override
   public Object invoke(Object receiver) {
      // The receiver is the Module being built. Every definition below goes into its definition
      // set under its root scope.
      Module module = (Module) receiver;
      // This single empty list means each definition is bound only to its own class, not to any
      // supertype. For example, the OkHttpClient below is reachable only by asking for
      // OkHttpClient.
      EmptyList secondaryTypes = EmptyList.INSTANCE;
      // A single definition is created on first request and then reused; a factory definition
      // builds a new instance on each request.
      Kind single = Kind.Single;
      Kind factory = Kind.Factory;

      // Both flags are false, so this definition is not created eagerly at start and is not
      // allowed to override another with the same class and name.
      Options sharedPreferencesOptions = module.makeOptions(false, false);
      // A null qualifier makes this the default SharedPreferences, which callers get without
      // giving a name.
      BeanDefinition sharedPreferencesDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, SharedPreferencesProvider.INSTANCE, single, secondaryTypes, sharedPreferencesOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), sharedPreferencesDefinition);

      Options mainViewModelOptions = module.makeOptions(false, false);
      // Factory kind, so each resolve of MainViewModel runs its provider and gets a new object.
      BeanDefinition mainViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(MainViewModel.class), null, MainViewModelProvider.INSTANCE, factory, secondaryTypes, mainViewModelOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), mainViewModelDefinition);
      // marks the definition as a view model
      ModuleExtKt.setIsViewModel(mainViewModelDefinition);

      Options serverViewModelOptions = module.makeOptions(false, false);
      BeanDefinition serverViewModelDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ServerViewModel.class), null, ServerViewModelProvider.INSTANCE, factory, secondaryTypes, serverViewModelOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), serverViewModelDefinition);
      // Set after addDefinition on the same object, so the registered definition carries the
      // view-model flag.
      ModuleExtKt.setIsViewModel(serverViewModelDefinition);

      Options loggingInterceptorOptions = module.makeOptions(false, false);
      // Registered as a single, so both HTTP clients below add this same interceptor instance.
      BeanDefinition loggingInterceptorDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, LoggingInterceptorProvider.INSTANCE, single, secondaryTypes, loggingInterceptorOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), loggingInterceptorDefinition);

      Options gsonOptions = module.makeOptions(false, false);
      BeanDefinition gsonDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(Gson.class), null, GsonProvider.INSTANCE, single, secondaryTypes, gsonOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), gsonDefinition);

      Options headerInterceptorOptions = module.makeOptions(false, false);
      // The encrypt-gzip interceptor is also one shared instance, added after the logging
      // interceptor in both clients.
      BeanDefinition headerInterceptorDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(EncryptGzipInterceptor.class), null, HeaderInterceptorProvider.INSTANCE, single, secondaryTypes, headerInterceptorOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), headerInterceptorDefinition);

      Options okHttpClientOptions = module.makeOptions(false, false);
      // The unnamed client, used by the default Retrofit; it keeps OkHttp's default timeouts.
      BeanDefinition okHttpClientDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, OkHttpClientProvider.INSTANCE, single, secondaryTypes, okHttpClientOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), okHttpClientDefinition);

      Options converterFactoryOptions = module.makeOptions(false, false);
      BeanDefinition converterFactoryDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, GsonConverterFactoryProvider.INSTANCE, single, secondaryTypes, converterFactoryOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), converterFactoryDefinition);

      Options retrofitOptions = module.makeOptions(false, false);
      // The default Retrofit; ConfigService and VpnServerService are created from it.
      BeanDefinition retrofitDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(Retrofit.class), null, RetrofitProvider.INSTANCE, single, secondaryTypes, retrofitOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), retrofitDefinition);

      Options vpnApiOptions = module.makeOptions(false, false);
      // A single, so Retrofit.create runs once and every caller shares one VpnServerService proxy.
      BeanDefinition vpnApiDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(VpnServerService.class), null, VpnApiProvider.INSTANCE, single, secondaryTypes, vpnApiOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), vpnApiDefinition);

      Options configApiOptions = module.makeOptions(false, false);
      BeanDefinition configApiDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ConfigService.class), null, ConfigApiProvider.INSTANCE, single, secondaryTypes, configApiOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), configApiDefinition);

      Options shortcutDaoOptions = module.makeOptions(false, false);
      // The DAO is registered before its database. That is fine because its provider looks the
      // database up only when the DAO is first requested, and by then every definition exists.
      BeanDefinition shortcutDaoDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ShortcutDao.class), null, ShortcutDaoProvider.INSTANCE, single, secondaryTypes, shortcutDaoOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), shortcutDaoDefinition);

      Options shortcutDatabaseOptions = module.makeOptions(false, false);
      // A single, so the whole app works against one database instance.
      BeanDefinition shortcutDatabaseDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ShortcutDataBase.class), null, ShortcutDatabaseProvider.INSTANCE, single, secondaryTypes, shortcutDatabaseOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), shortcutDatabaseDefinition);

      // Same class as the client above, told apart only by this name. The string must match the
      // one TimedRetrofitProvider asks for, or that lookup finds no definition.
      StringQualifier okHttpTimeQualifier = QualifierKt.named("okhttp_time");
      Options timedOkHttpClientOptions = module.makeOptions(false, false);
      BeanDefinition timedOkHttpClientDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), okHttpTimeQualifier, TimedOkHttpClientProvider.INSTANCE, single, secondaryTypes, timedOkHttpClientOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), timedOkHttpClientDefinition);

      // This name must match the one UploadStatusApiProvider asks for.
      StringQualifier retrofitTimeQualifier = QualifierKt.named("retrofit_time");
      Options timedRetrofitOptions = module.makeOptions(false, false);
      BeanDefinition timedRetrofitDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(Retrofit.class), retrofitTimeQualifier, TimedRetrofitProvider.INSTANCE, single, secondaryTypes, timedRetrofitOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), timedRetrofitDefinition);

      Options uploadStatusOptions = module.makeOptions(false, false);
      // The only service built on the 120-second Retrofit chain.
      BeanDefinition uploadStatusDefinition = new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(UploadStatusService.class), null, UploadStatusApiProvider.INSTANCE, single, secondaryTypes, uploadStatusOptions, new Properties());
      ModuleKt.addDefinition(module.getDefinitions(), uploadStatusDefinition);

      // Returns Unit as the Kotlin lambda contract requires; the module itself was changed in
      // place.
      return Unit.INSTANCE;
   }
}
