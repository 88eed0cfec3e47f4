/*
 * Builds the dependency-injection component tree for the app with Dagger and Hilt annotations.
 * SingletonC is the root and owns ActivityRetainedC and ServiceC. ActivityRetainedC owns ActivityC
 * and ViewModelC, ActivityC owns FragmentC and ViewC, and FragmentC owns ViewWithFragmentC. A
 * parent learns of a child only through a small builder module that names the child as a
 * subcomponent and binds its Builder to the matching Hilt builder type. Android classes get their
 * dependencies from the component whose injector interfaces name them. View models are resolved
 * through key modules in ActivityRetainedC and binds modules in ViewModelC, and both lists name
 * the same view models.
 */
package com.online.androidJalratix;

import com.online.androidJalratix.di.ApiEntryPoint;
import com.online.androidJalratix.di.AppModule;
import com.online.androidJalratix.di.CommonModule;
import com.online.androidJalratix.di.DatabaseModule;
import com.online.androidJalratix.firebase.JalratixFirebaseMessagingService_GeneratedInjector;
import com.online.androidJalratix.ui.EmptyActivity_GeneratedInjector;
import com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomFragment_GeneratedInjector;
import com.online.androidJalratix.ui.chuttuvattom.ChuttuvattomViewModel_HiltModules;
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity_GeneratedInjector;
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerViewModel_HiltModules;
import com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity_GeneratedInjector;
import com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvattomPagerViewModel_HiltModules;
import com.online.androidJalratix.ui.currency.CurrencyRateFragment_GeneratedInjector;
import com.online.androidJalratix.ui.currency.CurrencyRateViewModel_HiltModules;
import com.online.androidJalratix.ui.deepLink.DeepLinkingActivity_GeneratedInjector;
import com.online.androidJalratix.ui.editorspick.EditorsPickFragment_GeneratedInjector;
import com.online.androidJalratix.ui.editorspick.EditorsPickViewModel_HiltModules;
import com.online.androidJalratix.ui.election.ElectionActivity_GeneratedInjector;
import com.online.androidJalratix.ui.election.WebElectionFragment_GeneratedInjector;
import com.online.androidJalratix.ui.englishvideos.EnglishVideoFeedViewModel_HiltModules;
import com.online.androidJalratix.ui.englishvideos.EnglishVideoViewModel_HiltModules;
import com.online.androidJalratix.ui.englishvideos.VideofeedListingActivityEnglish_GeneratedInjector;
import com.online.androidJalratix.ui.englishvideos.VideosFeedsFragment_GeneratedInjector;
import com.online.androidJalratix.ui.epaper.EPaperActivity_GeneratedInjector;
import com.online.androidJalratix.ui.epaper.EPaperFragmentCopy_GeneratedInjector;
import com.online.androidJalratix.ui.gallery.GalleryDetailSpinnerActivity_GeneratedInjector;
import com.online.androidJalratix.ui.gallery.GalleryDetailViewModel_HiltModules;
import com.online.androidJalratix.ui.gallery.GalleryFragment_GeneratedInjector;
import com.online.androidJalratix.ui.gallery.GalleryViewModel_HiltModules;
import com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragmentViewModel_HiltModules;
import com.online.androidJalratix.ui.gallery.detail.GalleryDetailFragment_GeneratedInjector;
import com.online.androidJalratix.ui.intro.IntroActivity_GeneratedInjector;
import com.online.androidJalratix.ui.intro.IntroHelpFragment_GeneratedInjector;
import com.online.androidJalratix.ui.intro.IntroHelpViewModel_HiltModules;
import com.online.androidJalratix.ui.intro.IntroNotificationFragment_GeneratedInjector;
import com.online.androidJalratix.ui.intro.IntroNotificationViewModel_HiltModules;
import com.online.androidJalratix.ui.intro.IntroOfflineSelectionViewModel_HiltModules;
import com.online.androidJalratix.ui.intro.offllineSelection.IntroOfflineSelectionFragment1_GeneratedInjector;
import com.online.androidJalratix.ui.intro.offllineSelection.IntroOfflineSelectionFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.CampaignDetailActivity_GeneratedInjector;
import com.online.androidJalratix.ui.main.CampaignDetailViewModel_HiltModules;
import com.online.androidJalratix.ui.main.FirebaseSubscriberViewModel_HiltModules;
import com.online.androidJalratix.ui.main.MainActivity_GeneratedInjector;
import com.online.androidJalratix.ui.main.MainViewModel_HiltModules;
import com.online.androidJalratix.ui.main.comment.CommentActivity_GeneratedInjector;
import com.online.androidJalratix.ui.main.comment.CommentViewModel_HiltModules;
import com.online.androidJalratix.ui.main.detail.DetailFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.detail.DetailPagerActivityViewModel_HiltModules;
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity_GeneratedInjector;
import com.online.androidJalratix.ui.main.detail.WebViewClickActivity_GeneratedInjector;
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.feedlisting.FeedViewModel_HiltModules;
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseFragment1_GeneratedInjector;
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.feedshowcase.FeedShowcaseViewModel_HiltModules;
import com.online.androidJalratix.ui.main.home.HomeFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.home.HomeViewModel_HiltModules;
import com.online.androidJalratix.ui.main.obituary.ObituaryFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.obituary.ObituaryViewModel_HiltModules;
import com.online.androidJalratix.ui.main.savednews.SavedNewsFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.savednews.SavedViewModel_HiltModules;
import com.online.androidJalratix.ui.main.topics.TopicListingActivity_GeneratedInjector;
import com.online.androidJalratix.ui.main.topics.TopicListingFragmentViewModel_HiltModules;
import com.online.androidJalratix.ui.main.topics.TopicsListingFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsDetailPagerActivity_GeneratedInjector;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsDetailViewModel_HiltModules;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsFragment_GeneratedInjector;
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseTopicsViewModel_HiltModules;
import com.online.androidJalratix.ui.managenotification.ManageNotificationActivity_GeneratedInjector;
import com.online.androidJalratix.ui.myaccount.ChangePasswordFragment_GeneratedInjector;
import com.online.androidJalratix.ui.myaccount.FaqFragment_GeneratedInjector;
import com.online.androidJalratix.ui.myaccount.FaqViewModel_HiltModules;
import com.online.androidJalratix.ui.myaccount.MyAccountActivity_GeneratedInjector;
import com.online.androidJalratix.ui.myaccount.MyAccountFragment_GeneratedInjector;
import com.online.androidJalratix.ui.myaccount.MyProfileFragment_GeneratedInjector;
import com.online.androidJalratix.ui.myaccount.SubScriptionDetailsFragment_GeneratedInjector;
import com.online.androidJalratix.ui.newsAds.NewsAdFragment_GeneratedInjector;
import com.online.androidJalratix.ui.notificationHub.NotificationHubFragment_GeneratedInjector;
import com.online.androidJalratix.ui.notificationHub.NotificationHubViewModel_HiltModules;
import com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubFragment_GeneratedInjector;
import com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubViewModel_HiltModules;
import com.online.androidJalratix.ui.quickread.QuickReadActivity_GeneratedInjector;
import com.online.androidJalratix.ui.quickread.QuickReadFragment_GeneratedInjector;
import com.online.androidJalratix.ui.quickread.QuickReadPagerViewModel_HiltModules;
import com.online.androidJalratix.ui.search.SearchActivity_GeneratedInjector;
import com.online.androidJalratix.ui.search.SearchViewModel_HiltModules;
import com.online.androidJalratix.ui.settings.SettingsActivity_GeneratedInjector;
import com.online.androidJalratix.ui.settings.SettingsViewModel_HiltModules;
import com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelDialogFragment_GeneratedInjector;
import com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelViewModel_HiltModules;
import com.online.androidJalratix.ui.splash.SplashActivity_GeneratedInjector;
import com.online.androidJalratix.ui.splash.SplashViewModel_HiltModules;
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity_GeneratedInjector;
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroActivity_GeneratedInjector;
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroImageFragment_GeneratedInjector;
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroViewModel_HiltModules;
import com.online.androidJalratix.ui.tagCloud.TagCloudActivity_GeneratedInjector;
import com.online.androidJalratix.ui.tagCloud.TagCloudListActivity_GeneratedInjector;
import com.online.androidJalratix.ui.tagCloud.TagCloudListViewModel_HiltModules;
import com.online.androidJalratix.ui.tagCloud.TagCloudViewModel_HiltModules;
import com.online.androidJalratix.ui.textSize.TextSizeDialogFragment_GeneratedInjector;
import com.online.androidJalratix.ui.textSize.TextSizeViewModel_HiltModules;
import com.online.androidJalratix.ui.video.VideoPagerFragment_GeneratedInjector;
import com.online.androidJalratix.ui.video.VideoPagerViewModel_HiltModules;
import com.online.androidJalratix.ui.video.detail.VideoDetailActivityViewModel_HiltModules;
import com.online.androidJalratix.ui.video.detail.VideoDetailActivity_GeneratedInjector;
import com.online.androidJalratix.ui.video.detail.VideoDetailFragment_GeneratedInjector;
import com.online.androidJalratix.ui.video.news.VideoNewsFragment_GeneratedInjector;
import com.online.androidJalratix.ui.video.news.VideoNewsListActivity_GeneratedInjector;
import com.online.androidJalratix.ui.video.news.VideoNewsListViewModel_HiltModules;
import com.online.androidJalratix.ui.video.news.VideoNewsViewModel_HiltModules;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesFragment_GeneratedInjector;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesListActivity_GeneratedInjector;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesListViewModel_HiltModules;
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesViewModel_HiltModules;
import com.online.androidJalratix.ui.weather.WeatherFragment_GeneratedInjector;
import com.online.androidJalratix.ui.weather.WeatherViewModel_HiltModules;
import com.online.androidJalratix.ui.webScreen.EPaperFragment_GeneratedInjector;
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity_GeneratedInjector;
import com.online.androidJalratix.ui.webScreen.WebViewFragment_GeneratedInjector;
import com.online.androidJalratix.ui.widget.MMWidgetProvider_GeneratedInjector;
import com.online.androidJalratix.ui.widget.MMWidgetProvoderViewModel_HiltModules;
import com.online.androidJalratix.ui.widget.WidgetConfigActivity_GeneratedInjector;
import com.online.androidJalratix.ui.widget.WidgetViewModel_HiltModules;
import com.online.quizGame.GameBaseActivity_GeneratedInjector;
import com.online.quizGame.di.GameAppModule;
import com.online.quizGame.shakeGame.GameIntroActivity_GeneratedInjector;
import com.online.quizGame.shakeGame.GameIntroViewModel_HiltModules;
import com.online.quizGame.ui.contestMore.ContestMoreActivity_GeneratedInjector;
import com.online.quizGame.ui.contestMore.ContestMoreViewModel_HiltModules;
import com.online.quizGame.ui.contestPrize.ContestPrizeDialog_GeneratedInjector;
import com.online.quizGame.ui.contestPrize.ContestPrizeViewModel_HiltModules;
import com.online.quizGame.ui.dailyWinners.DailyWinnersFragment_GeneratedInjector;
import com.online.quizGame.ui.dailyWinners.DailyWinnersViewModel_HiltModules;
import com.online.quizGame.ui.dashboard.ContestDashBoardActivity_GeneratedInjector;
import com.online.quizGame.ui.dashboard.ContestDashBoardViewModel_HiltModules;
import com.online.quizGame.ui.dashboard.DashboardFragment_GeneratedInjector;
import com.online.quizGame.ui.dashboard.DashboardViewModel_HiltModules;
import com.online.quizGame.ui.gameWaiting.GameResultWaitingScreen_GeneratedInjector;
import com.online.quizGame.ui.gameWaiting.GameResultWaitingViewModel_HiltModules;
import com.online.quizGame.ui.monthly.MonthlyFragment_GeneratedInjector;
import com.online.quizGame.ui.monthly.MonthlyViewModel_HiltModules;
import com.online.quizGame.ui.myAnswers.MyAnswersActivity_GeneratedInjector;
import com.online.quizGame.ui.myAnswers.MyAnswersFragment_GeneratedInjector;
import com.online.quizGame.ui.myAnswers.MyAnswersViewModel_HiltModules;
import com.online.quizGame.ui.participation.ParticipationMoreActivity_GeneratedInjector;
import com.online.quizGame.ui.participation.ParticipationMoreViewModel_HiltModules;
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivityNew_GeneratedInjector;
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity_GeneratedInjector;
import com.online.quizGame.ui.registeration.CompleteGameRegistrationViewModel_HiltModules;
import com.online.quizGame.ui.registeration.GameOtpVerifyDialogNew_GeneratedInjector;
import com.online.quizGame.ui.registeration.GameOtpVerifyDialog_GeneratedInjector;
import com.online.quizGame.ui.registeration.GameRegisterationViewModel_HiltModules;
import com.online.quizGame.ui.registeration.GameRegistrationFragment_GeneratedInjector;
import com.online.quizGame.ui.thankYou.TimedGameThankyouFragment_GeneratedInjector;
import com.online.quizGame.ui.thankYou.TimedGameThankyouViewModel_HiltModules;
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameActivity_GeneratedInjector;
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameFragment_GeneratedInjector;
import com.online.quizGame.ui.timedQuizGame.TimedQuizViewModel_HiltModules;
import com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel_HiltModules;
import com.online.quizGame.ui.timerQuizIntro.TimerQuizIntroActivity_GeneratedInjector;
import com.online.quizGame.viewmodel.QuizGameIntroViewModel_HiltModules;
import com.online.quizGame.views.QuizGameIntroActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Groups the component types as static nested classes, so each is referred to as
 * JalratixApp_HiltComponents plus the nested name. The outer class has no fields and no behaviour;
 * all structure lives in the annotations on the nested types and in the modules that link them.
 */
