/*
 * Builds and wires the app's object graph with Hilt, starting from a root component made once from
 * an ApplicationContextModule. Nested components for retained activities, activities, fragments,
 * views, services and ViewModels are made by small builders that pass their parent components
 * down. Singleton objects such as API services, the AppDatabase, SSOUtil, EventBus and five
 * repositories are cached in DoubleCheck-wrapped SwitchingProviders. Most other repositories,
 * UserPreferences and the DAOs are built again on each request. Screens and the messaging service
 * get fields through per-type inject methods, and ViewModels are looked up by class name in a map
 * whose keys are also reported as a set to the default ViewModel factory.
 */
package com.online.androidJalratix;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.online.androidJalratix.data.api.ApiService;
import com.online.androidJalratix.data.api.AuthApiService;
import com.online.androidJalratix.data.api.BaseLessApiService;
import com.online.androidJalratix.data.api.GsmApiService;
import com.online.androidJalratix.data.api.MagazineApiService;
import com.online.androidJalratix.data.api.NewsLiveTVApiService;
import com.online.androidJalratix.data.api.SSOApiService;
import com.online.androidJalratix.data.database.AnalyticsDao;
import com.online.androidJalratix.data.database.AppDatabase;
import com.online.androidJalratix.data.database.ChannelDao;
import com.online.androidJalratix.data.database.FeedDao;
import com.online.androidJalratix.data.database.NotificationsDao;
import com.online.androidJalratix.data.database.ResponseDao;
import com.online.androidJalratix.data.database.WebOfflineDao;
import com.online.androidJalratix.data.network.RemoteDataSource;
import com.online.androidJalratix.data.repository.AdvertisementRepository;
import com.online.androidJalratix.data.repository.AuthRepository;
import com.online.androidJalratix.data.repository.CampaignRepository;
import com.online.androidJalratix.data.repository.ChannelRepository;
import com.online.androidJalratix.data.repository.CommentRepository;
import com.online.androidJalratix.data.repository.CurrencyRateRepository;
import com.online.androidJalratix.data.repository.DetailFragmentRepository;
import com.online.androidJalratix.data.repository.EmagazineRepository;
import com.online.androidJalratix.data.repository.FeedRepository;
import com.online.androidJalratix.data.repository.IntroRepository;
import com.online.androidJalratix.data.repository.NewsLiveTVRepository;
import com.online.androidJalratix.data.repository.RecommendationRepository;
import com.online.androidJalratix.data.repository.SavedNewsRepository;
import com.online.androidJalratix.data.repository.SettingsRepository;
import com.online.androidJalratix.data.repository.ShowCaseTopicsRepository;
import com.online.androidJalratix.data.repository.TopicsRepository;
import com.online.androidJalratix.data.repository.VideoFeedDetailEngRepository;
import com.online.androidJalratix.data.repository.VideoFeedEngRepository;
import com.online.androidJalratix.data.repository.WeatherRepository;
import com.online.androidJalratix.di.AppModule;
import com.online.androidJalratix.di.AppModule_ProvideAuthApiFactory;
import com.online.androidJalratix.di.AppModule_ProvideBaseApiFactory;
import com.online.androidJalratix.di.AppModule_ProvideBaseLessApiFactory;
import com.online.androidJalratix.di.AppModule_ProvideFeedApiFactory;
import com.online.androidJalratix.di.AppModule_ProvideGsmApiFactory;
import com.online.androidJalratix.di.AppModule_ProvideLiveTVNewsApiFactory;
import com.online.androidJalratix.di.AppModule_ProvideMagazineApiFactory;
import com.online.androidJalratix.di.AppModule_ProvideSSOApiFactory;
import com.online.androidJalratix.di.CommonModule;
import com.online.androidJalratix.di.CommonModule_ProvideEventBusFactory;
import com.online.androidJalratix.di.CommonModule_ProvideFcmTokenFactory;
import com.online.androidJalratix.di.CommonModule_ProvideGameDependenciesFactory;
import com.online.androidJalratix.di.CommonModule_ProvideSSOUtilsFactory;
import com.online.androidJalratix.di.DatabaseModule;
import com.online.androidJalratix.di.DatabaseModule_ProvideAnalyticsDaoFactory;
import com.online.androidJalratix.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.online.androidJalratix.di.DatabaseModule_ProvideChannelDaoFactory;
import com.online.androidJalratix.di.DatabaseModule_ProvideFeedDaoFactory;
import com.online.androidJalratix.di.DatabaseModule_ProvideNotificationsDaoFactory;
import com.online.androidJalratix.di.DatabaseModule_ProvideResponseDaoFactory;
import com.online.androidJalratix.di.DatabaseModule_ProvideWebDaoFactory;
import com.online.androidJalratix.firebase.JalratixFirebaseMessagingService;
import com.online.androidJalratix.firebase.JalratixFirebaseMessagingService_MembersInjector;
import com.online.androidJalratix.ui.EmptyActivity;
import com.online.androidJalratix.ui.EmptyActivity_MembersInjector;
import com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomFragment;
import com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomViewModel;
import com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity;
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerViewModel;
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity;
import com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvattomPagerViewModel;
import com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvattomPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.currency.CurrencyRateFragment;
import com.online.androidJalratix.ui.currency.CurrencyRateViewModel;
import com.online.androidJalratix.ui.currency.CurrencyRateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.deepLink.DeepLinkingActivity;
import com.online.androidJalratix.ui.editorspick.EditorsPickFragment;
import com.online.androidJalratix.ui.editorspick.EditorsPickViewModel;
import com.online.androidJalratix.ui.editorspick.EditorsPickViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.election.ElectionActivity;
import com.online.androidJalratix.ui.election.ElectionActivity_MembersInjector;
import com.online.androidJalratix.ui.election.WebElectionFragment;
import com.online.androidJalratix.ui.election.WebElectionFragment_MembersInjector;
import com.online.androidJalratix.ui.englishvideos.EnglishVideoFeedViewModel;
import com.online.androidJalratix.ui.englishvideos.EnglishVideoFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.englishvideos.EnglishVideoViewModel;
import com.online.androidJalratix.ui.englishvideos.EnglishVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.englishvideos.VideofeedListingActivityEnglish;
import com.online.androidJalratix.ui.englishvideos.VideofeedListingActivityEnglish_MembersInjector;
import com.online.androidJalratix.ui.englishvideos.VideosFeedsFragment;
import com.online.androidJalratix.ui.epaper.EPaperActivity;
import com.online.androidJalratix.ui.epaper.EPaperFragmentCopy;
import com.online.androidJalratix.ui.epaper.EPaperFragmentCopy_MembersInjector;
import com.online.androidJalratix.ui.gallery.GalleryDetailSpinnerActivity;
import com.online.androidJalratix.ui.gallery.GalleryDetailViewModel;
import com.online.androidJalratix.ui.gallery.GalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.gallery.GalleryFragment;
import com.online.androidJalratix.ui.gallery.GalleryViewModel;
import com.online.androidJalratix.ui.gallery.GalleryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragment;
import com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragmentViewModel;
import com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.intro.IntroActivity;
import com.online.androidJalratix.ui.intro.IntroHelpFragment;
import com.online.androidJalratix.ui.intro.IntroHelpViewModel;
import com.online.androidJalratix.ui.intro.IntroHelpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.intro.IntroNotificationFragment;
import com.online.androidJalratix.ui.intro.IntroNotificationFragment_MembersInjector;
import com.online.androidJalratix.ui.intro.IntroNotificationViewModel;
import com.online.androidJalratix.ui.intro.IntroNotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel;
import com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.intro.offllineSelection.IntroOfflineSelectionFragment;
import com.online.androidJalratix.ui.intro.offllineSelection.IntroOfflineSelectionFragment1;
import com.online.androidJalratix.ui.intro.offllineSelection.IntroOfflineSelectionFragment1_MembersInjector;
import com.online.androidJalratix.ui.main.CampaignDetailActivity;
import com.online.androidJalratix.ui.main.CampaignDetailActivity_MembersInjector;
import com.online.androidJalratix.ui.main.CampaignDetailViewModel;
import com.online.androidJalratix.ui.main.CampaignDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.FirebaseSubscriberViewModel;
import com.online.androidJalratix.ui.main.FirebaseSubscriberViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.MainActivity;
import com.online.androidJalratix.ui.main.MainActivity_MembersInjector;
import com.online.androidJalratix.ui.main.MainViewModel;
import com.online.androidJalratix.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.comment.CommentActivity;
import com.online.androidJalratix.ui.main.comment.CommentActivity_MembersInjector;
import com.online.androidJalratix.ui.main.comment.CommentViewModel;
import com.online.androidJalratix.ui.main.comment.CommentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.detail.DetailFragment;
import com.online.androidJalratix.ui.main.detail.DetailFragment_MembersInjector;
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity;
import com.online.androidJalratix.ui.main.detail.DetailPagerActivityViewModel;
import com.online.androidJalratix.ui.main.detail.DetailPagerActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity_MembersInjector;
import com.online.androidJalratix.ui.main.detail.WebViewClickActivity;
import com.online.androidJalratix.ui.main.detail.WebViewClickActivity_MembersInjector;
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment;
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment_MembersInjector;
import com.online.androidJalratix.ui.main.feedlisting.FeedViewModel;
import com.online.androidJalratix.ui.main.feedlisting.FeedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseFragment;
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseFragment1;
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseViewModel;
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.home.HomeFragment;
import com.online.androidJalratix.ui.main.home.HomeFragment_MembersInjector;
import com.online.androidJalratix.ui.main.home.HomeViewModel;
import com.online.androidJalratix.ui.main.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.obituary.ObituaryFragment;
import com.online.androidJalratix.ui.main.obituary.ObituaryViewModel;
import com.online.androidJalratix.ui.main.obituary.ObituaryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.savednews.SavedNewsFragment;
import com.online.androidJalratix.ui.main.savednews.SavedNewsFragment_MembersInjector;
import com.online.androidJalratix.ui.main.savednews.SavedViewModel;
import com.online.androidJalratix.ui.main.savednews.SavedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.topics.TopicListingActivity;
import com.online.androidJalratix.ui.main.topics.TopicListingFragmentViewModel;
import com.online.androidJalratix.ui.main.topics.TopicListingFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.topics.TopicsListingFragment;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsDetailPagerActivity;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsDetailViewModel;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsFragment;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsViewModel;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.managenotification.ManageNotificationActivity;
import com.online.androidJalratix.ui.myaccount.ChangePasswordFragment;
import com.online.androidJalratix.ui.myaccount.ChangePasswordFragment_MembersInjector;
import com.online.androidJalratix.ui.myaccount.FaqFragment;
import com.online.androidJalratix.ui.myaccount.FaqFragment_MembersInjector;
import com.online.androidJalratix.ui.myaccount.FaqViewModel;
import com.online.androidJalratix.ui.myaccount.FaqViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.myaccount.MyAccountActivity;
import com.online.androidJalratix.ui.myaccount.MyAccountActivity_MembersInjector;
import com.online.androidJalratix.ui.myaccount.MyAccountFragment;
import com.online.androidJalratix.ui.myaccount.MyAccountFragment_MembersInjector;
import com.online.androidJalratix.ui.myaccount.MyProfileFragment;
import com.online.androidJalratix.ui.myaccount.MyProfileFragment_MembersInjector;
import com.online.androidJalratix.ui.myaccount.SubScriptionDetailsFragment;
import com.online.androidJalratix.ui.myaccount.SubScriptionDetailsFragment_MembersInjector;
import com.online.androidJalratix.ui.newsAds.NewsAdFragment;
import com.online.androidJalratix.ui.newsAds.NewsAdFragment_MembersInjector;
import com.online.androidJalratix.ui.notificationHub.NotificationHubFragment;
import com.online.androidJalratix.ui.notificationHub.NotificationHubViewModel;
import com.online.androidJalratix.ui.notificationHub.NotificationHubViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubFragment;
import com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubViewModel;
import com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.quickread.QuickReadActivity;
import com.online.androidJalratix.ui.quickread.QuickReadActivity_MembersInjector;
import com.online.androidJalratix.ui.quickread.QuickReadFragment;
import com.online.androidJalratix.ui.quickread.QuickReadPagerViewModel;
import com.online.androidJalratix.ui.quickread.QuickReadPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.search.SearchActivity;
import com.online.androidJalratix.ui.search.SearchViewModel;
import com.online.androidJalratix.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.settings.SettingsActivity;
import com.online.androidJalratix.ui.settings.SettingsActivity_MembersInjector;
import com.online.androidJalratix.ui.settings.SettingsViewModel;
import com.online.androidJalratix.ui.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelDialogFragment;
import com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelViewModel;
import com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.splash.SplashActivity;
import com.online.androidJalratix.ui.splash.SplashActivity_MembersInjector;
import com.online.androidJalratix.ui.splash.SplashViewModel;
import com.online.androidJalratix.ui.splash.SplashViewModel_Factory;
import com.online.androidJalratix.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.splash.SplashViewModel_MembersInjector;
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity;
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity_MembersInjector;
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroActivity;
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroImageFragment;
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroImageFragment_MembersInjector;
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroViewModel;
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.tagCloud.TagCloudActivity;
import com.online.androidJalratix.ui.tagCloud.TagCloudListActivity;
import com.online.androidJalratix.ui.tagCloud.TagCloudListViewModel;
import com.online.androidJalratix.ui.tagCloud.TagCloudListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.tagCloud.TagCloudViewModel;
import com.online.androidJalratix.ui.tagCloud.TagCloudViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.textSize.TextSizeDialogFragment;
import com.online.androidJalratix.ui.textSize.TextSizeViewModel;
import com.online.androidJalratix.ui.textSize.TextSizeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.video.VideoPagerFragment;
import com.online.androidJalratix.ui.video.VideoPagerViewModel;
import com.online.androidJalratix.ui.video.VideoPagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.video.detail.VideoDetailActivity;
import com.online.androidJalratix.ui.video.detail.VideoDetailActivityViewModel;
import com.online.androidJalratix.ui.video.detail.VideoDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.video.detail.VideoDetailFragment;
import com.online.androidJalratix.ui.video.detail.VideoDetailFragment_MembersInjector;
import com.online.androidJalratix.ui.video.news.VideoNewsFragment;
import com.online.androidJalratix.ui.video.news.VideoNewsListActivity;
import com.online.androidJalratix.ui.video.news.VideoNewsListViewModel;
import com.online.androidJalratix.ui.video.news.VideoNewsListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.video.news.VideoNewsViewModel;
import com.online.androidJalratix.ui.video.news.VideoNewsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesFragment;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesListActivity;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesListViewModel;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesViewModel;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.weather.WeatherFragment;
import com.online.androidJalratix.ui.weather.WeatherViewModel;
import com.online.androidJalratix.ui.weather.WeatherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.webScreen.EPaperFragment;
import com.online.androidJalratix.ui.webScreen.EPaperFragment_MembersInjector;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity;
import com.online.androidJalratix.ui.webScreen.WebViewFragment;
import com.online.androidJalratix.ui.webScreen.WebViewFragment_MembersInjector;
import com.online.androidJalratix.ui.widget.MMWidgetProvider;
import com.online.androidJalratix.ui.widget.MMWidgetProvider_MembersInjector;
import com.online.androidJalratix.ui.widget.MMWidgetProvoderViewModel;
import com.online.androidJalratix.ui.widget.MMWidgetProvoderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.ui.widget.WidgetConfigActivity;
import com.online.androidJalratix.ui.widget.WidgetConfigActivity_MembersInjector;
import com.online.androidJalratix.ui.widget.WidgetViewModel;
import com.online.androidJalratix.ui.widget.WidgetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.androidJalratix.utils.EventBus;
import com.online.commons.data.api.BaseApiService;
import com.online.commons.data.network.HttpInterceptor;
import com.online.commons.login.SSOUtil;
import com.online.commons.utils.UserPreferences;
import com.online.quizGame.GameBaseActivity;
import com.online.quizGame.data.api.GameApi;
import com.online.quizGame.data.network.GameRemoteDataSource;
import com.online.quizGame.data.network.GameRemoteDataSource_Factory;
import com.online.quizGame.data.network.GameRemoteDataSource_MembersInjector;
import com.online.quizGame.data.repository.GameRepository;
import com.online.quizGame.di.GameAppModule;
import com.online.quizGame.di.GameAppModule_ProvideGameApiFactory;
import com.online.quizGame.di.GameModuleDependencies;
import com.online.quizGame.shakeGame.GameIntroActivity;
import com.online.quizGame.shakeGame.GameIntroActivity_MembersInjector;
import com.online.quizGame.shakeGame.GameIntroViewModel;
import com.online.quizGame.shakeGame.GameIntroViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.contestMore.ContestMoreActivity;
import com.online.quizGame.ui.contestMore.ContestMoreViewModel;
import com.online.quizGame.ui.contestMore.ContestMoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.contestPrize.ContestPrizeDialog;
import com.online.quizGame.ui.contestPrize.ContestPrizeViewModel;
import com.online.quizGame.ui.contestPrize.ContestPrizeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.dailyWinners.DailyWinnersFragment;
import com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel;
import com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.dashboard.ContestDashBoardActivity;
import com.online.quizGame.ui.dashboard.ContestDashBoardActivity_MembersInjector;
import com.online.quizGame.ui.dashboard.ContestDashBoardViewModel;
import com.online.quizGame.ui.dashboard.ContestDashBoardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.dashboard.DashboardFragment;
import com.online.quizGame.ui.dashboard.DashboardViewModel;
import com.online.quizGame.ui.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.gameWaiting.GameResultWaitingScreen;
import com.online.quizGame.ui.gameWaiting.GameResultWaitingViewModel;
import com.online.quizGame.ui.gameWaiting.GameResultWaitingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.monthly.MonthlyFragment;
import com.online.quizGame.ui.monthly.MonthlyViewModel;
import com.online.quizGame.ui.monthly.MonthlyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.myAnswers.MyAnswersActivity;
import com.online.quizGame.ui.myAnswers.MyAnswersFragment;
import com.online.quizGame.ui.myAnswers.MyAnswersViewModel;
import com.online.quizGame.ui.myAnswers.MyAnswersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.participation.ParticipationMoreActivity;
import com.online.quizGame.ui.participation.ParticipationMoreViewModel;
import com.online.quizGame.ui.participation.ParticipationMoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity;
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivityNew;
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivityNew_MembersInjector;
import com.online.quizGame.ui.registeration.CompleteGameRegistrationViewModel;
import com.online.quizGame.ui.registeration.CompleteGameRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.registeration.GameOtpVerifyDialog;
import com.online.quizGame.ui.registeration.GameOtpVerifyDialogNew;
import com.online.quizGame.ui.registeration.GameOtpVerifyDialogNew_MembersInjector;
import com.online.quizGame.ui.registeration.GameOtpVerifyDialog_MembersInjector;
import com.online.quizGame.ui.registeration.GameRegisterationViewModel;
import com.online.quizGame.ui.registeration.GameRegisterationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.registeration.GameRegistrationFragment;
import com.online.quizGame.ui.registeration.GameRegistrationFragment_MembersInjector;
import com.online.quizGame.ui.thankYou.TimedGameThankyouFragment;
import com.online.quizGame.ui.thankYou.TimedGameThankyouViewModel;
import com.online.quizGame.ui.thankYou.TimedGameThankyouViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameActivity;
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameActivity_MembersInjector;
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameFragment;
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameFragment_MembersInjector;
import com.online.quizGame.ui.timedQuizGame.TimedQuizViewModel;
import com.online.quizGame.ui.timedQuizGame.TimedQuizViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel;
import com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel_Factory;
import com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel_MembersInjector;
import com.online.quizGame.ui.timerQuizIntro.TimerQuizIntroActivity;
import com.online.quizGame.ui.timerQuizIntro.TimerQuizIntroActivity_MembersInjector;
import com.online.quizGame.viewmodel.QuizGameIntroViewModel;
import com.online.quizGame.viewmodel.QuizGameIntroViewModel_HiltModules_KeyModule_ProvideFactory;
import com.online.quizGame.views.QuizGameIntroActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no state of its own. The private constructor leaves builder() as the only way in, and it
 * returns a Builder that assembles the root SingletonCImpl.
 */
