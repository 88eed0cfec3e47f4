/*
 * Builds DistrictDetailPagerViewModel objects from a ChannelRepository. get fetches one from the
 * stored Provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider into a factory.
 */
package com.online.androidJalratix.ui.chuttuvattom.district;

import com.online.androidJalratix.data.repository.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DistrictDetailPagerViewModel_Factory implements Factory<DistrictDetailPagerViewModel> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  public DistrictDetailPagerViewModel_Factory(
      Provider<ChannelRepository> channelRepositoryProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public DistrictDetailPagerViewModel get() {
    // Each call queries the provider again and returns a fresh view model.
    return newInstance(channelRepositoryProvider.get());
  }

  public static DistrictDetailPagerViewModel_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider) {
    return new DistrictDetailPagerViewModel_Factory(channelRepositoryProvider);
  }

  // Usable without a provider when the repository is already in hand.
  public static DistrictDetailPagerViewModel newInstance(ChannelRepository channelRepository) {
    return new DistrictDetailPagerViewModel(channelRepository);
  }
}