public final class JalratixApp_HiltComponents {
  /**
   * The constructor is private and empty, so no code outside this class can create an instance;
   * only the nested types are used.
   */
  private JalratixApp_HiltComponents() {
  }

  /**
   * Leaf component for views created with a fragment context. Hilt's view component manager
   * reaches it through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC. It declares no
   * modules, so it offers exactly the bindings of FragmentC, ActivityC, ActivityRetainedC and
   * SingletonC. It lists no injector interfaces. For a view to be injected in a fragment-hosted
   * context, that view's injector interface would have to be added to this implements list.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Adds nothing to ViewWithFragmentComponentBuilder; its methods come from that interface. The
     * Subcomponent.Builder annotation lets Dagger create the component from it.
     * ViewWithFragmentCBuilderModule binds this type to the Hilt interface, so a caller that holds
     * only the Hilt builder type still gets this component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One component per injected fragment or dialog. Each *_GeneratedInjector interface in the list
   * adds the inject method for one fragment class, and a fragment missing from the list cannot be
   * injected from here. Its only module, ViewWithFragmentCBuilderModule, makes ViewWithFragmentC
   * its child. FragmentEntryPoint gives a fragment its default view-model factories, and
   * ViewWithFragmentComponentBuilderEntryPoint gives it a builder for view components. All other
   * bindings come from ActivityC and its ancestors, so fragment code can use activity-level
   * bindings, but an activity cannot see anything bound only here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ChuttuvattomFragment_GeneratedInjector,
      CurrencyRateFragment_GeneratedInjector,
      EditorsPickFragment_GeneratedInjector,
      WebElectionFragment_GeneratedInjector,
      VideosFeedsFragment_GeneratedInjector,
      EPaperFragmentCopy_GeneratedInjector,
      GalleryFragment_GeneratedInjector,
      GalleryDetailFragment_GeneratedInjector,
      IntroHelpFragment_GeneratedInjector,
      IntroNotificationFragment_GeneratedInjector,
      IntroOfflineSelectionFragment1_GeneratedInjector,
      IntroOfflineSelectionFragment_GeneratedInjector,
      DetailFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      FeedShowcaseFragment1_GeneratedInjector,
      FeedShowcaseFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ObituaryFragment_GeneratedInjector,
      SavedNewsFragment_GeneratedInjector,
      TopicsListingFragment_GeneratedInjector,
      ShowCaseTopicsFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      FaqFragment_GeneratedInjector,
      MyAccountFragment_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      SubScriptionDetailsFragment_GeneratedInjector,
      NewsAdFragment_GeneratedInjector,
      NotificationHubFragment_GeneratedInjector,
      NotificationHubSubFragment_GeneratedInjector,
      QuickReadFragment_GeneratedInjector,
      CustomizeChannelDialogFragment_GeneratedInjector,
      SubscriptionIntroImageFragment_GeneratedInjector,
      TextSizeDialogFragment_GeneratedInjector,
      VideoPagerFragment_GeneratedInjector,
      VideoDetailFragment_GeneratedInjector,
      VideoNewsFragment_GeneratedInjector,
      VideoProgrammesFragment_GeneratedInjector,
      WeatherFragment_GeneratedInjector,
      EPaperFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      ContestPrizeDialog_GeneratedInjector,
      DailyWinnersFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      GameResultWaitingScreen_GeneratedInjector,
      MonthlyFragment_GeneratedInjector,
      MyAnswersFragment_GeneratedInjector,
      GameOtpVerifyDialogNew_GeneratedInjector,
      GameOtpVerifyDialog_GeneratedInjector,
      GameRegistrationFragment_GeneratedInjector,
      TimedGameThankyouFragment_GeneratedInjector,
      TimedQuizGameFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule, and only ActivityC installs
    // that module. The builder can therefore only be obtained from an activity component, and
    // every FragmentC in this tree has an ActivityC as its parent.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views whose context is an activity rather than a fragment. ViewCBuilderModule,
   * installed in ActivityC, makes it a child of ActivityC. It names no modules and no injector
   * interfaces, so it offers exactly the bindings of ActivityC and its ancestors and injects no
   * view directly.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule. ActivityC exposes that builder through
     * ViewComponentBuilderEntryPoint, which is the path a view with an activity context takes to
     * obtain this component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Created once for each view model that Hilt builds. Each BindsModule adds one entry, keyed by
   * view-model class, to the multibound map of view-model providers. HiltViewModelFactory reads
   * that map through ViewModelFactoriesEntryPoint. For example, to create MainViewModel the
   * factory builds a ViewModelC through ViewModelComponentBuilder, reads the map from it and calls
   * the provider stored under MainViewModel. Each view model listed here also has its KeyModule in
   * ActivityRetainedC, so a new view model needs an entry in both lists.
   */
  @Subcomponent(
      modules = {
      BaseViewModel_HiltModules.BindsModule.class,
      CampaignDetailViewModel_HiltModules.BindsModule.class,
      ChuttuvattomPagerViewModel_HiltModules.BindsModule.class,
      ChuttuvattomViewModel_HiltModules.BindsModule.class,
      CommentViewModel_HiltModules.BindsModule.class,
      CompleteGameRegistrationViewModel_HiltModules.BindsModule.class,
      ContestDashBoardViewModel_HiltModules.BindsModule.class,
      ContestMoreViewModel_HiltModules.BindsModule.class,
      ContestPrizeViewModel_HiltModules.BindsModule.class,
      CurrencyRateViewModel_HiltModules.BindsModule.class,
      CustomizeChannelViewModel_HiltModules.BindsModule.class,
      DailyWinnersViewModel_HiltModules.BindsModule.class,
      DashboardViewModel_HiltModules.BindsModule.class,
      DetailPagerActivityViewModel_HiltModules.BindsModule.class,
      DistrictDetailPagerViewModel_HiltModules.BindsModule.class,
      EditorsPickViewModel_HiltModules.BindsModule.class,
      EnglishVideoFeedViewModel_HiltModules.BindsModule.class,
      EnglishVideoViewModel_HiltModules.BindsModule.class,
      FaqViewModel_HiltModules.BindsModule.class,
      FeedShowcaseViewModel_HiltModules.BindsModule.class,
      FeedViewModel_HiltModules.BindsModule.class,
      FirebaseSubscriberViewModel_HiltModules.BindsModule.class,
      GalleryDetailFragmentViewModel_HiltModules.BindsModule.class,
      GalleryDetailViewModel_HiltModules.BindsModule.class,
      GalleryViewModel_HiltModules.BindsModule.class,
      GameIntroViewModel_HiltModules.BindsModule.class,
      GameRegisterationViewModel_HiltModules.BindsModule.class,
      GameResultWaitingViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      IntroHelpViewModel_HiltModules.BindsModule.class,
      IntroNotificationViewModel_HiltModules.BindsModule.class,
      IntroOfflineSelectionViewModel_HiltModules.BindsModule.class,
      MMWidgetProvoderViewModel_HiltModules.BindsModule.class,
      MainViewModel_HiltModules.BindsModule.class,
      MonthlyViewModel_HiltModules.BindsModule.class,
      MyAnswersViewModel_HiltModules.BindsModule.class,
      NotificationHubSubViewModel_HiltModules.BindsModule.class,
      NotificationHubViewModel_HiltModules.BindsModule.class,
      ObituaryViewModel_HiltModules.BindsModule.class,
      ParticipationMoreViewModel_HiltModules.BindsModule.class,
      QuickReadPagerViewModel_HiltModules.BindsModule.class,
      QuizGameIntroViewModel_HiltModules.BindsModule.class,
      SavedViewModel_HiltModules.BindsModule.class,
      SearchViewModel_HiltModules.BindsModule.class,
      SettingsViewModel_HiltModules.BindsModule.class,
      ShowCaseTopicsDetailViewModel_HiltModules.BindsModule.class,
      ShowCaseTopicsViewModel_HiltModules.BindsModule.class,
      SplashViewModel_HiltModules.BindsModule.class,
      SubscriptionIntroViewModel_HiltModules.BindsModule.class,
      TagCloudListViewModel_HiltModules.BindsModule.class,
      TagCloudViewModel_HiltModules.BindsModule.class,
      TextSizeViewModel_HiltModules.BindsModule.class,
      TimedGameThankyouViewModel_HiltModules.BindsModule.class,
      TimedQuizIntroViewModel_HiltModules.BindsModule.class,
      TimedQuizViewModel_HiltModules.BindsModule.class,
      TopicListingFragmentViewModel_HiltModules.BindsModule.class,
      VideoDetailActivityViewModel_HiltModules.BindsModule.class,
      VideoNewsListViewModel_HiltModules.BindsModule.class,
      VideoNewsViewModel_HiltModules.BindsModule.class,
      VideoPagerViewModel_HiltModules.BindsModule.class,
      VideoProgrammesListViewModel_HiltModules.BindsModule.class,
      VideoProgrammesViewModel_HiltModules.BindsModule.class,
      WeatherViewModel_HiltModules.BindsModule.class,
      WidgetViewModel_HiltModules.BindsModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs, not ActivityC. A ViewModelC is therefore a sibling of ActivityC rather than its
    // child. Its bindings can include anything from ActivityRetainedC and SingletonC, but never
    // the activity or fragment instance, so a view model cannot hold on to an activity through
    // injection.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One component per injected activity. HiltWrapper_ActivityModule supplies the current activity
   * as a binding, and HiltWrapper_DefaultViewModelFactories_ActivityModule contributes to the set
   * of default view-model factories. FragmentCBuilderModule and ViewCBuilderModule make those two
   * components children of this one. The injector interfaces list the activities this component
   * can inject. The creator and builder entry points let activity code build the Hilt view-model
   * factory and start fragment and view components. ViewModelComponentBuilder is not bound here
   * but in the parent, and it is still visible here because child components inherit parent
   * bindings.
   */
  @Subcomponent(
      modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class
  })
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      EmptyActivity_GeneratedInjector,
      DistrictDetailPagerActivity_GeneratedInjector,
      ChuttuvatomPagerActivity_GeneratedInjector,
      DeepLinkingActivity_GeneratedInjector,
      ElectionActivity_GeneratedInjector,
      VideofeedListingActivityEnglish_GeneratedInjector,
      EPaperActivity_GeneratedInjector,
      GalleryDetailSpinnerActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector,
      CampaignDetailActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      CommentActivity_GeneratedInjector,
      DetailPagerActivity_GeneratedInjector,
      WebViewClickActivity_GeneratedInjector,
      TopicListingActivity_GeneratedInjector,
      ShowCaseTopicsDetailPagerActivity_GeneratedInjector,
      ManageNotificationActivity_GeneratedInjector,
      MyAccountActivity_GeneratedInjector,
      QuickReadActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SubscriptionDetailActivity_GeneratedInjector,
      SubscriptionIntroActivity_GeneratedInjector,
      TagCloudActivity_GeneratedInjector,
      TagCloudListActivity_GeneratedInjector,
      VideoDetailActivity_GeneratedInjector,
      VideoNewsListActivity_GeneratedInjector,
      VideoProgrammesListActivity_GeneratedInjector,
      SpecialPromoActivity_GeneratedInjector,
      WidgetConfigActivity_GeneratedInjector,
      GameBaseActivity_GeneratedInjector,
      GameIntroActivity_GeneratedInjector,
      ContestMoreActivity_GeneratedInjector,
      ContestDashBoardActivity_GeneratedInjector,
      MyAnswersActivity_GeneratedInjector,
      ParticipationMoreActivity_GeneratedInjector,
      CompleteGameRegistrationActivityNew_GeneratedInjector,
      CompleteGameRegistrationActivity_GeneratedInjector,
      TimedQuizGameActivity_GeneratedInjector,
      TimerQuizIntroActivity_GeneratedInjector,
      QuizGameIntroActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
    // installs. ActivityRetainedC exposes the builder through ActivityComponentBuilderEntryPoint,
    // so each ActivityC in this tree is built beneath the retained component of its activity.
    // Bindings held in that retained parent therefore outlive each ActivityC built under it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Hilt's activity-retained component, which lives across activity recreation such as a rotation.
   * Each KeyModule adds one view-model class to the key set that HiltViewModelFactory checks to
   * decide whether a request is served by Hilt or passed to the default factory. The keys live
   * here, above ViewModelC, so the check can run before any ViewModelC exists. The LifecycleModule
   * supplies the retained lifecycle. ActivityCBuilderModule and ViewModelCBuilderModule make both
   * of those components children of this one. The order of modules in this list does not change
   * the graph.
   */
  @Subcomponent(
      modules = {
      BaseViewModel_HiltModules.KeyModule.class,
      CampaignDetailViewModel_HiltModules.KeyModule.class,
      ChuttuvattomPagerViewModel_HiltModules.KeyModule.class,
      ChuttuvattomViewModel_HiltModules.KeyModule.class,
      CommentViewModel_HiltModules.KeyModule.class,
      CompleteGameRegistrationViewModel_HiltModules.KeyModule.class,
      ContestDashBoardViewModel_HiltModules.KeyModule.class,
      ContestMoreViewModel_HiltModules.KeyModule.class,
      ContestPrizeViewModel_HiltModules.KeyModule.class,
      CurrencyRateViewModel_HiltModules.KeyModule.class,
      CustomizeChannelViewModel_HiltModules.KeyModule.class,
      DailyWinnersViewModel_HiltModules.KeyModule.class,
      DashboardViewModel_HiltModules.KeyModule.class,
      DetailPagerActivityViewModel_HiltModules.KeyModule.class,
      DistrictDetailPagerViewModel_HiltModules.KeyModule.class,
      EditorsPickViewModel_HiltModules.KeyModule.class,
      EnglishVideoFeedViewModel_HiltModules.KeyModule.class,
      EnglishVideoViewModel_HiltModules.KeyModule.class,
      FaqViewModel_HiltModules.KeyModule.class,
      FeedShowcaseViewModel_HiltModules.KeyModule.class,
      FeedViewModel_HiltModules.KeyModule.class,
      FirebaseSubscriberViewModel_HiltModules.KeyModule.class,
      GalleryDetailFragmentViewModel_HiltModules.KeyModule.class,
      GalleryDetailViewModel_HiltModules.KeyModule.class,
      GalleryViewModel_HiltModules.KeyModule.class,
      GameIntroViewModel_HiltModules.KeyModule.class,
      GameRegisterationViewModel_HiltModules.KeyModule.class,
      GameResultWaitingViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      IntroHelpViewModel_HiltModules.KeyModule.class,
      IntroNotificationViewModel_HiltModules.KeyModule.class,
      IntroOfflineSelectionViewModel_HiltModules.KeyModule.class,
      MMWidgetProvoderViewModel_HiltModules.KeyModule.class,
      MainViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      MonthlyViewModel_HiltModules.KeyModule.class,
      MyAnswersViewModel_HiltModules.KeyModule.class,
      NotificationHubSubViewModel_HiltModules.KeyModule.class,
      NotificationHubViewModel_HiltModules.KeyModule.class,
      ObituaryViewModel_HiltModules.KeyModule.class,
      ParticipationMoreViewModel_HiltModules.KeyModule.class,
      QuickReadPagerViewModel_HiltModules.KeyModule.class,
      QuizGameIntroViewModel_HiltModules.KeyModule.class,
      SavedViewModel_HiltModules.KeyModule.class,
      SearchViewModel_HiltModules.KeyModule.class,
      SettingsViewModel_HiltModules.KeyModule.class,
      ShowCaseTopicsDetailViewModel_HiltModules.KeyModule.class,
      ShowCaseTopicsViewModel_HiltModules.KeyModule.class,
      SplashViewModel_HiltModules.KeyModule.class,
      SubscriptionIntroViewModel_HiltModules.KeyModule.class,
      TagCloudListViewModel_HiltModules.KeyModule.class,
      TagCloudViewModel_HiltModules.KeyModule.class,
      TextSizeViewModel_HiltModules.KeyModule.class,
      TimedGameThankyouViewModel_HiltModules.KeyModule.class,
      TimedQuizIntroViewModel_HiltModules.KeyModule.class,
      TimedQuizViewModel_HiltModules.KeyModule.class,
      TopicListingFragmentViewModel_HiltModules.KeyModule.class,
      VideoDetailActivityViewModel_HiltModules.KeyModule.class,
      VideoNewsListViewModel_HiltModules.KeyModule.class,
      VideoNewsViewModel_HiltModules.KeyModule.class,
      VideoPagerViewModel_HiltModules.KeyModule.class,
      VideoProgrammesListViewModel_HiltModules.KeyModule.class,
      VideoProgrammesViewModel_HiltModules.KeyModule.class,
      WeatherViewModel_HiltModules.KeyModule.class,
      WidgetViewModel_HiltModules.KeyModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in SingletonC.
    // SingletonC exposes the builder through the ActivityRetainedComponentBuilderEntryPoint, which
    // Hilt's retained component manager uses to create one retained component per retained
    // activity scope.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule, with no modules of its own. The messaging
   * service it injects therefore sees only singleton-level bindings and nothing tied to an
   * activity. JalratixFirebaseMessagingService is the only service listed, so any other service to
   * be injected needs its injector interface added to this list.
   */
  @Subcomponent
  public abstract static class ServiceC implements JalratixFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule. SingletonC exposes it through
     * ServiceComponentBuilderEntryPoint, and Hilt's service component manager calls that entry
     * point when an injected service is created, building a new ServiceC for it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
      AppModule.class,
      ApplicationContextModule.class,
      CommonModule.class,
      DatabaseModule.class,
      GameAppModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class
  })
  @Singleton
  public abstract static class SingletonC implements JalratixApp_GeneratedInjector,
      ApiEntryPoint,
      MMWidgetProvider_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed only in FragmentC. Its subcomponents attribute declares ViewWithFragmentC as
   * FragmentC's child, and its single binding maps the Hilt builder interface to that child's
   * concrete Builder.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * When FragmentC's entry point is asked for a ViewWithFragmentComponentBuilder, Dagger returns
     * a new ViewWithFragmentC.Builder. The parameter type is the implementation, the return type
     * is the key, and no method body is needed.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC. Its subcomponents attribute makes FragmentC a child of ActivityC,
   * so fragment components inherit activity-level bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Hilt's fragment component manager asks ActivityC, through
     * FragmentComponentBuilderEntryPoint, for a FragmentComponentBuilder and receives a new
     * FragmentC.Builder through this binding. It sets the fragment on that builder and builds the
     * FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC. Its subcomponents attribute makes ViewC a child of ActivityC,
   * alongside FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder. Each request through
     * ViewComponentBuilderEntryPoint gets a new builder, so each call can produce a separate ViewC
     * for a different view.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, which puts ViewModelC under the retained component rather
   * than under ActivityC. A view model built through it is therefore cut off from activity and
   * fragment bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives the view-model factory a ViewModelComponentBuilder backed by ViewModelC.Builder. Each
     * view model Hilt creates goes through its own builder and so gets its own ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC. Its subcomponents attribute makes ActivityC a child of
   * the retained component, which is the link that lets activities reach retained-scope bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * When Hilt's activity component manager asks ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint for an ActivityComponentBuilder, Dagger returns a new
     * ActivityC.Builder through this binding. The activity is then set on that builder, and
     * building it yields that activity's ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC. Its subcomponents attribute makes ActivityRetainedC a direct
   * child of the root, so retained components and everything under them can use singleton
   * bindings.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder. SingletonC's
     * ActivityRetainedComponentBuilderEntryPoint returns this binding, which is how the whole
     * activity branch of the tree is started.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed only in SingletonC. Its subcomponents attribute makes ServiceC a direct child of the
   * root, on a branch separate from the activity-retained one.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder. A request through
     * ServiceComponentBuilderEntryPoint gets a new builder, which takes the service instance and
     * builds the ServiceC that injects it.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
