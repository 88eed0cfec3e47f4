/*
 * Dagger factory that supplies RemoteDataSource by pulling a UserPreferences and an
 * HttpInterceptor from their providers and passing them, in that order, to the RemoteDataSource
 * constructor.
 */
package com.online.androidJalratix.data.network;

import com.online.commons.data.network.HttpInterceptor;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
    private final Provider<UserPreferences> prefProvider;

    private final Provider<HttpInterceptor> interceptorProvider;

    public RemoteDataSource_Factory(Provider<UserPreferences> prefProvider,
            Provider<HttpInterceptor> interceptorProvider) {
        this.prefProvider = prefProvider;
        this.interceptorProvider = interceptorProvider;
    }

    /**
     * Asks both providers on every call and builds a new RemoteDataSource each time, so whether
     * instances are shared depends on how this factory is bound.
     */
    @Override
    public RemoteDataSource get() {
        return newInstance(prefProvider.get(), interceptorProvider.get());
    }

    public static RemoteDataSource_Factory create(Provider<UserPreferences> prefProvider,
            Provider<HttpInterceptor> interceptorProvider) {
        return new RemoteDataSource_Factory(prefProvider, interceptorProvider);
    }

    /**
     * Builds directly from values that are already resolved, without going through the providers;
     * get delegates here.
     */
    public static RemoteDataSource newInstance(UserPreferences pref,
            HttpInterceptor interceptor) {
        return new RemoteDataSource(pref, interceptor);
    }
}