public final class DaggerJalratixApp_HiltComponents_SingletonC {
  private DaggerJalratixApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder that shares nothing with earlier ones. Two builds would give
   * two separate graphs, each with its own singleton caches and its own cached AppDatabase
   * provider.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required input. build() throws when it was never set, and every Context handed to modules,
     * UserPreferences and HttpInterceptor is read through this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. It stays null unless a caller sets it, and build() then puts a default-constructed
     * CommonModule in its place.
     */
    private CommonModule commonModule;

    /**
     * Optional in the same way as commonModule. When it is left null, build() creates a new
     * DatabaseModule.
     */
    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * The argument is checked for null and then dropped. The AppModule bindings are reached
     * through static factory methods that take no module instance, so nothing passed here changes
     * the graph.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Stores the module for build(). A null argument throws at this call, so the error shows at
     * the caller and not later inside build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * A null argument throws here. A non-null module replaces the default that build() would
     * otherwise create, and SingletonCImpl then reads it in the SSOUtil, EventBus, game-dependency
     * and FCM-token bindings.
     */
    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * The module passed here, or the default built in build(), is the one instance used both to
     * create the AppDatabase and to derive every DAO from it.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Follows the same pattern as appModule. GameAppModule_ProvideGameApiFactory is called
     * statically, so this module is only checked for null and then dropped.
     */
    @Deprecated
    public Builder gameAppModule(GameAppModule gameAppModule) {
      Preconditions.checkNotNull(gameAppModule);
      return this;
    }

