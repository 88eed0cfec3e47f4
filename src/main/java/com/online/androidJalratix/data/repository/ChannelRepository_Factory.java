/*
 * Dagger factory that produces ChannelRepository from an ApiService and a ChannelDao obtained from
 * their providers.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.database.ChannelDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
    private final Provider<ApiService> apiProvider;

    private final Provider<ChannelDao> channelDaoProvider;

    public ChannelRepository_Factory(Provider<ApiService> apiProvider,
            Provider<ChannelDao> channelDaoProvider) {
        this.apiProvider = apiProvider;
        this.channelDaoProvider = channelDaoProvider;
    }

    /**
     * Each call fetches both dependencies and returns a new ChannelRepository; whether the DAO is
     * shared depends on how channelDaoProvider is bound.
     */
    @Override
    public ChannelRepository get() {
        return newInstance(apiProvider.get(), channelDaoProvider.get());
    }

    /**
     * Only captures the two providers; creating the factory resolves nothing.
     */
    public static ChannelRepository_Factory create(Provider<ApiService> apiProvider,
            Provider<ChannelDao> channelDaoProvider) {
        return new ChannelRepository_Factory(apiProvider, channelDaoProvider);
    }

    public static ChannelRepository newInstance(ApiService api, ChannelDao channelDao) {
        return new ChannelRepository(api, channelDao);
    }
}
