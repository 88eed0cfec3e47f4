/*
 * Dagger factory that builds IntroRepository from one GsmApiService provider.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.GsmApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroRepository_Factory implements Factory<IntroRepository> {
    private final Provider<GsmApiService> apiProvider;

    public IntroRepository_Factory(Provider<GsmApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    /**
     * Fetches the service on each call and returns a new IntroRepository.
     */
    @Override
    public IntroRepository get() {
        return newInstance(apiProvider.get());
    }

    /**
     * Only stores the provider; resolving it waits for get.
     */
    public static IntroRepository_Factory create(Provider<GsmApiService> apiProvider) {
        return new IntroRepository_Factory(apiProvider);
    }

    public static IntroRepository newInstance(GsmApiService api) {
        return new IntroRepository(api);
    }
}