    /**
     * The argument is only checked for null. getDisableFragmentGetContextFix always returns an
     * empty set, whatever was passed here.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Order matters here. The required-module check runs first, so a Builder without
     * applicationContextModule throws IllegalStateException before any default module is created.
     * Missing CommonModule and DatabaseModule are then filled in, and the three modules go to
     * SingletonCImpl. Example: builder().applicationContextModule(m).build() gives a component
     * using m, new CommonModule() and new DatabaseModule(). It wires providers but builds no app
     * objects yet.
     */
    public JalratixApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new SingletonCImpl(applicationContextModule, commonModule, databaseModule);
    }
  }

  /**
   * Root component. Bindings held in Provider fields are created on their first get() and reused
   * after that. Bindings exposed through plain methods, such as getFeedRepository,
   * getUserPreference, remoteDataSource and the DAO helpers, build a new object on every call,
   * although they draw the ApiService and AppDatabase from the cached providers. Five repositories
   * are cached as singletons: Channel, Game, Campaign, Comment and Settings.
   */
  private static final class SingletonCImpl extends JalratixApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final CommonModule commonModule;

    /**
     * Self-reference handed to each SwitchingProvider and child builder, so they can call this
     * component's private helpers and read its provider fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached ApiService, id 0. More repositories depend on it than on any other service, and all
     * of them share the one instance made on first use.
     */
    private Provider<ApiService> provideFeedApiProvider;

    /**
     * Cached AppDatabase, id 1. Every DAO obtained in this component is derived from this one
     * database object, and several repositories and injected screens also receive it directly.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * Cached GsmApiService, id 2. It is shared by the advertisement, recommendation, intro,
     * weather and detail repositories.
     */
    private Provider<GsmApiService> provideGsmApiProvider;

    /**
     * Cached AuthApiService, id 3. Each new AuthRepository wraps this same service.
     */
    private Provider<AuthApiService> provideAuthApiProvider;

    /**
     * Cached ChannelDao, id 5. It is the only DAO held in a scoped provider here, so
     * ChannelRepository and MainActivity get the same object.
     */
    private Provider<ChannelDao> provideChannelDaoProvider;

    /**
     * Cached ChannelRepository, id 4. Every ViewModel and screen asking for it shares one instance
     * for the life of the component.
     */
    private Provider<ChannelRepository> channelRepositoryProvider;

    private Provider<MagazineApiService> provideMagazineApiProvider;

    /**
     * Cached EventBus, id 8. MainActivity and HomeFragment are injected with the same instance.
     */
    private Provider<EventBus> provideEventBusProvider;

    /**
     * Cached GameApi, id 10. Building it also builds the only GameRemoteDataSource in this graph.
     */
    private Provider<GameApi> provideGameApiProvider;

    /**
     * Cached GameRepository, id 9. All game ViewModels and both OTP dialogs share it.
     */
    private Provider<GameRepository> gameRepositoryProvider;

    private Provider<CampaignRepository> campaignRepositoryProvider;

    /**
     * Cached SSOApiService, id 12. Its first creation also forces BaseApiService, id 13.
     */
    private Provider<SSOApiService> provideSSOApiProvider;

    private Provider<BaseApiService> provideBaseApiProvider;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<BaseLessApiService> provideBaseLessApiProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Cached SSOUtil, id 7. It is built from a UserPreferences taken on first use and then shared
     * by screens, GameRemoteDataSource and GameApi.
     */
    private Provider<SSOUtil> provideSSOUtilsProvider;

    private Provider<NewsLiveTVApiService> provideLiveTVNewsApiProvider;

    /**
     * The module fields are assigned before initialize() because SwitchingProvider cases read
     * applicationContextModule, databaseModule and commonModule from this object. initialize()
     * only creates providers and never calls get(), so constructing the component builds none of
     * the app's objects.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModule,
        CommonModule commonModuleParam, DatabaseModule databaseModuleParam) {
      this.applicationContextModule = applicationContextModule;
      this.databaseModule = databaseModuleParam;
      this.commonModule = commonModuleParam;
      initialize(applicationContextModule, commonModuleParam, databaseModuleParam);

    }

    /**
     * Unscoped. Each call makes a new HttpInterceptor holding the application context, so every
     * RemoteDataSource and the GameRemoteDataSource get their own interceptor.
     */
    private HttpInterceptor httpInterceptor() {
      return new HttpInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each call makes a new RemoteDataSource from a fresh UserPreferences and HttpInterceptor.
     * Each API-service case in SwitchingProvider calls this once, on first use, so every cached
     * API service holds a separate RemoteDataSource.
     */
    private RemoteDataSource remoteDataSource() {
      return new RemoteDataSource(getUserPreference(), httpInterceptor());
    }

    /**
     * Not cached in this component. The DatabaseModule factory runs on every request, always
     * against the one cached AppDatabase. Whether the same DAO object comes back is up to that
     * module.
     */
    private FeedDao feedDao() {
      return DatabaseModule_ProvideFeedDaoFactory.provideFeedDao(databaseModule, provideAppDatabaseProvider.get());
    }

    /**
     * ResponseDao is fetched again for each FeedRepository, AdvertisementRepository,
     * EmagazineRepository and NewsLiveTVRepository built, always from the same database.
     */
    private ResponseDao responseDao() {
      return DatabaseModule_ProvideResponseDaoFactory.provideResponseDao(databaseModule, provideAppDatabaseProvider.get());
    }

    /**
     * Used by DetailPagerActivity and DetailFragment injection. Each injection asks the factory
     * again.
     */
    private WebOfflineDao webOfflineDao() {
      return DatabaseModule_ProvideWebDaoFactory.provideWebDao(databaseModule, provideAppDatabaseProvider.get());
    }

    /**
     * Rebuilt on every call from a new UserPreferences through CommonModule. Its consumers are
     * GameRemoteDataSource, the game activities and fragments, SplashViewModel and
     * TimedQuizIntroViewModel.
     */
    private GameModuleDependencies gameAnnotationGameModuleDependencies() {
      return CommonModule_ProvideGameDependenciesFactory.provideGameDependencies(commonModule, getUserPreference());
    }

    /**
     * The token is fetched through CommonModule from a fresh UserPreferences at each injection.
     * This component never caches it, and only TimerQuizIntroActivity receives it.
     */
    private String fcmAnnotationString() {
      return CommonModule_ProvideFcmTokenFactory.provideFcmToken(commonModule, getUserPreference());
    }

    /**
     * Final and set in the constructor before initialize(), so cases 1 and 5 and every DAO helper
     * can safely read it.
     */
    private final DatabaseModule databaseModule;

    /**
     * Built in two steps. The constructor receives a new HttpInterceptor, then
     * injectGameRemoteDataSource sets its GameModuleDependencies and SSOUtil. Only case 10 calls
     * this, so the cached GameApi holds the single instance.
     */
    private GameRemoteDataSource gameRemoteDataSource() {
      return injectGameRemoteDataSource(GameRemoteDataSource_Factory.newInstance(httpInterceptor()));
    }

    /**
     * Each field gets a DoubleCheck around a SwitchingProvider whose id picks a case in get().
     * Dependencies come before their users here (ChannelDao 5 before ChannelRepository 4, GameApi
     * 10 before GameRepository 9, BaseApi 13 before SSOApi 12 before CampaignRepository 11). No
     * get() runs here, so every field is set before any case reads it. A new binding needs a
     * field, an id not yet taken and a matching case.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final CommonModule commonModuleParam, final DatabaseModule databaseModuleParam) {
      // DoubleCheck builds the object under a lock on the first get() and returns that same
      // instance on later calls, which gives singleton scope per component even across threads.
      this.provideFeedApiProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 0));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 1));
      this.provideGsmApiProvider = DoubleCheck.provider(new SwitchingProvider<GsmApiService>(singletonCImpl, 2));
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(singletonCImpl, 3));
      this.provideChannelDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChannelDao>(singletonCImpl, 5));
      this.channelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChannelRepository>(singletonCImpl, 4));
      this.provideMagazineApiProvider = DoubleCheck.provider(new SwitchingProvider<MagazineApiService>(singletonCImpl, 6));
      // SSOUtil is wired before GameApi, whose case reads it twice: once directly and once through
      // gameRemoteDataSource().
      this.provideSSOUtilsProvider = DoubleCheck.provider(new SwitchingProvider<SSOUtil>(singletonCImpl, 7));
      this.provideEventBusProvider = DoubleCheck.provider(new SwitchingProvider<EventBus>(singletonCImpl, 8));
      this.provideGameApiProvider = DoubleCheck.provider(new SwitchingProvider<GameApi>(singletonCImpl, 10));
      this.gameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GameRepository>(singletonCImpl, 9));
      // BaseApiService gets its provider before SSOApiService, because case 12 reads
      // provideBaseApiProvider.
      this.provideBaseApiProvider = DoubleCheck.provider(new SwitchingProvider<BaseApiService>(singletonCImpl, 13));
      this.provideSSOApiProvider = DoubleCheck.provider(new SwitchingProvider<SSOApiService>(singletonCImpl, 12));
      this.campaignRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CampaignRepository>(singletonCImpl, 11));
      this.commentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommentRepository>(singletonCImpl, 14));
      this.provideBaseLessApiProvider = DoubleCheck.provider(new SwitchingProvider<BaseLessApiService>(singletonCImpl, 15));
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonCImpl, 16));
      this.provideLiveTVNewsApiProvider = DoubleCheck.provider(new SwitchingProvider<NewsLiveTVApiService>(singletonCImpl, 17));
    }

    /**
     * Unscoped. Each call makes a new FeedRepository that shares the cached ApiService and
     * AppDatabase and uses fresh FeedDao and ResponseDao lookups. Example: HomeViewModel and
     * SearchViewModel each hold their own FeedRepository object, but both talk to the same
     * ApiService.
     */
    @Override
    public FeedRepository getFeedRepository() {
      return new FeedRepository(provideFeedApiProvider.get(), feedDao(), provideAppDatabaseProvider.get(), responseDao());
    }

    /**
     * A new repository on each call, combining the shared GsmApiService with a fresh ResponseDao.
     */
    @Override
    public AdvertisementRepository getAdvertiseMentRepository() {
      return new AdvertisementRepository(provideGsmApiProvider.get(), responseDao());
    }

    /**
     * A new AuthRepository on each call around the single cached AuthApiService. BaseViewModel,
     * FaqViewModel, SplashActivity and several other ViewModels each get their own.
     */
    @Override
    public AuthRepository getAuthRepository() {
      return new AuthRepository(provideAuthApiProvider.get());
    }

    /**
     * Returns a new UserPreferences on every call, each made from the application context. It is
     * the most widely injected object in this file, and no two consumers hold the same instance.
     */
    @Override
    public UserPreferences getUserPreference() {
      return new UserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Delegates to the cached provider. Example of a first call: DoubleCheck runs case 4, which
     * gets the ApiService (case 0, building a RemoteDataSource) and the ChannelDao (case 5, which
     * first builds the AppDatabase in case 1). Later calls return the stored repository without
     * running any case.
     */
    @Override
    public ChannelRepository getChannelRepository() {
      return channelRepositoryProvider.get();
    }

    @Override
    public EmagazineRepository getMagazineRepository() {
      // A new EmagazineRepository per call around the cached MagazineApiService. Only
      // MainViewModel requests one here.
      return new EmagazineRepository(provideMagazineApiProvider.get(), responseDao());
    }

    @Override
    public RecommendationRepository getRecommendationRepository() {
      // A new repository per call. FeedViewModel, HomeViewModel and MainViewModel each get their
      // own wrapper around the shared GsmApiService.
      return new RecommendationRepository(provideGsmApiProvider.get());
    }

    @Override
    public AnalyticsDao getAnalyticsDao() {
      // The factory runs on every call against the cached database. The messaging service is the
      // only consumer shown.
      return DatabaseModule_ProvideAnalyticsDaoFactory.provideAnalyticsDao(databaseModule, provideAppDatabaseProvider.get());
    }

    @Override
    public NotificationsDao getNotificationsDao() {
      // Requested by DetailPagerActivityViewModel, MainViewModel and the messaging service, each
      // time through the factory.
      return DatabaseModule_ProvideNotificationsDaoFactory.provideNotificationsDao(databaseModule, provideAppDatabaseProvider.get());
    }

    @Override
    public void injectMMWidgetProvider(MMWidgetProvider mMWidgetProvider) {
      // Forwards to the private helper, which sets a new FeedRepository and a new UserPreferences
      // on the widget provider at each injection.
      injectMMWidgetProvider2(mMWidgetProvider);
    }

    @Override
    public void injectJalratixApp(JalratixApp jalratixApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // The set is empty because no module contributes to it, so nothing in this graph overrides
      // how the fragment context fix behaves by default.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder bound to this root, and every build() on it creates a
      // separate ActivityRetainedCImpl.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder that needs a Service before build() and produces a ServiceCImpl tied
      // to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Both fields get unscoped objects, so a widget provider injected twice receives two different
     * FeedRepository and UserPreferences objects.
     */
    private MMWidgetProvider injectMMWidgetProvider2(MMWidgetProvider instance) {
      MMWidgetProvider_MembersInjector.injectFeedRepository(instance, getFeedRepository());
      MMWidgetProvider_MembersInjector.injectUserPreferences(instance, getUserPreference());
      return instance;
    }

    /**
     * The fields are set before gameRemoteDataSource() returns, so the instance is fully
     * configured by the time case 10 passes it to GameAppModule.
     */
    private GameRemoteDataSource injectGameRemoteDataSource(GameRemoteDataSource instance) {
      GameRemoteDataSource_MembersInjector.injectGameModuleDependencies(instance, gameAnnotationGameModuleDependencies());
      GameRemoteDataSource_MembersInjector.injectSsoUtil(instance, provideSSOUtilsProvider.get());
      return instance;
    }

    /**
     * A single class serves all 18 singleton bindings, ids 0 to 17. Each instance keeps only the
     * component and an id, and get() dispatches on that id. The unchecked cast holds only while
     * each field's type argument matches its case, for example id 1 with Provider<AppDatabase>.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // A case that needs another singleton reads it through that binding's DoubleCheck field
        // and so shares its instance. Calls such as remoteDataSource() or getUserPreference()
        // build new objects each time the case runs.
        switch (id) {
          case 0: // com.online.androidJalratix.data.api.ApiService 
          // Builds the ApiService from the application context and a new RemoteDataSource. The
          // first call therefore also creates one UserPreferences and one HttpInterceptor for this
          // service alone.
          return (T) AppModule_ProvideFeedApiFactory.provideFeedApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteDataSource());

          case 1: // com.online.androidJalratix.data.database.AppDatabase 
          // The database is opened through DatabaseModule with the application context.
          // DoubleCheck ensures this runs at most once per component, however many DAOs are later
          // requested.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.online.androidJalratix.data.api.GsmApiService 
          return (T) AppModule_ProvideGsmApiFactory.provideGsmApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteDataSource());

          case 3: // com.online.androidJalratix.data.api.AuthApiService 
          return (T) AppModule_ProvideAuthApiFactory.provideAuthApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteDataSource());

          case 4: // com.online.androidJalratix.data.repository.ChannelRepository 
          // Both arguments come through scoped providers. Example: if the ApiService already
          // exists, only ChannelDao (and the AppDatabase, if new) gets built before the
          // repository.
          return (T) new ChannelRepository(singletonCImpl.provideFeedApiProvider.get(), singletonCImpl.provideChannelDaoProvider.get());

          case 5: // com.online.androidJalratix.data.database.ChannelDao 
          // The only DAO created inside a scoped case. The result is kept by DoubleCheck, unlike
          // the DAO helper methods.
          return (T) DatabaseModule_ProvideChannelDaoFactory.provideChannelDao(singletonCImpl.databaseModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 6: // com.online.androidJalratix.data.api.MagazineApiService 
          return (T) AppModule_ProvideMagazineApiFactory.provideMagazineApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteDataSource());

          case 7: // com.online.commons.login.SSOUtil 
          // The UserPreferences handed to CommonModule here is created once at first use and then
          // captured by the cached SSOUtil.
          return (T) CommonModule_ProvideSSOUtilsFactory.provideSSOUtils(singletonCImpl.commonModule, singletonCImpl.getUserPreference());

          case 8: // com.online.androidJalratix.utils.EventBus 
          // Depends only on CommonModule, so building it never triggers any other binding.
          return (T) CommonModule_ProvideEventBusFactory.provideEventBus(singletonCImpl.commonModule);

          case 9: // com.online.quizGame.data.repository.GameRepository 
          // Reads GameApi through its provider, so GameRepository and any other GameApi user share
          // one API object.
          return (T) new GameRepository(singletonCImpl.provideGameApiProvider.get());

          case 10: // com.online.quizGame.data.api.GameApi 
          // The most involved chain here. It needs the context, a GameRemoteDataSource (new
          // HttpInterceptor, then fields set from GameModuleDependencies and the cached SSOUtil)
          // and the cached SSOUtil again. The SSOUtil passed to GameAppModule is therefore the
          // same object injected into GameRemoteDataSource.
          return (T) GameAppModule_ProvideGameApiFactory.provideGameApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.gameRemoteDataSource(), singletonCImpl.provideSSOUtilsProvider.get());

          case 11: // com.online.androidJalratix.data.repository.CampaignRepository 
          // Example of a first call: case 0 runs if the ApiService is not yet cached, then case
          // 12, which itself runs case 13 for BaseApiService. Each of those cases calls
          // remoteDataSource(), so up to three RemoteDataSources are created along the way.
          return (T) new CampaignRepository(singletonCImpl.provideFeedApiProvider.get(), singletonCImpl.provideSSOApiProvider.get());

          case 12: // com.online.androidJalratix.data.api.SSOApiService 
          // Takes a new RemoteDataSource plus the cached BaseApiService. The BaseApiService has
          // its own separate RemoteDataSource.
          return (T) AppModule_ProvideSSOApiFactory.provideSSOApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteDataSource(), singletonCImpl.provideBaseApiProvider.get());

          case 13: // com.online.commons.data.api.BaseApiService 
          // Built like the other API services, from the context and a new RemoteDataSource. It has
          // a single consumer, case 12.
          return (T) AppModule_ProvideBaseApiFactory.provideBaseApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteDataSource());

          case 14: // com.online.androidJalratix.data.repository.CommentRepository 
          // Shares the ApiService and SSOApiService with CampaignRepository and
          // SettingsRepository, since all three read the same providers.
          return (T) new CommentRepository(singletonCImpl.provideFeedApiProvider.get(), singletonCImpl.provideSSOApiProvider.get());

          case 15: // com.online.androidJalratix.data.api.BaseLessApiService 
          // Unlike the other API cases, this one takes no Context, only a new RemoteDataSource.
          return (T) AppModule_ProvideBaseLessApiFactory.provideBaseLessApi(singletonCImpl.remoteDataSource());

          case 16: // com.online.androidJalratix.data.repository.SettingsRepository 
          // Argument order differs from CampaignRepository and CommentRepository: SSOApiService
          // comes first, then ApiService.
          return (T) new SettingsRepository(singletonCImpl.provideSSOApiProvider.get(), singletonCImpl.provideFeedApiProvider.get());

          case 17: // com.online.androidJalratix.data.api.NewsLiveTVApiService 
          // Its only consumer is NewsLiveTVRepository, which the VideoNews ViewModels build.
          return (T) AppModule_ProvideLiveTVNewsApiFactory.provideLiveTVNewsApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteDataSource());

          // Reached only by an id that initialize never assigns. Because every id is fixed there,
          // this error means a field and its case have gone out of step.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One of these is built for each retained-activity scope. It holds a single lazily created
   * ActivityRetainedLifecycle and passes its own reference to every ActivityCBuilder beneath it
   * and, through the activity component, to the ViewModelCBuilders.
   */
  private static final class ActivityRetainedCImpl extends JalratixApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Wires the lifecycle provider at construction. No lifecycle object exists until
      // getActivityRetainedLifecycle is first called.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes every call within this retained scope return the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call. Each activity built from it shares this retained component and the
      // root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the retained-component lifecycle factory, and
      // later calls return the same one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case, id 0. It follows the same id-switch pattern as the root's provider so
     * that every binding is built through one class per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Fires only if this provider were given an id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Built for each ViewModel request with a SavedStateHandle and a ViewModelLifecycle. Its 64
   * providers are not wrapped in DoubleCheck, so each get() constructs a new ViewModel along with
   * new unscoped dependencies. Singleton dependencies still come from SingletonCImpl's cached
   * providers, and any reuse of a ViewModel is left to whoever asked for it.
   */
  private static final class ViewModelCImpl extends JalratixApp_HiltComponents.ViewModelC {
    /**
     * Read only by case 19, FeedShowcaseViewModel. No other ViewModel here receives the handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields map one to one onto SwitchingProvider ids 0 to 63, as assigned in
     * initialize, and getHiltViewModelMap exposes them under the ViewModels' class names.
     */
    private Provider<BaseViewModel> baseViewModelProvider;

    private Provider<CampaignDetailViewModel> campaignDetailViewModelProvider;

    private Provider<ChuttuvattomPagerViewModel> chuttuvattomPagerViewModelProvider;

    private Provider<ChuttuvattomViewModel> chuttuvattomViewModelProvider;

    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<CompleteGameRegistrationViewModel> completeGameRegistrationViewModelProvider;

    private Provider<ContestDashBoardViewModel> contestDashBoardViewModelProvider;

    private Provider<ContestMoreViewModel> contestMoreViewModelProvider;

    private Provider<ContestPrizeViewModel> contestPrizeViewModelProvider;

    private Provider<CurrencyRateViewModel> currencyRateViewModelProvider;

    private Provider<CustomizeChannelViewModel> customizeChannelViewModelProvider;

    private Provider<DailyWinnersViewModel> dailyWinnersViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DetailPagerActivityViewModel> detailPagerActivityViewModelProvider;

    private Provider<DistrictDetailPagerViewModel> districtDetailPagerViewModelProvider;

    private Provider<EditorsPickViewModel> editorsPickViewModelProvider;

    private Provider<EnglishVideoFeedViewModel> englishVideoFeedViewModelProvider;

    private Provider<EnglishVideoViewModel> englishVideoViewModelProvider;

    private Provider<FaqViewModel> faqViewModelProvider;

    private Provider<FeedShowcaseViewModel> feedShowcaseViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<FirebaseSubscriberViewModel> firebaseSubscriberViewModelProvider;

    private Provider<GalleryDetailFragmentViewModel> galleryDetailFragmentViewModelProvider;

    private Provider<GalleryDetailViewModel> galleryDetailViewModelProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<GameIntroViewModel> gameIntroViewModelProvider;

    private Provider<GameRegisterationViewModel> gameRegisterationViewModelProvider;

    private Provider<GameResultWaitingViewModel> gameResultWaitingViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IntroHelpViewModel> introHelpViewModelProvider;

    private Provider<IntroNotificationViewModel> introNotificationViewModelProvider;

    private Provider<IntroOfflineSelectionViewModel> introOfflineSelectionViewModelProvider;

    private Provider<MMWidgetProvoderViewModel> mMWidgetProvoderViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MonthlyViewModel> monthlyViewModelProvider;

    private Provider<MyAnswersViewModel> myAnswersViewModelProvider;

    private Provider<NotificationHubSubViewModel> notificationHubSubViewModelProvider;

    private Provider<NotificationHubViewModel> notificationHubViewModelProvider;

    private Provider<ObituaryViewModel> obituaryViewModelProvider;

    private Provider<ParticipationMoreViewModel> participationMoreViewModelProvider;

    private Provider<QuickReadPagerViewModel> quickReadPagerViewModelProvider;

    private Provider<QuizGameIntroViewModel> quizGameIntroViewModelProvider;

    private Provider<SavedViewModel> savedViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<ShowCaseTopicsDetailViewModel> showCaseTopicsDetailViewModelProvider;

    private Provider<ShowCaseTopicsViewModel> showCaseTopicsViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscriptionIntroViewModel> subscriptionIntroViewModelProvider;

    private Provider<TagCloudListViewModel> tagCloudListViewModelProvider;

    private Provider<TagCloudViewModel> tagCloudViewModelProvider;

    private Provider<TextSizeViewModel> textSizeViewModelProvider;

    private Provider<TimedGameThankyouViewModel> timedGameThankyouViewModelProvider;

    private Provider<TimedQuizIntroViewModel> timedQuizIntroViewModelProvider;

    private Provider<TimedQuizViewModel> timedQuizViewModelProvider;

    private Provider<TopicListingFragmentViewModel> topicListingFragmentViewModelProvider;

    private Provider<VideoDetailActivityViewModel> videoDetailActivityViewModelProvider;

    private Provider<VideoNewsListViewModel> videoNewsListViewModelProvider;

    private Provider<VideoNewsViewModel> videoNewsViewModelProvider;

    private Provider<VideoPagerViewModel> videoPagerViewModelProvider;

    private Provider<VideoProgrammesListViewModel> videoProgrammesListViewModelProvider;

    private Provider<VideoProgrammesViewModel> videoProgrammesViewModelProvider;

    private Provider<WeatherViewModel> weatherViewModelProvider;

    private Provider<WidgetViewModel> widgetViewModelProvider;

    /**
     * Stores the parents and the handle before calling initialize, so that case 19 finds
     * savedStateHandle already set when it runs.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Helpers at ViewModel level: each call makes a new repository around cached singleton
     * services, so every ViewModel owns its repository and shares it with no other ViewModel. This
     * one wraps BaseLessApiService.
     */
    private CurrencyRateRepository currencyRateRepository() {
      return new CurrencyRateRepository(singletonCImpl.provideBaseLessApiProvider.get());
    }

    /**
     * Takes three cached services: ApiService, SSOApiService and GsmApiService. The first use of
     * SSOApiService also creates BaseApiService. Cases 13, 33 and 56 each build their own copy.
     */
    private DetailFragmentRepository detailFragmentRepository() {
      return new DetailFragmentRepository(singletonCImpl.provideFeedApiProvider.get(), singletonCImpl.provideSSOApiProvider.get(), singletonCImpl.provideGsmApiProvider.get());
    }

    /**
     * Gets the database and the ApiService, in that order. This is the reverse of the argument
     * order in detailFragmentRepository, so swapping types here would not compile.
     */
    private VideoFeedDetailEngRepository videoFeedDetailEngRepository() {
      return new VideoFeedDetailEngRepository(singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideFeedApiProvider.get());
    }

    private VideoFeedEngRepository videoFeedEngRepository() {
      return new VideoFeedEngRepository(singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideFeedApiProvider.get());
    }

    /**
     * Wraps GsmApiService. FirebaseSubscriberViewModel and IntroNotificationViewModel each get a
     * separate IntroRepository.
     */
    private IntroRepository introRepository() {
      return new IntroRepository(singletonCImpl.provideGsmApiProvider.get());
    }

    /**
     * SSOApiService comes first, then ApiService. Only SavedViewModel uses this helper.
     */
    private SavedNewsRepository savedNewsRepository() {
      return new SavedNewsRepository(singletonCImpl.provideSSOApiProvider.get(), singletonCImpl.provideFeedApiProvider.get());
    }

    private ShowCaseTopicsRepository showCaseTopicsRepository() {
      return new ShowCaseTopicsRepository(singletonCImpl.provideFeedApiProvider.get());
    }

    /**
     * Builds a new repository from the shared database and ApiService for
     * TopicListingFragmentViewModel.
     */
    private TopicsRepository topicsRepository() {
      return new TopicsRepository(singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.provideFeedApiProvider.get());
    }

    /**
     * Combines the live-TV service, the database and a fresh ResponseDao. Cases 57 and 58 each
     * build their own repository.
     */
    private NewsLiveTVRepository newsLiveTVRepository() {
      return new NewsLiveTVRepository(singletonCImpl.provideLiveTVNewsApiProvider.get(), singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.responseDao());
    }

    /**
     * A new repository around GsmApiService, used only by WeatherViewModel.
     */
    private WeatherRepository weatherRepository() {
      return new WeatherRepository(singletonCImpl.provideGsmApiProvider.get());
    }

    /**
     * Plain SwitchingProviders with no DoubleCheck, so repeated get() on the same field gives
     * distinct ViewModels. The id given to each field must match the case number in get(), and the
     * generic type is inferred from each field's declaration.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.campaignDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.chuttuvattomPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.chuttuvattomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.commentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.completeGameRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.contestDashBoardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.contestMoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.contestPrizeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.currencyRateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.customizeChannelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.dailyWinnersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.detailPagerActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.districtDetailPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.editorsPickViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.englishVideoFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.englishVideoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.faqViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.feedShowcaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.feedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.firebaseSubscriberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.galleryDetailFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.galleryDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.galleryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.gameIntroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.gameRegisterationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.gameResultWaitingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.introHelpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.introNotificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.introOfflineSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.mMWidgetProvoderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.monthlyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.myAnswersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.notificationHubSubViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.notificationHubViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.obituaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.participationMoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.quickReadPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.quizGameIntroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.savedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.showCaseTopicsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.showCaseTopicsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.subscriptionIntroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.tagCloudListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.tagCloudViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.textSizeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.timedGameThankyouViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.timedQuizIntroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.timedQuizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.topicListingFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.videoDetailActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.videoNewsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.videoNewsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.videoPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.videoProgrammesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.videoProgrammesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.weatherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.widgetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
    }

    /**
     * Builds a new map on every call from 64 fully qualified class-name literals, with the size
     * set up front. The raw Provider casts let typed providers go into a Map of
     * Provider<ViewModel>. A key that differs from the ViewModel's real class name leaves that
     * ViewModel without a provider, and Guava's build() throws on duplicate keys. Example: the
     * HomeViewModel key resolves to homeViewModelProvider, id 28.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(64).put("com.online.androidJalratix.BaseViewModel", ((Provider) baseViewModelProvider)).put("com.online.androidJalratix.ui.main.CampaignDetailViewModel", ((Provider) campaignDetailViewModelProvider)).put("com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvattomPagerViewModel", ((Provider) chuttuvattomPagerViewModelProvider)).put("com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomViewModel", ((Provider) chuttuvattomViewModelProvider)).put("com.online.androidJalratix.ui.main.comment.CommentViewModel", ((Provider) commentViewModelProvider)).put("com.online.quizGame.ui.registeration.CompleteGameRegistrationViewModel", ((Provider) completeGameRegistrationViewModelProvider)).put("com.online.quizGame.ui.dashboard.ContestDashBoardViewModel", ((Provider) contestDashBoardViewModelProvider)).put("com.online.quizGame.ui.contestMore.ContestMoreViewModel", ((Provider) contestMoreViewModelProvider)).put("com.online.quizGame.ui.contestPrize.ContestPrizeViewModel", ((Provider) contestPrizeViewModelProvider)).put("com.online.androidJalratix.ui.currency.CurrencyRateViewModel", ((Provider) currencyRateViewModelProvider)).put("com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelViewModel", ((Provider) customizeChannelViewModelProvider)).put("com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel", ((Provider) dailyWinnersViewModelProvider)).put("com.online.quizGame.ui.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.online.androidJalratix.ui.main.detail.DetailPagerActivityViewModel", ((Provider) detailPagerActivityViewModelProvider)).put("com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerViewModel", ((Provider) districtDetailPagerViewModelProvider)).put("com.online.androidJalratix.ui.editorspick.EditorsPickViewModel", ((Provider) editorsPickViewModelProvider)).put("com.online.androidJalratix.ui.englishvideos.EnglishVideoFeedViewModel", ((Provider) englishVideoFeedViewModelProvider)).put("com.online.androidJalratix.ui.englishvideos.EnglishVideoViewModel", ((Provider) englishVideoViewModelProvider)).put("com.online.androidJalratix.ui.myaccount.FaqViewModel", ((Provider) faqViewModelProvider)).put("com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseViewModel", ((Provider) feedShowcaseViewModelProvider)).put("com.online.androidJalratix.ui.main.feedlisting.FeedViewModel", ((Provider) feedViewModelProvider)).put("com.online.androidJalratix.ui.main.FirebaseSubscriberViewModel", ((Provider) firebaseSubscriberViewModelProvider)).put("com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragmentViewModel", ((Provider) galleryDetailFragmentViewModelProvider)).put("com.online.androidJalratix.ui.gallery.GalleryDetailViewModel", ((Provider) galleryDetailViewModelProvider)).put("com.online.androidJalratix.ui.gallery.GalleryViewModel", ((Provider) galleryViewModelProvider)).put("com.online.quizGame.shakeGame.GameIntroViewModel", ((Provider) gameIntroViewModelProvider)).put("com.online.quizGame.ui.registeration.GameRegisterationViewModel", ((Provider) gameRegisterationViewModelProvider)).put("com.online.quizGame.ui.gameWaiting.GameResultWaitingViewModel", ((Provider) gameResultWaitingViewModelProvider)).put("com.online.androidJalratix.ui.main.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.online.androidJalratix.ui.intro.IntroHelpViewModel", ((Provider) introHelpViewModelProvider)).put("com.online.androidJalratix.ui.intro.IntroNotificationViewModel", ((Provider) introNotificationViewModelProvider)).put("com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel", ((Provider) introOfflineSelectionViewModelProvider)).put("com.online.androidJalratix.ui.widget.MMWidgetProvoderViewModel", ((Provider) mMWidgetProvoderViewModelProvider)).put("com.online.androidJalratix.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.online.quizGame.ui.monthly.MonthlyViewModel", ((Provider) monthlyViewModelProvider)).put("com.online.quizGame.ui.myAnswers.MyAnswersViewModel", ((Provider) myAnswersViewModelProvider)).put("com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubViewModel", ((Provider) notificationHubSubViewModelProvider)).put("com.online.androidJalratix.ui.notificationHub.NotificationHubViewModel", ((Provider) notificationHubViewModelProvider)).put("com.online.androidJalratix.ui.main.obituary.ObituaryViewModel", ((Provider) obituaryViewModelProvider)).put("com.online.quizGame.ui.participation.ParticipationMoreViewModel", ((Provider) participationMoreViewModelProvider)).put("com.online.androidJalratix.ui.quickread.QuickReadPagerViewModel", ((Provider) quickReadPagerViewModelProvider)).put("com.online.quizGame.viewmodel.QuizGameIntroViewModel", ((Provider) quizGameIntroViewModelProvider)).put("com.online.androidJalratix.ui.main.savednews.SavedViewModel", ((Provider) savedViewModelProvider)).put("com.online.androidJalratix.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.online.androidJalratix.ui.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsDetailViewModel", ((Provider) showCaseTopicsDetailViewModelProvider)).put("com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsViewModel", ((Provider) showCaseTopicsViewModelProvider)).put("com.online.androidJalratix.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroViewModel", ((Provider) subscriptionIntroViewModelProvider)).put("com.online.androidJalratix.ui.tagCloud.TagCloudListViewModel", ((Provider) tagCloudListViewModelProvider)).put("com.online.androidJalratix.ui.tagCloud.TagCloudViewModel", ((Provider) tagCloudViewModelProvider)).put("com.online.androidJalratix.ui.textSize.TextSizeViewModel", ((Provider) textSizeViewModelProvider)).put("com.online.quizGame.ui.thankYou.TimedGameThankyouViewModel", ((Provider) timedGameThankyouViewModelProvider)).put("com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel", ((Provider) timedQuizIntroViewModelProvider)).put("com.online.quizGame.ui.timedQuizGame.TimedQuizViewModel", ((Provider) timedQuizViewModelProvider)).put("com.online.androidJalratix.ui.main.topics.TopicListingFragmentViewModel", ((Provider) topicListingFragmentViewModelProvider)).put("com.online.androidJalratix.ui.video.detail.VideoDetailActivityViewModel", ((Provider) videoDetailActivityViewModelProvider)).put("com.online.androidJalratix.ui.video.news.VideoNewsListViewModel", ((Provider) videoNewsListViewModelProvider)).put("com.online.androidJalratix.ui.video.news.VideoNewsViewModel", ((Provider) videoNewsViewModelProvider)).put("com.online.androidJalratix.ui.video.VideoPagerViewModel", ((Provider) videoPagerViewModelProvider)).put("com.online.androidJalratix.ui.video.programmes.VideoProgrammesListViewModel", ((Provider) videoProgrammesListViewModelProvider)).put("com.online.androidJalratix.ui.video.programmes.VideoProgrammesViewModel", ((Provider) videoProgrammesViewModelProvider)).put("com.online.androidJalratix.ui.weather.WeatherViewModel", ((Provider) weatherViewModelProvider)).put("com.online.androidJalratix.ui.widget.WidgetViewModel", ((Provider) widgetViewModelProvider)).build();
    }

    /**
     * Runs after constructor injection in case 47 and sets gamePrefs from a fresh
     * GameModuleDependencies. The instance is returned so the case can hand it straight back.
     */
    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      SplashViewModel_MembersInjector.injectGamePrefs(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      return instance;
    }

    /**
     * Same two-step pattern for case 53. The constructor receives GameRepository and
     * UserPreferences, and this method then sets gamePrefs.
     */
    private TimedQuizIntroViewModel injectTimedQuizIntroViewModel(TimedQuizIntroViewModel instance) {
      TimedQuizIntroViewModel_MembersInjector.injectGamePrefs(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      return instance;
    }

    /**
     * Covers ids 0 to 63. It holds all three enclosing components so that cases can use both the
     * root's singleton providers and this component's repository helpers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a complete ViewModel and its unscoped dependencies at once, so one
        // request can create several repositories and UserPreferences objects.
        switch (id) {
          case 0: // com.online.androidJalratix.BaseViewModel 
          // A new AuthRepository and a new UserPreferences are made on every creation.
          return (T) new BaseViewModel(singletonCImpl.getAuthRepository(), singletonCImpl.getUserPreference());

          case 1: // com.online.androidJalratix.ui.main.CampaignDetailViewModel 
          // Uses the cached CampaignRepository. Its first creation pulls in ApiService,
          // SSOApiService and BaseApiService.
          return (T) new CampaignDetailViewModel(singletonCImpl.campaignRepositoryProvider.get());

          case 2: // com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvattomPagerViewModel 
          // Shares the singleton ChannelRepository with cases 3, 10, 14, 29, 31, 32, 33, 44, 45,
          // 47 and 63, so channel state held in that repository is common to all of them.
          return (T) new ChuttuvattomPagerViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getUserPreference());

          case 3: // com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomViewModel 
          return (T) new ChuttuvattomViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getUserPreference());

          case 4: // com.online.androidJalratix.ui.main.comment.CommentViewModel 
          return (T) new CommentViewModel(singletonCImpl.commentRepositoryProvider.get());

          case 5: // com.online.quizGame.ui.registeration.CompleteGameRegistrationViewModel 
          // Takes no constructor arguments, so nothing from the graph reaches this ViewModel.
          return (T) new CompleteGameRegistrationViewModel();

          case 6: // com.online.quizGame.ui.dashboard.ContestDashBoardViewModel 
          // Uses the shared GameRepository plus a new UserPreferences.
          return (T) new ContestDashBoardViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.getUserPreference());

          case 7: // com.online.quizGame.ui.contestMore.ContestMoreViewModel 
          return (T) new ContestMoreViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 8: // com.online.quizGame.ui.contestPrize.ContestPrizeViewModel 
          return (T) new ContestPrizeViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 9: // com.online.androidJalratix.ui.currency.CurrencyRateViewModel 
          // Goes through the ViewModel-level helper, so the repository is new but its
          // BaseLessApiService is the cached one.
          return (T) new CurrencyRateViewModel(viewModelCImpl.currencyRateRepository());

          case 10: // com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelViewModel 
          return (T) new CustomizeChannelViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getUserPreference());

          case 11: // com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel 
          return (T) new DailyWinnersViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 12: // com.online.quizGame.ui.dashboard.DashboardViewModel 
          return (T) new DashboardViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 13: // com.online.androidJalratix.ui.main.detail.DetailPagerActivityViewModel 
          // Gets four dependencies: a new DetailFragmentRepository, a new AuthRepository, a new
          // UserPreferences and a NotificationsDao obtained through the factory.
          return (T) new DetailPagerActivityViewModel(viewModelCImpl.detailFragmentRepository(), singletonCImpl.getAuthRepository(), singletonCImpl.getUserPreference(), singletonCImpl.getNotificationsDao());

          case 14: // com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerViewModel 
          return (T) new DistrictDetailPagerViewModel(singletonCImpl.channelRepositoryProvider.get());

          case 15: // com.online.androidJalratix.ui.editorspick.EditorsPickViewModel 
          return (T) new EditorsPickViewModel(singletonCImpl.getFeedRepository());

          case 16: // com.online.androidJalratix.ui.englishvideos.EnglishVideoFeedViewModel 
          return (T) new EnglishVideoFeedViewModel(viewModelCImpl.videoFeedDetailEngRepository());

          case 17: // com.online.androidJalratix.ui.englishvideos.EnglishVideoViewModel 
          return (T) new EnglishVideoViewModel(viewModelCImpl.videoFeedEngRepository());

          case 18: // com.online.androidJalratix.ui.myaccount.FaqViewModel 
          return (T) new FaqViewModel(singletonCImpl.getAuthRepository(), singletonCImpl.getUserPreference());

          case 19: // com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseViewModel 
          // The only case that passes savedStateHandle. The ViewModel receives the handle this
          // component was built with, so every showcase ViewModel gets the state of its own
          // request.
          return (T) new FeedShowcaseViewModel(singletonCImpl.getFeedRepository(), viewModelCImpl.savedStateHandle);

          case 20: // com.online.androidJalratix.ui.main.feedlisting.FeedViewModel 
          // Each creation gets its own FeedRepository and RecommendationRepository, backed by the
          // shared ApiService and GsmApiService.
          return (T) new FeedViewModel(singletonCImpl.getFeedRepository(), singletonCImpl.getRecommendationRepository());

          case 21: // com.online.androidJalratix.ui.main.FirebaseSubscriberViewModel 
          return (T) new FirebaseSubscriberViewModel(viewModelCImpl.introRepository(), singletonCImpl.getUserPreference());

          case 22: // com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragmentViewModel 
          return (T) new GalleryDetailFragmentViewModel(singletonCImpl.getFeedRepository());

          case 23: // com.online.androidJalratix.ui.gallery.GalleryDetailViewModel 
          return (T) new GalleryDetailViewModel(singletonCImpl.getFeedRepository());

          case 24: // com.online.androidJalratix.ui.gallery.GalleryViewModel 
          return (T) new GalleryViewModel(singletonCImpl.getFeedRepository());

          case 25: // com.online.quizGame.shakeGame.GameIntroViewModel 
          return (T) new GameIntroViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.getUserPreference());

          case 26: // com.online.quizGame.ui.registeration.GameRegisterationViewModel 
          return (T) new GameRegisterationViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 27: // com.online.quizGame.ui.gameWaiting.GameResultWaitingViewModel 
          // Besides the shared GameRepository, this ViewModel receives the application context,
          // never an activity context.
          return (T) new GameResultWaitingViewModel(singletonCImpl.gameRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 28: // com.online.androidJalratix.ui.main.home.HomeViewModel 
          // Example of a creation: a new FeedRepository, a new RecommendationRepository and a new
          // UserPreferences. On a cold start it may also create the ApiService, GsmApiService and
          // AppDatabase singletons.
          return (T) new HomeViewModel(singletonCImpl.getFeedRepository(), singletonCImpl.getRecommendationRepository(), singletonCImpl.getUserPreference());

          case 29: // com.online.androidJalratix.ui.intro.IntroHelpViewModel 
          // Gets the shared ChannelRepository, a new UserPreferences and the application context,
          // in that order.
          return (T) new IntroHelpViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getUserPreference(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // com.online.androidJalratix.ui.intro.IntroNotificationViewModel 
          return (T) new IntroNotificationViewModel(viewModelCImpl.introRepository(), singletonCImpl.getUserPreference());

          case 31: // com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel 
          return (T) new IntroOfflineSelectionViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getUserPreference(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 32: // com.online.androidJalratix.ui.widget.MMWidgetProvoderViewModel 
          // Takes the same three dependency types, in the same order, as WidgetViewModel in case
          // 63.
          return (T) new MMWidgetProvoderViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getAuthRepository(), singletonCImpl.getUserPreference());

          case 33: // com.online.androidJalratix.ui.main.MainViewModel 
          // Nine arguments. ChannelRepository is shared, while AuthRepository, FeedRepository,
          // AdvertisementRepository, EmagazineRepository, UserPreferences,
          // DetailFragmentRepository and RecommendationRepository are all new, and
          // NotificationsDao comes from the factory. On a cold start this one creation can build
          // the Feed, Gsm, Auth, Magazine, SSO and Base API services, the AppDatabase and the
          // ChannelDao.
          return (T) new MainViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getAuthRepository(), singletonCImpl.getFeedRepository(), singletonCImpl.getAdvertiseMentRepository(), singletonCImpl.getMagazineRepository(), singletonCImpl.getUserPreference(), viewModelCImpl.detailFragmentRepository(), singletonCImpl.getRecommendationRepository(), singletonCImpl.getNotificationsDao());

          case 34: // com.online.quizGame.ui.monthly.MonthlyViewModel 
          return (T) new MonthlyViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 35: // com.online.quizGame.ui.myAnswers.MyAnswersViewModel 
          return (T) new MyAnswersViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 36: // com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubViewModel 
          return (T) new NotificationHubSubViewModel(singletonCImpl.getFeedRepository());

          case 37: // com.online.androidJalratix.ui.notificationHub.NotificationHubViewModel 
          return (T) new NotificationHubViewModel(singletonCImpl.getFeedRepository());

          case 38: // com.online.androidJalratix.ui.main.obituary.ObituaryViewModel 
          return (T) new ObituaryViewModel(singletonCImpl.getFeedRepository());

          case 39: // com.online.quizGame.ui.participation.ParticipationMoreViewModel 
          return (T) new ParticipationMoreViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 40: // com.online.androidJalratix.ui.quickread.QuickReadPagerViewModel 
          return (T) new QuickReadPagerViewModel(singletonCImpl.getFeedRepository());

          case 41: // com.online.quizGame.viewmodel.QuizGameIntroViewModel 
          return (T) new QuizGameIntroViewModel(singletonCImpl.gameRepositoryProvider.get());

          case 42: // com.online.androidJalratix.ui.main.savednews.SavedViewModel 
          // The repository comes from the ViewModel-level helper, so each SavedViewModel pairs a
          // new SavedNewsRepository with a new UserPreferences.
          return (T) new SavedViewModel(viewModelCImpl.savedNewsRepository(), singletonCImpl.getUserPreference());

          case 43: // com.online.androidJalratix.ui.search.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.getFeedRepository());

          case 44: // com.online.androidJalratix.ui.settings.SettingsViewModel 
          // Mixes new objects (UserPreferences, FeedRepository) with two singletons
          // (ChannelRepository, SettingsRepository).
          return (T) new SettingsViewModel(singletonCImpl.getUserPreference(), singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getFeedRepository(), singletonCImpl.settingsRepositoryProvider.get());

          case 45: // com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsDetailViewModel 
          return (T) new ShowCaseTopicsDetailViewModel(singletonCImpl.channelRepositoryProvider.get());

          case 46: // com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsViewModel 
          return (T) new ShowCaseTopicsViewModel(viewModelCImpl.showCaseTopicsRepository());

          case 47: // com.online.androidJalratix.ui.splash.SplashViewModel 
          // Built in two steps: SplashViewModel_Factory runs the constructor with five
          // dependencies, then injectSplashViewModel sets gamePrefs. A field read inside the
          // constructor would therefore not yet see gamePrefs.
          return (T) viewModelCImpl.injectSplashViewModel(SplashViewModel_Factory.newInstance(singletonCImpl.getAuthRepository(), singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getFeedRepository(), singletonCImpl.getAdvertiseMentRepository(), singletonCImpl.getUserPreference()));

          case 48: // com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroViewModel 
          return (T) new SubscriptionIntroViewModel(singletonCImpl.getAdvertiseMentRepository(), singletonCImpl.getUserPreference());

          case 49: // com.online.androidJalratix.ui.tagCloud.TagCloudListViewModel 
          return (T) new TagCloudListViewModel(singletonCImpl.getFeedRepository());

          case 50: // com.online.androidJalratix.ui.tagCloud.TagCloudViewModel 
          return (T) new TagCloudViewModel(singletonCImpl.getFeedRepository());

          case 51: // com.online.androidJalratix.ui.textSize.TextSizeViewModel 
          // Gets a new UserPreferences and the application context.
          return (T) new TextSizeViewModel(singletonCImpl.getUserPreference(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 52: // com.online.quizGame.ui.thankYou.TimedGameThankyouViewModel 
          // Has no dependencies, like case 5.
          return (T) new TimedGameThankyouViewModel();

          case 53: // com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel 
          // Built in two steps like case 47: constructor arguments first, then gamePrefs through
          // injectTimedQuizIntroViewModel.
          return (T) viewModelCImpl.injectTimedQuizIntroViewModel(TimedQuizIntroViewModel_Factory.newInstance(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.getUserPreference()));

          case 54: // com.online.quizGame.ui.timedQuizGame.TimedQuizViewModel 
          return (T) new TimedQuizViewModel(singletonCImpl.gameRepositoryProvider.get(), singletonCImpl.getUserPreference());

          case 55: // com.online.androidJalratix.ui.main.topics.TopicListingFragmentViewModel 
          return (T) new TopicListingFragmentViewModel(viewModelCImpl.topicsRepository());

          case 56: // com.online.androidJalratix.ui.video.detail.VideoDetailActivityViewModel 
          // The same first three dependencies as DetailPagerActivityViewModel, without the
          // NotificationsDao.
          return (T) new VideoDetailActivityViewModel(viewModelCImpl.detailFragmentRepository(), singletonCImpl.getAuthRepository(), singletonCImpl.getUserPreference());

          case 57: // com.online.androidJalratix.ui.video.news.VideoNewsListViewModel 
          // Cases 57 and 58 each call the helper, so a list ViewModel and a news ViewModel never
          // share a NewsLiveTVRepository object.
          return (T) new VideoNewsListViewModel(viewModelCImpl.newsLiveTVRepository());

          case 58: // com.online.androidJalratix.ui.video.news.VideoNewsViewModel 
          return (T) new VideoNewsViewModel(viewModelCImpl.newsLiveTVRepository());

          case 59: // com.online.androidJalratix.ui.video.VideoPagerViewModel 
          return (T) new VideoPagerViewModel(singletonCImpl.getFeedRepository());

          case 60: // com.online.androidJalratix.ui.video.programmes.VideoProgrammesListViewModel 
          return (T) new VideoProgrammesListViewModel(singletonCImpl.getFeedRepository());

          case 61: // com.online.androidJalratix.ui.video.programmes.VideoProgrammesViewModel 
          return (T) new VideoProgrammesViewModel(singletonCImpl.getFeedRepository());

          case 62: // com.online.androidJalratix.ui.weather.WeatherViewModel 
          // The argument order puts UserPreferences before the repository, the opposite of most
          // cases here.
          return (T) new WeatherViewModel(singletonCImpl.getUserPreference(), viewModelCImpl.weatherRepository());

          case 63: // com.online.androidJalratix.ui.widget.WidgetViewModel 
          return (T) new WidgetViewModel(singletonCImpl.channelRepositoryProvider.get(), singletonCImpl.getAuthRepository(), singletonCImpl.getUserPreference());

          // Reached only by an id outside 0 to 63, which initialize never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per activity, holding only its parent components. An empty inject method means that
   * activity type gets no fields here. The others forward to private helpers that set fields from
   * the root component. Some values are new per injection (UserPreferences, repositories,
   * GameModuleDependencies) and some are shared (SSOUtil, EventBus, AppDatabase, ChannelDao).
   */
  private static final class ActivityCImpl extends JalratixApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty: BaseActivity receives no fields from this component.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectChuttuvatomPagerActivity(ChuttuvatomPagerActivity chuttuvatomPagerActivity) {
    }

    @Override
    public void injectCompleteGameRegistrationActivity(
        CompleteGameRegistrationActivity completeGameRegistrationActivity) {
    }

    @Override
    public void injectContestMoreActivity(ContestMoreActivity contestMoreActivity) {
    }

    @Override
    public void injectDeepLinkingActivity(DeepLinkingActivity deepLinkingActivity) {
    }

    @Override
    public void injectDistrictDetailPagerActivity(
        DistrictDetailPagerActivity districtDetailPagerActivity) {
    }

    @Override
    public void injectEPaperActivity(EPaperActivity ePaperActivity) {
    }

    @Override
    public void injectEmptyActivity(EmptyActivity emptyActivity) {
      // Forwards to the helper, which sets a single new UserPreferences.
      injectEmptyActivity2(emptyActivity);
    }

    @Override
    public void injectElectionActivity(ElectionActivity electionActivity) {
      injectElectionActivity2(electionActivity);
    }

    @Override
    public void injectGalleryDetailSpinnerActivity(
        GalleryDetailSpinnerActivity galleryDetailSpinnerActivity) {
    }

    @Override
    public void injectGameBaseActivity(GameBaseActivity gameBaseActivity) {
    }

    @Override
    public void injectIntroActivity(IntroActivity introActivity) {
    }

    @Override
    public void injectManageNotificationActivity(
        ManageNotificationActivity manageNotificationActivity) {
    }

    @Override
    public void injectMyAnswersActivity(MyAnswersActivity myAnswersActivity) {
    }

    @Override
    public void injectParticipationMoreActivity(
        ParticipationMoreActivity participationMoreActivity) {
    }

    @Override
    public void injectQuizGameIntroActivity(QuizGameIntroActivity quizGameIntroActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectShowCaseTopicsDetailPagerActivity(
        ShowCaseTopicsDetailPagerActivity showCaseTopicsDetailPagerActivity) {
    }

    @Override
    public void injectSpecialPromoActivity(SpecialPromoActivity specialPromoActivity) {
    }

    @Override
    public void injectSubscriptionIntroActivity(
        SubscriptionIntroActivity subscriptionIntroActivity) {
    }

    @Override
    public void injectTagCloudActivity(TagCloudActivity tagCloudActivity) {
    }

    @Override
    public void injectTagCloudListActivity(TagCloudListActivity tagCloudListActivity) {
    }

    @Override
    public void injectTopicListingActivity(TopicListingActivity topicListingActivity) {
    }

    @Override
    public void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
    }

    @Override
    public void injectVideoNewsListActivity(VideoNewsListActivity videoNewsListActivity) {
    }

    @Override
    public void injectVideoProgrammesListActivity(
        VideoProgrammesListActivity videoProgrammesListActivity) {
    }

    @Override
    public void injectVideofeedListingActivityEnglish(
        VideofeedListingActivityEnglish videofeedListingActivityEnglish) {
      // Forwards to the helper, which gives the activity the cached AppDatabase and not a DAO.
      injectVideofeedListingActivityEnglish2(videofeedListingActivityEnglish);
    }

    @Override
    public void injectCampaignDetailActivity(CampaignDetailActivity campaignDetailActivity) {
      injectCampaignDetailActivity2(campaignDetailActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Forwards to the helper that sets four fields on MainActivity.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectCommentActivity(CommentActivity commentActivity) {
      injectCommentActivity2(commentActivity);
    }

    @Override
    public void injectDetailPagerActivity(DetailPagerActivity detailPagerActivity) {
      // Forwards to the helper, which sets SSOUtil, WebOfflineDao and UserPreferences.
      injectDetailPagerActivity2(detailPagerActivity);
    }

    @Override
    public void injectWebViewClickActivity(WebViewClickActivity webViewClickActivity) {
      injectWebViewClickActivity2(webViewClickActivity);
    }

    @Override
    public void injectMyAccountActivity(MyAccountActivity myAccountActivity) {
      injectMyAccountActivity2(myAccountActivity);
    }

    @Override
    public void injectQuickReadActivity(QuickReadActivity quickReadActivity) {
      injectQuickReadActivity2(quickReadActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      // Forwards to the helper, which gives the activity its own AuthRepository, separate from the
      // one inside SplashViewModel.
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectSubscriptionDetailActivity(
        SubscriptionDetailActivity subscriptionDetailActivity) {
      injectSubscriptionDetailActivity2(subscriptionDetailActivity);
    }

    @Override
    public void injectWidgetConfigActivity(WidgetConfigActivity widgetConfigActivity) {
      injectWidgetConfigActivity2(widgetConfigActivity);
    }

    @Override
    public void injectGameIntroActivity(GameIntroActivity gameIntroActivity) {
      injectGameIntroActivity2(gameIntroActivity);
    }

    @Override
    public void injectContestDashBoardActivity(ContestDashBoardActivity contestDashBoardActivity) {
      injectContestDashBoardActivity2(contestDashBoardActivity);
    }

    @Override
    public void injectCompleteGameRegistrationActivityNew(
        CompleteGameRegistrationActivityNew completeGameRegistrationActivityNew) {
      injectCompleteGameRegistrationActivityNew2(completeGameRegistrationActivityNew);
    }

    @Override
    public void injectTimedQuizGameActivity(TimedQuizGameActivity timedQuizGameActivity) {
      injectTimedQuizGameActivity2(timedQuizGameActivity);
    }

    @Override
    public void injectTimerQuizIntroActivity(TimerQuizIntroActivity timerQuizIntroActivity) {
      // Forwards to the helper, which is the only place in this file where the FCM token is
      // injected.
      injectTimerQuizIntroActivity2(timerQuizIntroActivity);
    }

    /**
     * Pairs the ViewModel key set with a new ViewModelCBuilder bound to this activity's retained
     * component. ViewModels created through it share that ActivityRetainedCImpl, but each one gets
     * its own ViewModelCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // One key per ViewModel type, 64 calls in the same order as the map entries. Guava's
      // ImmutableSet.of keeps the first of any duplicates and preserves order, so a repeated key
      // would shrink the set without an error.
      return ImmutableSet.<String>of(BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CampaignDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChuttuvattomPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChuttuvattomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CompleteGameRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContestDashBoardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContestMoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContestPrizeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CurrencyRateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomizeChannelViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DailyWinnersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DetailPagerActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DistrictDetailPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditorsPickViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnglishVideoFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EnglishVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FaqViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedShowcaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FirebaseSubscriberViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GalleryDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GalleryDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GameIntroViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GameRegisterationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GameResultWaitingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroHelpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroNotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroOfflineSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MMWidgetProvoderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MonthlyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyAnswersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationHubSubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationHubViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ObituaryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ParticipationMoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuickReadPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), QuizGameIntroViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SavedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShowCaseTopicsDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShowCaseTopicsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionIntroViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TagCloudListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TagCloudViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TextSizeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimedGameThankyouViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimedQuizIntroViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimedQuizViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TopicListingFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoNewsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoNewsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoPagerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoProgrammesListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoProgrammesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WeatherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WidgetViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, separate from the one made inside getHiltInternalFactoryFactory.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call. Each fragment built from it shares this activity component and its
      // parents.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new builder per call for views attached directly to this activity, with no fragment in
      // between.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private EmptyActivity injectEmptyActivity2(EmptyActivity instance) {
      // Each injection sets a fresh UserPreferences.
      EmptyActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private ElectionActivity injectElectionActivity2(ElectionActivity instance) {
      ElectionActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private VideofeedListingActivityEnglish injectVideofeedListingActivityEnglish2(
        VideofeedListingActivityEnglish instance) {
      // The shared AppDatabase is injected directly. Any DAO the activity needs is taken from that
      // same database.
      VideofeedListingActivityEnglish_MembersInjector.injectAppDatabase(instance, singletonCImpl.provideAppDatabaseProvider.get());
      return instance;
    }

    private CampaignDetailActivity injectCampaignDetailActivity2(
        CampaignDetailActivity instance) {
      CampaignDetailActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    /**
     * Sets four fields. UserPreferences is new, while SSOUtil, ChannelDao and EventBus are
     * singletons, so MainActivity's ChannelDao is the same object that ChannelRepository uses.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      MainActivity_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      MainActivity_MembersInjector.injectDao(instance, singletonCImpl.provideChannelDaoProvider.get());
      MainActivity_MembersInjector.injectEventBus(instance, singletonCImpl.provideEventBusProvider.get());
      return instance;
    }

    private CommentActivity injectCommentActivity2(CommentActivity instance) {
      // SSOUtil is set before UserPreferences. Both arrive before the method returns, so the order
      // has no visible effect.
      CommentActivity_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      CommentActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private DetailPagerActivity injectDetailPagerActivity2(DetailPagerActivity instance) {
      DetailPagerActivity_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      // The WebOfflineDao is fetched through the factory at injection time, always from the cached
      // database.
      DetailPagerActivity_MembersInjector.injectWebOfflineDao(instance, singletonCImpl.webOfflineDao());
      DetailPagerActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private WebViewClickActivity injectWebViewClickActivity2(WebViewClickActivity instance) {
      WebViewClickActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private MyAccountActivity injectMyAccountActivity2(MyAccountActivity instance) {
      // The target field name is userpreference, in lower case, as
      // MyAccountActivity_MembersInjector defines it.
      MyAccountActivity_MembersInjector.injectUserpreference(instance, singletonCImpl.getUserPreference());
      MyAccountActivity_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      return instance;
    }

    private QuickReadActivity injectQuickReadActivity2(QuickReadActivity instance) {
      // The activity gets its own FeedRepository, separate from the one held by any
      // QuickReadPagerViewModel.
      QuickReadActivity_MembersInjector.injectFeedRepository(instance, singletonCImpl.getFeedRepository());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      // Pairs a new UserPreferences with the shared SSOUtil.
      SettingsActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      SettingsActivity_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      // UserPreferences and a new AuthRepository are both unscoped, so they are new each time the
      // activity is injected.
      SplashActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      SplashActivity_MembersInjector.injectRepository(instance, singletonCImpl.getAuthRepository());
      return instance;
    }

    private SubscriptionDetailActivity injectSubscriptionDetailActivity2(
        SubscriptionDetailActivity instance) {
      SubscriptionDetailActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private WidgetConfigActivity injectWidgetConfigActivity2(WidgetConfigActivity instance) {
      WidgetConfigActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private GameIntroActivity injectGameIntroActivity2(GameIntroActivity instance) {
      // The shared SSOUtil is paired with a GameModuleDependencies rebuilt from a fresh
      // UserPreferences.
      GameIntroActivity_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      GameIntroActivity_MembersInjector.injectGameModuleDependencies(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      return instance;
    }

    private ContestDashBoardActivity injectContestDashBoardActivity2(
        ContestDashBoardActivity instance) {
      // Sets only the game dependencies, which are recomputed on each injection.
      ContestDashBoardActivity_MembersInjector.injectGameModuleDependencies(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      return instance;
    }

    private CompleteGameRegistrationActivityNew injectCompleteGameRegistrationActivityNew2(
        CompleteGameRegistrationActivityNew instance) {
      CompleteGameRegistrationActivityNew_MembersInjector.injectGameModuleDependencies(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      return instance;
    }

    private TimedQuizGameActivity injectTimedQuizGameActivity2(TimedQuizGameActivity instance) {
      TimedQuizGameActivity_MembersInjector.injectGameModuleDependencies(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      return instance;
    }

    private TimerQuizIntroActivity injectTimerQuizIntroActivity2(TimerQuizIntroActivity instance) {
      // Three fields: game dependencies and the FCM token are computed at injection, and SSOUtil
      // is the shared one.
      TimerQuizIntroActivity_MembersInjector.injectGameModuleDependencies(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      TimerQuizIntroActivity_MembersInjector.injectFcmToken(instance, singletonCImpl.fcmAnnotationString());
      TimerQuizIntroActivity_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      return instance;
    }
  }

  /**
   * One per fragment, holding parents only. As with activities, an empty inject method means
   * nothing is set on that fragment type, and the rest forward to helpers that read the root
   * component.
   */
  private static final class FragmentCImpl extends JalratixApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty: ChuttuvattomFragment receives no fields here.
     */
    @Override
    public void injectChuttuvattomFragment(ChuttuvattomFragment chuttuvattomFragment) {
    }

    @Override
    public void injectWebElectionFragment(WebElectionFragment webElectionFragment) {
      injectWebElectionFragment2(webElectionFragment);
    }

    @Override
    public void injectEPaperFragmentCopy(EPaperFragmentCopy ePaperFragmentCopy) {
      injectEPaperFragmentCopy2(ePaperFragmentCopy);
    }

    @Override
    public void injectIntroNotificationFragment(
        IntroNotificationFragment introNotificationFragment) {
      injectIntroNotificationFragment2(introNotificationFragment);
    }

    @Override
    public void injectIntroOfflineSelectionFragment1(
        IntroOfflineSelectionFragment1 introOfflineSelectionFragment1) {
      injectIntroOfflineSelectionFragment12(introOfflineSelectionFragment1);
    }

    @Override
    public void injectContestPrizeDialog(ContestPrizeDialog contestPrizeDialog) {
    }

    @Override
    public void injectCurrencyRateFragment(CurrencyRateFragment currencyRateFragment) {
    }

    @Override
    public void injectCustomizeChannelDialogFragment(
        CustomizeChannelDialogFragment customizeChannelDialogFragment) {
    }

    @Override
    public void injectDailyWinnersFragment(DailyWinnersFragment dailyWinnersFragment) {
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
    }

    @Override
    public void injectDetailFragment(DetailFragment detailFragment) {
      // Forwards to the helper that sets the offline DAO, SSOUtil and UserPreferences.
      injectDetailFragment2(detailFragment);
    }

    @Override
    public void injectEditorsPickFragment(EditorsPickFragment editorsPickFragment) {
    }

    @Override
    public void injectFeedFragment(FeedFragment feedFragment) {
      injectFeedFragment2(feedFragment);
    }

    @Override
    public void injectFeedShowcaseFragment(FeedShowcaseFragment feedShowcaseFragment) {
    }

    @Override
    public void injectFeedShowcaseFragment1(FeedShowcaseFragment1 feedShowcaseFragment1) {
    }

    @Override
    public void injectGalleryDetailFragment(GalleryDetailFragment galleryDetailFragment) {
    }

    @Override
    public void injectGalleryFragment(GalleryFragment galleryFragment) {
    }

    @Override
    public void injectGameResultWaitingScreen(GameResultWaitingScreen gameResultWaitingScreen) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      // Forwards to the helper, which also sets the EventBus shared with MainActivity.
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectIntroHelpFragment(IntroHelpFragment introHelpFragment) {
    }

    @Override
    public void injectIntroOfflineSelectionFragment(
        IntroOfflineSelectionFragment introOfflineSelectionFragment) {
    }

    @Override
    public void injectMonthlyFragment(MonthlyFragment monthlyFragment) {
    }

    @Override
    public void injectMyAnswersFragment(MyAnswersFragment myAnswersFragment) {
    }

    @Override
    public void injectNotificationHubFragment(NotificationHubFragment notificationHubFragment) {
    }

    @Override
    public void injectNotificationHubSubFragment(
        NotificationHubSubFragment notificationHubSubFragment) {
    }

    @Override
    public void injectObituaryFragment(ObituaryFragment obituaryFragment) {
    }

    @Override
    public void injectQuickReadFragment(QuickReadFragment quickReadFragment) {
    }

    @Override
    public void injectSavedNewsFragment(SavedNewsFragment savedNewsFragment) {
      injectSavedNewsFragment2(savedNewsFragment);
    }

    @Override
    public void injectShowCaseTopicsFragment(ShowCaseTopicsFragment showCaseTopicsFragment) {
    }

    @Override
    public void injectTextSizeDialogFragment(TextSizeDialogFragment textSizeDialogFragment) {
    }

    @Override
    public void injectTimedGameThankyouFragment(
        TimedGameThankyouFragment timedGameThankyouFragment) {
    }

    @Override
    public void injectTopicsListingFragment(TopicsListingFragment topicsListingFragment) {
    }

    @Override
    public void injectVideoNewsFragment(VideoNewsFragment videoNewsFragment) {
    }

    @Override
    public void injectVideoPagerFragment(VideoPagerFragment videoPagerFragment) {
    }

    @Override
    public void injectVideoProgrammesFragment(VideoProgrammesFragment videoProgrammesFragment) {
    }

    @Override
    public void injectVideosFeedsFragment(VideosFeedsFragment videosFeedsFragment) {
    }

    @Override
    public void injectWeatherFragment(WeatherFragment weatherFragment) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment2(changePasswordFragment);
    }

    @Override
    public void injectFaqFragment(FaqFragment faqFragment) {
      injectFaqFragment2(faqFragment);
    }

    @Override
    public void injectMyAccountFragment(MyAccountFragment myAccountFragment) {
      injectMyAccountFragment2(myAccountFragment);
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment2(myProfileFragment);
    }

    @Override
    public void injectSubScriptionDetailsFragment(
        SubScriptionDetailsFragment subScriptionDetailsFragment) {
      injectSubScriptionDetailsFragment2(subScriptionDetailsFragment);
    }

    @Override
    public void injectNewsAdFragment(NewsAdFragment newsAdFragment) {
      injectNewsAdFragment2(newsAdFragment);
    }

    @Override
    public void injectSubscriptionIntroImageFragment(
        SubscriptionIntroImageFragment subscriptionIntroImageFragment) {
      injectSubscriptionIntroImageFragment2(subscriptionIntroImageFragment);
    }

    @Override
    public void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment) {
      injectVideoDetailFragment2(videoDetailFragment);
    }

    @Override
    public void injectEPaperFragment(EPaperFragment ePaperFragment) {
      injectEPaperFragment2(ePaperFragment);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    @Override
    public void injectGameOtpVerifyDialogNew(GameOtpVerifyDialogNew gameOtpVerifyDialogNew) {
      // Forwards to the helper, which injects the singleton GameRepository.
      injectGameOtpVerifyDialogNew2(gameOtpVerifyDialogNew);
    }

    @Override
    public void injectGameOtpVerifyDialog(GameOtpVerifyDialog gameOtpVerifyDialog) {
      injectGameOtpVerifyDialog2(gameOtpVerifyDialog);
    }

    @Override
    public void injectGameRegistrationFragment(GameRegistrationFragment gameRegistrationFragment) {
      injectGameRegistrationFragment2(gameRegistrationFragment);
    }

    @Override
    public void injectTimedQuizGameFragment(TimedQuizGameFragment timedQuizGameFragment) {
      injectTimedQuizGameFragment2(timedQuizGameFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity, so a fragment uses the same key set but gets a new
      // factory and ViewModelCBuilder on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, carrying all four enclosing components down to views created
      // inside this fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private WebElectionFragment injectWebElectionFragment2(WebElectionFragment instance) {
      // Each injection sets a fresh UserPreferences.
      WebElectionFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private EPaperFragmentCopy injectEPaperFragmentCopy2(EPaperFragmentCopy instance) {
      EPaperFragmentCopy_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private IntroNotificationFragment injectIntroNotificationFragment2(
        IntroNotificationFragment instance) {
      IntroNotificationFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private IntroOfflineSelectionFragment1 injectIntroOfflineSelectionFragment12(
        IntroOfflineSelectionFragment1 instance) {
      IntroOfflineSelectionFragment1_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private DetailFragment injectDetailFragment2(DetailFragment instance) {
      // The offline DAO comes from the factory at injection time, SSOUtil is the shared instance,
      // and UserPreferences is new.
      DetailFragment_MembersInjector.injectOfflineDao(instance, singletonCImpl.webOfflineDao());
      DetailFragment_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      DetailFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private FeedFragment injectFeedFragment2(FeedFragment instance) {
      FeedFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      // The EventBus is the singleton also injected into MainActivity, so both hold one object.
      HomeFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      HomeFragment_MembersInjector.injectEventBus(instance, singletonCImpl.provideEventBusProvider.get());
      return instance;
    }

    private SavedNewsFragment injectSavedNewsFragment2(SavedNewsFragment instance) {
      // Receives the shared AppDatabase itself, alongside a new UserPreferences.
      SavedNewsFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      SavedNewsFragment_MembersInjector.injectAppDatabase(instance, singletonCImpl.provideAppDatabaseProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment2(
        ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private FaqFragment injectFaqFragment2(FaqFragment instance) {
      FaqFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private MyAccountFragment injectMyAccountFragment2(MyAccountFragment instance) {
      MyAccountFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      // Pairs a new UserPreferences with the shared SSOUtil, like the account activity.
      MyAccountFragment_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      return instance;
    }

    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      MyProfileFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private SubScriptionDetailsFragment injectSubScriptionDetailsFragment2(
        SubScriptionDetailsFragment instance) {
      SubScriptionDetailsFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      // Pairs a new UserPreferences with the shared SSOUtil.
      SubScriptionDetailsFragment_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      return instance;
    }

    private NewsAdFragment injectNewsAdFragment2(NewsAdFragment instance) {
      NewsAdFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private SubscriptionIntroImageFragment injectSubscriptionIntroImageFragment2(
        SubscriptionIntroImageFragment instance) {
      SubscriptionIntroImageFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      // Same two fields as the subscription-details fragment: a new UserPreferences and the shared
      // SSOUtil.
      SubscriptionIntroImageFragment_MembersInjector.injectSsoUtil(instance, singletonCImpl.provideSSOUtilsProvider.get());
      return instance;
    }

    private VideoDetailFragment injectVideoDetailFragment2(VideoDetailFragment instance) {
      VideoDetailFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private EPaperFragment injectEPaperFragment2(EPaperFragment instance) {
      EPaperFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }

    private GameOtpVerifyDialogNew injectGameOtpVerifyDialogNew2(GameOtpVerifyDialogNew instance) {
      // The repository is the singleton GameRepository, so this dialog and the game ViewModels use
      // one instance.
      GameOtpVerifyDialogNew_MembersInjector.injectRepository(instance, singletonCImpl.gameRepositoryProvider.get());
      return instance;
    }

    private GameOtpVerifyDialog injectGameOtpVerifyDialog2(GameOtpVerifyDialog instance) {
      // Both OTP dialog variants get the same singleton GameRepository.
      GameOtpVerifyDialog_MembersInjector.injectRepository(instance, singletonCImpl.gameRepositoryProvider.get());
      return instance;
    }

    private GameRegistrationFragment injectGameRegistrationFragment2(
        GameRegistrationFragment instance) {
      // Receives GameModuleDependencies rebuilt from a fresh UserPreferences at injection.
      GameRegistrationFragment_MembersInjector.injectGameModuleDependencies(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      return instance;
    }

    private TimedQuizGameFragment injectTimedQuizGameFragment2(TimedQuizGameFragment instance) {
      // Like the timed-quiz activity, only the game dependencies are set.
      TimedQuizGameFragment_MembersInjector.injectGameModuleDependencies(instance, singletonCImpl.gameAnnotationGameModuleDependencies());
      return instance;
    }
  }

  /**
   * Created for a view inside a fragment. It keeps references to all four enclosing components and
   * defines no inject methods or bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends JalratixApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Created for a view attached directly to an activity. It stores its parents and sets no fields
   * on any view.
   */
  private static final class ViewCImpl extends JalratixApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Created per Service through ServiceCBuilder and bound to the root only. It has no activity or
   * retained scope to draw from.
   */
  private static final class ServiceCImpl extends JalratixApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectJalratixFirebaseMessagingService(
        JalratixFirebaseMessagingService jalratixFirebaseMessagingService) {
      // Forwards to the helper that sets the messaging service's three fields.
      injectJalratixFirebaseMessagingService2(jalratixFirebaseMessagingService);
    }

    private JalratixFirebaseMessagingService injectJalratixFirebaseMessagingService2(
        JalratixFirebaseMessagingService instance) {
      // The two DAOs come from the factories and the cached database, and UserPreferences is new
      // for each service instance.
      JalratixFirebaseMessagingService_MembersInjector.injectAnalyticsDao(instance, singletonCImpl.getAnalyticsDao());
      JalratixFirebaseMessagingService_MembersInjector.injectNotificationsDao(instance, singletonCImpl.getNotificationsDao());
      JalratixFirebaseMessagingService_MembersInjector.injectUserPreferences(instance, singletonCImpl.getUserPreference());
      return instance;
    }
  }

  /**
   * Requires a Service before build(). A null passed to service() throws NullPointerException at
   * once, and building without ever calling service() throws IllegalStateException.
   */
  private static final class ServiceCBuilder implements JalratixApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Stores the service for build(). The check rejects null here so that build() only needs to
      // detect a missing call.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public JalratixApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Needs no inputs. Each build() makes a separate ActivityRetainedCImpl with its own lifecycle
   * provider.
   */
  private static final class ActivityRetainedCBuilder implements JalratixApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public JalratixApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Requires an Activity. The setter rejects null, and build() throws IllegalStateException if
   * activity(...) was never called.
   */
  private static final class ActivityCBuilder implements JalratixApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public JalratixApp_HiltComponents.ActivityC build() {
      // Enforces the required input before creating the component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Both inputs are required. The handle ends up in ViewModelCImpl, where case 19 reads it.
   */
  private static final class ViewModelCBuilder implements JalratixApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws here, so ViewModelCImpl never holds a null SavedStateHandle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public JalratixApp_HiltComponents.ViewModelC build() {
      // The handle is checked before the lifecycle, so when both are missing the error names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Requires a View. The setter rejects null, and build() throws if no view was supplied.
   */
  private static final class ViewCBuilder implements JalratixApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null before storing, the same way the other builders do.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public JalratixApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Requires a Fragment. The new FragmentCImpl shares this builder's activity, retained and root
   * components.
   */
  private static final class FragmentCBuilder implements JalratixApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here, at the setter, not later in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public JalratixApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Requires a View and carries all four parent components into the ViewWithFragmentCImpl it
   * builds.
   */
  private static final class ViewWithFragmentCBuilder implements JalratixApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null before storing, so build() only has to detect a missing call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public JalratixApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was skipped. Otherwise it creates the component
      // with all four parents.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }
}
