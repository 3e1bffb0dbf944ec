/*
 * Dagger factory that builds a new ConfigRepository on each get call from six providers. get
 * resolves five of them eagerly but hands the PreferenceStore provider through untouched, so the
 * repository itself controls when, or whether, that store is obtained. create and the constructor
 * only store providers; nothing is resolved until get runs. newInstance serves callers that
 * already hold resolved values.
 */
package app.core;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.BehaviorRelay;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
   public final Provider<BehaviorRelay<ConfigEntity>> recordStoreProvider;
   public final Provider<SharedPreferences> preferencesProvider;
   public final Provider<com.squareup.moshi.a<List<ConfigEntity>>> listAdapterProvider;
   /**
    * Passed on as a provider; unlike the other five fields, get never calls get on this one.
    */
   public final Provider<PreferenceStore> helperProvider;
   /**
    * The two scheduler providers share one type, so their position in the constructor, create and
    * newInstance alone decides which repository slot each scheduler fills; swapping them still
    * compiles.
    */
   public final Provider<Scheduler> firstSchedulerProvider;
   public final Provider<Scheduler> secondSchedulerProvider;

   public ConfigRepositoryFactory(Provider<BehaviorRelay<ConfigEntity>> recordStoreProvider,
                    Provider<SharedPreferences> preferencesProvider,
                    Provider<com.squareup.moshi.a<List<ConfigEntity>>> listAdapterProvider,
                    Provider<PreferenceStore> helperProvider,
                    Provider<Scheduler> firstSchedulerProvider,
                    Provider<Scheduler> secondSchedulerProvider) {
      this.recordStoreProvider = recordStoreProvider;
      this.preferencesProvider = preferencesProvider;
      this.listAdapterProvider = listAdapterProvider;
      this.helperProvider = helperProvider;
      this.firstSchedulerProvider = firstSchedulerProvider;
      this.secondSchedulerProvider = secondSchedulerProvider;
   }

   public static ConfigRepositoryFactory create(Provider<BehaviorRelay<ConfigEntity>> recordStoreProvider,
                                  Provider<SharedPreferences> preferencesProvider,
                                  Provider<com.squareup.moshi.a<List<ConfigEntity>>> listAdapterProvider,
                                  Provider<PreferenceStore> helperProvider,
                                  Provider<Scheduler> firstSchedulerProvider,
                                  Provider<Scheduler> secondSchedulerProvider) {
      return new ConfigRepositoryFactory(recordStoreProvider, preferencesProvider, listAdapterProvider, helperProvider, firstSchedulerProvider, secondSchedulerProvider);
   }

   public static ConfigRepository newInstance(BehaviorRelay<ConfigEntity> recordStore, SharedPreferences preferences, com.squareup.moshi.a<List<ConfigEntity>> listAdapter, Provider<PreferenceStore> helperProvider, Scheduler firstScheduler, Scheduler secondScheduler) {
      return new ConfigRepository(recordStore, preferences, listAdapter, helperProvider, firstScheduler, secondScheduler);
   }

   @Override
   public ConfigRepository get() {
      return newInstance(recordStoreProvider.get(), preferencesProvider.get(), listAdapterProvider.get(), helperProvider, firstSchedulerProvider.get(), secondSchedulerProvider.get());
   }
}
