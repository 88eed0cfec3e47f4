/*
 * Dagger factory that builds AdvertisementRepository from a GsmApiService and a ResponseDao, each
 * fetched from its provider only when get is called.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.GsmApiService;
import com.online.androidJalratix.data.database.ResponseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementRepository_Factory implements Factory<AdvertisementRepository> {
    private final Provider<GsmApiService> apiProvider;

    private final Provider<ResponseDao> responseDaoProvider;

    public AdvertisementRepository_Factory(Provider<GsmApiService> apiProvider,
            Provider<ResponseDao> responseDaoProvider) {
        this.apiProvider = apiProvider;
        this.responseDaoProvider = responseDaoProvider;
    }

    /**
     * Calls apiProvider before responseDaoProvider and returns a new repository on every call;
     * this factory keeps no instance.
     */
    @Override
    public AdvertisementRepository get() {
        return newInstance(apiProvider.get(), responseDaoProvider.get());
    }

    /**
     * Static entry point that only stores the two providers; nothing is resolved until get.
     */
    public static AdvertisementRepository_Factory create(Provider<GsmApiService> apiProvider,
            Provider<ResponseDao> responseDaoProvider) {
        return new AdvertisementRepository_Factory(apiProvider, responseDaoProvider);
    }

    public static AdvertisementRepository newInstance(GsmApiService api, ResponseDao responseDao) {
        return new AdvertisementRepository(api, responseDao);
    }
}
