/*
 * Dagger factory that builds CurrencyRateRepository from a single BaseLessApiService provider.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.BaseLessApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyRateRepository_Factory implements Factory<CurrencyRateRepository> {
    private final Provider<BaseLessApiService> apiProvider;

    public CurrencyRateRepository_Factory(Provider<BaseLessApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Resolves the provider on every call and wraps the result in a new CurrencyRateRepository;
     * nothing is cached.
     */
    @Override
    public CurrencyRateRepository get() {
        return newInstance(apiProvider.get());
    }

    /**
     * Stores the provider without calling it.
     */
    public static CurrencyRateRepository_Factory create(
            Provider<BaseLessApiService> apiProvider) {
        return new CurrencyRateRepository_Factory(apiProvider);
    }

    public static CurrencyRateRepository newInstance(BaseLessApiService api) {
        return new CurrencyRateRepository(api);
    }
}
