/*
 * Supplies FroomleRepository through FroomleModule.provideEventRepository, passing it a
 * FroomleApiService resolved from the provider. It builds the same type as
 * FroomleRepository_Factory, but goes through the module method instead of the constructor.
 */
package com.jalratix.froomle.di;

import com.jalratix.froomle.data.api.FroomleApiService;
import com.jalratix.froomle.data.repository.FroomleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FroomleModule_ProvideEventRepositoryFactory implements Factory<FroomleRepository> {
  private final FroomleModule module;

  private final Provider<FroomleApiService> apiProvider;

  public FroomleModule_ProvideEventRepositoryFactory(FroomleModule module,
      Provider<FroomleApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FroomleRepository get() {
    // Resolves the API service on every call before asking the module, so each repository is built
    // from whatever the service provider returns.
    return provideEventRepository(module, apiProvider.get());
  }

  public static FroomleModule_ProvideEventRepositoryFactory create(FroomleModule module,
      Provider<FroomleApiService> apiProvider) {
    return new FroomleModule_ProvideEventRepositoryFactory(module, apiProvider);
  }

  public static FroomleRepository provideEventRepository(FroomleModule instance,
      FroomleApiService api) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventRepository(api));
  }
}
