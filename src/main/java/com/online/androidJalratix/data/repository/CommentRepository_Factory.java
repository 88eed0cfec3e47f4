/*
 * Dagger factory for CommentRepository that wires in an ApiService and an SSOApiService taken from
 * providers.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.api.SSOApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
    private final Provider<ApiService> apiProvider;

    private final Provider<SSOApiService> ssoApiProvider;

    public CommentRepository_Factory(Provider<ApiService> apiProvider,
            Provider<SSOApiService> ssoApiProvider) {
        this.apiProvider = apiProvider;
        this.ssoApiProvider = ssoApiProvider;
    }

    /**
     * Pulls from both providers at call time, so a failure in either one surfaces here rather than
     * when the factory is created.
     */
    @Override
    public CommentRepository get() {
        return newInstance(apiProvider.get(), ssoApiProvider.get());
    }

    public static CommentRepository_Factory create(Provider<ApiService> apiProvider,
            Provider<SSOApiService> ssoApiProvider) {
        return new CommentRepository_Factory(apiProvider, ssoApiProvider);
    }

    /**
     * Direct construction path that get delegates to; it takes services that are already resolved.
     */
    public static CommentRepository newInstance(ApiService api, SSOApiService ssoApi) {
        return new CommentRepository(api, ssoApi);
    }
}
