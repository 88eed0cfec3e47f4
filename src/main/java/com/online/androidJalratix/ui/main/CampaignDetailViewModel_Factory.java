/*
 * Builds CampaignDetailViewModel objects on demand. The constructor and create only store the
 * CampaignRepository provider. Each time get runs it resolves the provider and hands the result to
 * newInstance, the single place the view model's constructor is called.
 */
package com.online.androidJalratix.ui.main;

import com.online.androidJalratix.data.repository.CampaignRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignDetailViewModel_Factory implements Factory<CampaignDetailViewModel> {
  private final Provider<CampaignRepository> repositoryProvider;

  public CampaignDetailViewModel_Factory(Provider<CampaignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CampaignDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CampaignDetailViewModel_Factory create(
      Provider<CampaignRepository> repositoryProvider) {
    return new CampaignDetailViewModel_Factory(repositoryProvider);
  }

  public static CampaignDetailViewModel newInstance(CampaignRepository repository) {
    return new CampaignDetailViewModel(repository);
  }
}
