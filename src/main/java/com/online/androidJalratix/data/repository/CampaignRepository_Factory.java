/*
 * Dagger factory that creates CampaignRepository from an ApiService and an SSOApiService, both
 * resolved through providers at the time of the call.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.api.SSOApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignRepository_Factory implements Factory<CampaignRepository> {
    private final Provider<ApiService> apiProvider;

    private final Provider<SSOApiService> ssoApiProvider;

    public CampaignRepository_Factory(Provider<ApiService> apiProvider,
            Provider<SSOApiService> ssoApiProvider) {
        this.apiProvider = apiProvider;
        this.ssoApiProvider = ssoApiProvider;
    }

    /**
     * Resolves both providers again on each call and constructs a new repository; no instance is
     * kept here.
     */
    @Override
    public CampaignRepository get() {
        return newInstance(apiProvider.get(), ssoApiProvider.get());
    }

    public static CampaignRepository_Factory create(Provider<ApiService> apiProvider,
            Provider<SSOApiService> ssoApiProvider) {
        return new CampaignRepository_Factory(apiProvider, ssoApiProvider);
    }

    /**
     * Takes api and then ssoApi, the same order the CampaignRepository constructor receives them.
     */
    public static CampaignRepository newInstance(ApiService api, SSOApiService ssoApi) {
        return new CampaignRepository(api, ssoApi);
    }
}
