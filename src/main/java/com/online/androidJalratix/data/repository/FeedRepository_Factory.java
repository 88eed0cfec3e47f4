/*
 * Dagger factory for FeedRepository, which needs four dependencies: an ApiService, a FeedDao, the
 * AppDatabase itself and a ResponseDao. All four come from providers and are resolved only when
 * get runs. They are then passed to the FeedRepository constructor in that order.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.database.AppDatabase;
import com.online.androidJalratix.data.database.FeedDao;
import com.online.androidJalratix.data.database.ResponseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
    private final Provider<ApiService> apiProvider;

    private final Provider<FeedDao> feedDaoProvider;

    private final Provider<AppDatabase> appDatabaseProvider;

    private final Provider<ResponseDao> responseDaoProvider;

    public FeedRepository_Factory(Provider<ApiService> apiProvider,
            Provider<FeedDao> feedDaoProvider, Provider<AppDatabase> appDatabaseProvider,
            Provider<ResponseDao> responseDaoProvider) {
        this.apiProvider = apiProvider;
        this.feedDaoProvider = feedDaoProvider;
        this.appDatabaseProvider = appDatabaseProvider;
        this.responseDaoProvider = responseDaoProvider;
    }

    /**
     * Resolves the providers left to right in argument order and builds a new repository per call;
     * an exception from any provider stops construction.
     */
    @Override
    public FeedRepository get() {
        return newInstance(apiProvider.get(), feedDaoProvider.get(), appDatabaseProvider.get(), responseDaoProvider.get());
    }

    /**
     * Keeps the four providers in the same order as the constructor parameters; nothing is
     * resolved here.
     */
    public static FeedRepository_Factory create(Provider<ApiService> apiProvider,
            Provider<FeedDao> feedDaoProvider, Provider<AppDatabase> appDatabaseProvider,
            Provider<ResponseDao> responseDaoProvider) {
        return new FeedRepository_Factory(apiProvider, feedDaoProvider, appDatabaseProvider, responseDaoProvider);
    }

    /**
     * Direct construction path used by get, for callers that already hold all four dependencies.
     */
    public static FeedRepository newInstance(ApiService api, FeedDao feedDao,
            AppDatabase appDatabase, ResponseDao responseDao) {
        return new FeedRepository(api, feedDao, appDatabase, responseDao);
    }
}
