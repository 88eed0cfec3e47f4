/*
 * Dagger factory that builds EmagazineRepository from a MagazineApiService and a ResponseDao
 * supplied through providers.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.MagazineApiService;
import com.online.androidJalratix.data.database.ResponseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmagazineRepository_Factory implements Factory<EmagazineRepository> {
    private final Provider<MagazineApiService> apiProvider;

    private final Provider<ResponseDao> responseDaoProvider;

    public EmagazineRepository_Factory(Provider<MagazineApiService> apiProvider,
            Provider<ResponseDao> responseDaoProvider) {
        this.apiProvider = apiProvider;
        this.responseDaoProvider = responseDaoProvider;
    }

    /**
     * Asks both providers on each call, so repeated calls give separate repositories; whether they
     * share one DAO depends on the provider bindings.
     */
    @Override
    public EmagazineRepository get() {
        return newInstance(apiProvider.get(), responseDaoProvider.get());
    }

    /**
     * Captures the providers only; resolving them waits until get.
     */
    public static EmagazineRepository_Factory create(Provider<MagazineApiService> apiProvider,
            Provider<ResponseDao> responseDaoProvider) {
        return new EmagazineRepository_Factory(apiProvider, responseDaoProvider);
    }

    public static EmagazineRepository newInstance(MagazineApiService api, ResponseDao responseDao) {
        return new EmagazineRepository(api, responseDao);
    }
}
