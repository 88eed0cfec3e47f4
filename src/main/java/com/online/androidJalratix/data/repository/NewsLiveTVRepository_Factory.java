/*
 * Dagger factory that supplies NewsLiveTVRepository, built from a NewsLiveTVApiService, the
 * AppDatabase and a ResponseDao. Each of the three is obtained from its provider when get is
 * called.
 */
package com.online.androidJalratix.data.repository;

import com.online.androidJalratix.data.api.NewsLiveTVApiService;
import com.online.androidJalratix.data.database.AppDatabase;
import com.online.androidJalratix.data.database.ResponseDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsLiveTVRepository_Factory implements Factory<NewsLiveTVRepository> {
    private final Provider<NewsLiveTVApiService> apiProvider;

    private final Provider<AppDatabase> appDatabaseProvider;

    private final Provider<ResponseDao> responseDaoProvider;

    public NewsLiveTVRepository_Factory(Provider<NewsLiveTVApiService> apiProvider,
            Provider<AppDatabase> appDatabaseProvider, Provider<ResponseDao> responseDaoProvider) {
        this.apiProvider = apiProvider;
        this.appDatabaseProvider = appDatabaseProvider;
        this.responseDaoProvider = responseDaoProvider;
    }

    /**
     * Resolves the API service, then the database, then the DAO, and returns a new repository
     * every time; the factory keeps no instance.
     */
    @Override
    public NewsLiveTVRepository get() {
        return newInstance(apiProvider.get(), appDatabaseProvider.get(), responseDaoProvider.get());
    }

    /**
     * Stores the three providers without calling them, so a missing dependency cannot make this
     * call fail.
     */
    public static NewsLiveTVRepository_Factory create(
            Provider<NewsLiveTVApiService> apiProvider, Provider<AppDatabase> appDatabaseProvider,
            Provider<ResponseDao> responseDaoProvider) {
        return new NewsLiveTVRepository_Factory(apiProvider, appDatabaseProvider, responseDaoProvider);
    }

    /**
     * Direct construction from values that are already resolved; the parameter order matches the
     * repository constructor.
     */
    public static NewsLiveTVRepository newInstance(NewsLiveTVApiService api,
            AppDatabase appDatabase, ResponseDao responseDao) {
        return new NewsLiveTVRepository(api, appDatabase, responseDao);
    }
}
