/*
 * Dagger factory that assembles DetailFragmentRepository from three services: an ApiService, an
 * SSOApiService and a GsmApiService. Each service comes from its own provider when get runs.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.api.GsmApiService;
import com.online.androidJalratix.data.api.SSOApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailFragmentRepository_Factory implements Factory<DetailFragmentRepository> {
    private final Provider<ApiService> apiProvider;

    private final Provider<SSOApiService> ssoApiProvider;

    /**
     * Provider for the GsmApiService, which is passed to the repository as its third constructor
     * argument.
     */
    private final Provider<GsmApiService> gcmApiProvider;

    public DetailFragmentRepository_Factory(Provider<ApiService> apiProvider,
            Provider<SSOApiService> ssoApiProvider, Provider<GsmApiService> gcmApiProvider) {
        this.apiProvider = apiProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.gcmApiProvider = gcmApiProvider;
    }

    /**
     * Resolves the providers in constructor order, api, then ssoApi, then gcmApi, and returns a
     * new repository on every call.
     */
    @Override
    public DetailFragmentRepository get() {
        return newInstance(apiProvider.get(), ssoApiProvider.get(), gcmApiProvider.get());
    }

    public static DetailFragmentRepository_Factory create(Provider<ApiService> apiProvider,
            Provider<SSOApiService> ssoApiProvider, Provider<GsmApiService> gcmApiProvider) {
        return new DetailFragmentRepository_Factory(apiProvider, ssoApiProvider, gcmApiProvider);
    }

    /**
     * Builds the repository from services that are already resolved, without using the providers;
     * get delegates here.
     */
    public static DetailFragmentRepository newInstance(ApiService api, SSOApiService ssoApi,
            GsmApiService gcmApi) {
        return new DetailFragmentRepository(api, ssoApi, gcmApi);
    }
}
