/*
 * Builds VideoDetailActivityViewModel from three providers: a DetailFragmentRepository, an
 * AuthRepository and UserPreferences. create() only stores the providers for the component.
 * Nothing is resolved until get() is called.
 */
package com.online.androidJalratix.ui.video.detail;

import com.online.androidJalratix.data.repository.AuthRepository;
import com.online.androidJalratix.data.repository.DetailFragmentRepository;
import com.online.commons.utils.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailActivityViewModel_Factory implements Factory<VideoDetailActivityViewModel> {
  /**
   * Supplies the first constructor argument, the DetailFragmentRepository.
   */
  private final Provider<DetailFragmentRepository> resProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public VideoDetailActivityViewModel_Factory(Provider<DetailFragmentRepository> resProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.resProvider = resProvider;
    this.repositoryProvider = repositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public VideoDetailActivityViewModel get() {
    // Reads each provider once per call, in the constructor's argument order (repository for
    // details, then auth, then preferences), and returns a new view model every time. Since the
    // three types differ, a wrong order would fail to compile.
    return newInstance(resProvider.get(), repositoryProvider.get(), userPreferencesProvider.get());
  }

  public static VideoDetailActivityViewModel_Factory create(
      Provider<DetailFragmentRepository> resProvider, Provider<AuthRepository> repositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new VideoDetailActivityViewModel_Factory(resProvider, repositoryProvider, userPreferencesProvider);
  }

  /**
   * Calls the constructor directly. It is static so that callers outside Dagger can build the view
   * model with their own arguments.
   */
  public static VideoDetailActivityViewModel newInstance(DetailFragmentRepository res,
      AuthRepository repository, UserPreferences userPreferences) {
    return new VideoDetailActivityViewModel(res, repository, userPreferences);
  }
}
