/*
 * Builds the object graph for the TV screens: a factory takes an AppComponent, and the component
 * pulls shared services from it, builds TV-only use cases through TvUseCaseModule, and fills the
 * fields of activities, fragments, views and dialogs when their inject method is called. The
 * constructor wires everything once, in four initialize steps, creating Provider objects that
 * later hand out instances. Bindings wrapped in DoubleCheck keep one instance per component, while
 * the rest build fresh objects on each request. ViewModels reach screens through a
 * TvViewModelFactory backed by a class-to-provider map, and every value taken from AppComponent
 * passes a null check that throws if it is null.
 */
package com.zalnono.f1.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.QuickCancelAnalyticsLogger;
import com.zalnono.f1.analytics.interactors.QuickCancelAnalyticsLogger_Factory;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.CommonTmNewRelicAnalytics;
import com.zalnono.f1.analytics.interactors.video.CommonTmNewRelicAnalytics_Factory;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics;
import com.zalnono.f1.analytics.evnono.DeviceCapabilitiesAnalytics_Factory;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.data.repository.SettingsFooterLinkRepo;
import com.zalnono.f1.data.repository.SettingsFooterLinkRepo_Factory;
import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.di.viewmodel.TvViewModelFactory_Factory;
import com.zalnono.f1.dictionary.CommonDictionaryRepo;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.dictionary.RailsRepo;
import com.zalnono.f1.interactors.SettingsFooterLinkUseCaseTv;
import com.zalnono.f1.interactors.accessibility.EventReducer;
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent;
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityState;
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCase;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.composer.videodetails.CurrentPlayerSteeringUrl;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.language.LanguageSwitcher;
import com.zalnono.f1.interactors.livenow.LiveNowPolling;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.interactors.menu.FooterLinkPlatform;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase;
import com.zalnono.f1.interactors.pinPairing.PinPairUseCase;
import com.zalnono.f1.interactors.pinPairing.PingDevicePairUseCase;
import com.zalnono.f1.interactors.ping.PingAuthClient;
import com.zalnono.f1.interactors.ping.PingTokenRefresher;
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider;
import com.zalnono.f1.interactors.playback.PlayResumeUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase;
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase_Factory;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase;
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCase;
import com.zalnono.f1.interactors.subscription.SubscriptionSourceUseCase;
import com.zalnono.f1.interactors.subscription.SubscriptionSourceUseCase_Factory;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase_Factory;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase_Factory;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCaseFactory;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCaseFactory_Factory;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory;
import com.zalnono.f1.net.api.ProductsService;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.net.model.RequestFactory_Factory;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.TvBaseActivity;
import com.zalnono.f1.ui.TvBaseActivity_MembersInjector;
import com.zalnono.f1.ui.account.AccountFragment;
import com.zalnono.f1.ui.account.AccountFragment_MembersInjector;
import com.zalnono.f1.ui.account.AccountPresenter;
import com.zalnono.f1.ui.account.AccountSettingsFragment;
import com.zalnono.f1.ui.account.AccountSettingsFragment_MembersInjector;
import com.zalnono.f1.ui.account.AccountSettingsViewModel;
import com.zalnono.f1.ui.account.AccountSettingsViewModel_Factory;
import com.zalnono.f1.ui.diagnostics.DiagnosticsFragment;
import com.zalnono.f1.ui.diagnostics.DiagnosticsFragment_MembersInjector;
import com.zalnono.f1.ui.diagnostics.DiagnosticsViewModel;
import com.zalnono.f1.ui.diagnostics.DiagnosticsViewModel_Factory;
import com.zalnono.f1.ui.dialog.TvDialogFragment;
import com.zalnono.f1.ui.dialog.UnsupportedRegionDialog;
import com.zalnono.f1.ui.dialog.UnsupportedRegionDialog_MembersInjector;
import com.zalnono.f1.ui.drmode.DrModeViewModel;
import com.zalnono.f1.ui.drmode.DrModeViewModel_Factory;
import com.zalnono.f1.ui.drmode.TvDrModeActivity;
import com.zalnono.f1.ui.drmode.TvDrModeActivity_MembersInjector;
import com.zalnono.f1.ui.fonts.FontProvider;
import com.zalnono.f1.ui.fonts.FontProviderImpl;
import com.zalnono.f1.ui.fonts.FontProviderImpl_Factory;
import com.zalnono.f1.ui.input.KeyMapperProvider;
import com.zalnono.f1.ui.input.KeyMapperProvider_Factory;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;
import com.zalnono.f1.ui.login.TvLoginActivity;
import com.zalnono.f1.ui.login.TvLoginActivity_MembersInjector;
import com.zalnono.f1.ui.login.TvLoginContract;
import com.zalnono.f1.ui.login.TvLoginPresenter;
import com.zalnono.f1.ui.login.TvLoginPresenter_Factory;
import com.zalnono.f1.ui.main_browse.BrowseActivity;
import com.zalnono.f1.ui.main_browse.BrowseActivity_MembersInjector;
import com.zalnono.f1.ui.main_browse.BrowseViewModel;
import com.zalnono.f1.ui.main_browse.BrowseViewModel_Factory;
import com.zalnono.f1.ui.maintenancemode.TvMaintenanceModeDialog;
import com.zalnono.f1.ui.page_with_rows.ContentItemDiffUtil;
import com.zalnono.f1.ui.page_with_rows.RowsDiffUtils;
import com.zalnono.f1.ui.page_with_rows.RowsFragment;
import com.zalnono.f1.ui.page_with_rows.RowsFragment_MembersInjector;
import com.zalnono.f1.ui.page_with_rows.RowsViewModel;
import com.zalnono.f1.ui.page_with_rows.RowsViewModel_Factory;
import com.zalnono.f1.ui.password.reset.TvPasswordResetActivity;
import com.zalnono.f1.ui.password.reset.TvPasswordResetActivity_MembersInjector;
import com.zalnono.f1.ui.password.reset.TvPasswordResetPresenter;
import com.zalnono.f1.ui.pinPairing.PinPairErrorFragment;
import com.zalnono.f1.ui.pinPairing.PinPairErrorFragment_MembersInjector;
import com.zalnono.f1.ui.pinPairing.PinPairErrorViewModel;
import com.zalnono.f1.ui.pinPairing.PinPairErrorViewModel_Factory;
import com.zalnono.f1.ui.pinPairing.PinPairLoadingFragment;
import com.zalnono.f1.ui.pinPairing.PinPairLoadingFragment_MembersInjector;
import com.zalnono.f1.ui.pinPairing.PinPairLoadingViewModel;
import com.zalnono.f1.ui.pinPairing.PinPairLoadingViewModel_Factory;
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeFragment;
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeFragment_MembersInjector;
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeViewModel;
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeViewModel_Factory;
import com.zalnono.f1.ui.pinPairing.TvAppleSyndicationTokenRefreshViewModel;
import com.zalnono.f1.ui.pinPairing.TvAppleSyndicationTokenRefreshViewModel_Factory;
import com.zalnono.f1.ui.player.FirstPlaybackHelpToastDelegateTv;
import com.zalnono.f1.ui.player.HudVisibilityManagerImpl;
import com.zalnono.f1.ui.player.NextPlaybackViewModel;
import com.zalnono.f1.ui.player.NextPlaybackViewModel_Factory;
import com.zalnono.f1.ui.player.PlayerLayoutHolderImpl;
import com.zalnono.f1.ui.player.PlayerLayoutHolderImpl_MembersInjector;
import com.zalnono.f1.ui.player.PlayerTypeOverlayAssistant;
import com.zalnono.f1.ui.player.UpNextContentTray;
import com.zalnono.f1.ui.player.UpNextContentTrayFragment;
import com.zalnono.f1.ui.player.UpNextContentTrayFragmentFactory;
import com.zalnono.f1.ui.player.UpNextContentTrayFragment_MembersInjector;
import com.zalnono.f1.ui.player.UpNextContentTray_MembersInjector;
import com.zalnono.f1.ui.presenter.GrandPrixBannerViewHolder;
import com.zalnono.f1.ui.presenter.GrandPrixBannerViewHolder_MembersInjector;
import com.zalnono.f1.ui.presenter.HeroViewHolder;
import com.zalnono.f1.ui.presenter.HeroViewHolder_MembersInjector;
import com.zalnono.f1.ui.presenter.ImageGpBannerDimensionProvider;
import com.zalnono.f1.ui.presenter.cards.hero.HeroFragment;
import com.zalnono.f1.ui.presenter.cards.hero.HeroFragment_MembersInjector;
import com.zalnono.f1.ui.presenter.cards.video.VideoCardPresenter;
import com.zalnono.f1.ui.presenter.cards.video.VideoCardPresenter_MembersInjector;
import com.zalnono.f1.ui.registration.TvRegistrationContract;
import com.zalnono.f1.ui.registration.TvRegistrationFragment;
import com.zalnono.f1.ui.registration.TvRegistrationFragment_MembersInjector;
import com.zalnono.f1.ui.registration.TvRegistrationPresenter;
import com.zalnono.f1.ui.registration.TvRegistrationPresenter_Factory;
import com.zalnono.f1.ui.player.settings.SettingsFragment;
import com.zalnono.f1.ui.player.settings.SettingsFragment_PrefFragment_MembersInjector;
import com.zalnono.f1.ui.side_menu.SideMenuFragment;
import com.zalnono.f1.ui.side_menu.SideMenuFragment_MembersInjector;
import com.zalnono.f1.ui.side_menu.SideMenuViewModel;
import com.zalnono.f1.ui.side_menu.SideMenuViewModel_Factory;
import com.zalnono.f1.ui.subscription.OfferPagerAdapter;
import com.zalnono.f1.ui.subscription.OfferPagerAdapter_MembersInjector;
import com.zalnono.f1.ui.subscription.OnboardingPageAnalyticsTitle;
import com.zalnono.f1.ui.subscription.OnboardingPageAnalyticsTitle_Factory;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetViewModel;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetViewModel_Factory;
import com.zalnono.f1.ui.subscription.TvAppleSyndicationOnboardingFragment;
import com.zalnono.f1.ui.subscription.TvAppleSyndicationOnboardingFragment_MembersInjector;
import com.zalnono.f1.ui.subscription.TvAppleSyndicationOnboardingViewModel;
import com.zalnono.f1.ui.subscription.TvAppleSyndicationOnboardingViewModel_Factory;
import com.zalnono.f1.ui.subscription.TvFanCodeSyndicationOnboardingFragment;
import com.zalnono.f1.ui.subscription.TvFanCodeSyndicationOnboardingFragment_MembersInjector;
import com.zalnono.f1.ui.subscription.TvFanCodeSyndicationOnboardingViewModel;
import com.zalnono.f1.ui.subscription.TvFanCodeSyndicationOnboardingViewModel_Factory;
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment;
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment_MembersInjector;
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferViewModel;
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferViewModel_Factory;
import com.zalnono.f1.ui.subscription.TvOnboardingViewHolder;
import com.zalnono.f1.ui.subscription.TvPropositionFragment;
import com.zalnono.f1.ui.subscription.TvPropositionFragment_MembersInjector;
import com.zalnono.f1.ui.subscription.TvReviewOrderFragment;
import com.zalnono.f1.ui.subscription.TvReviewOrderFragment_MembersInjector;
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity;
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity_MembersInjector;
import com.zalnono.f1.ui.subscription.TvWelcomeFragment;
import com.zalnono.f1.ui.subscription.TvWelcomeFragment_MembersInjector;
import com.zalnono.f1.ui.subscription.contract.TvPropositionContract;
import com.zalnono.f1.ui.subscription.contract.TvReviewOrderContract;
import com.zalnono.f1.ui.subscription.contract.TvWelcomeContract;
import com.zalnono.f1.ui.subscription.presenter.TvPropositionPresenter;
import com.zalnono.f1.ui.subscription.presenter.TvPropositionPresenter_Factory;
import com.zalnono.f1.ui.subscription.presenter.TvReviewOrderPresenter;
import com.zalnono.f1.ui.subscription.presenter.TvReviewOrderPresenter_Factory;
import com.zalnono.f1.ui.subscription.presenter.TvSubscriptionActivityPresenter;
import com.zalnono.f1.ui.subscription.presenter.TvWelcomePresenter;
import com.zalnono.f1.ui.subscription.presenter.TvWelcomePresenter_Factory;
import com.zalnono.f1.ui.subscription.widget.proposition.PropositionBillingCycleView;
import com.zalnono.f1.ui.subscription.widget.proposition.PropositionBillingCycleView_MembersInjector;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport;
import com.zalnono.f1.ui.tiledmediaplayer.PreferredAudioTrack;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivityTv;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivityTv_MembersInjector;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerFactoryTv;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerViewHolderFactoryTv;
import com.zalnono.f1.ui.tiledmediaplayer.EvnonoLogUploader;
import com.zalnono.f1.ui.tiledmediaplayer.EvnonoLogUploader_Factory;
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.submenu.TileSubMenu;
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.submenu.TileSubMenu_MembersInjector;
import com.zalnono.f1.ui.tiledmediaplayer.config.DrmConfigFactory;
import com.zalnono.f1.ui.tiledmediaplayer.config.TelemetryConfigFactory;
import com.zalnono.f1.ui.tiledmediaplayer.gridview.PlayerGridViewTv;
import com.zalnono.f1.ui.tiledmediaplayer.gridview.PlayerGridViewTv_MembersInjector;
import com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols.SeekBarLiveIndicator;
import com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols.TiledPlayerPlaybackControls;
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerAnalyticsFactory;
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerAnalyticsFactory_Factory;
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel;
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel_Factory;
import com.zalnono.f1.ui.upnext.TvUpNextEndScreenView;
import com.zalnono.f1.ui.upnext.TvUpNextEndScreenView_MembersInjector;
import com.zalnono.f1.ui.verify_email.TvEmailVerificationActivity;
import com.zalnono.f1.ui.verify_email.TvEmailVerificationActivity_MembersInjector;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailContract;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailDialog;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailDialog_MembersInjector;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailFailureDialog;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailFailureDialog_MembersInjector;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailPresenter;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailPresenter_Factory;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailResendDialog;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailResendDialog_MembersInjector;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailResendPresenter;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailSuccessDialog;
import com.zalnono.f1.ui.verify_email.TvVerifyEmailSuccessDialog_MembersInjector;
import com.zalnono.f1.ui.video_page.VideoPageFragment;
import com.zalnono.f1.ui.video_page.VideoPageFragment_MembersInjector;
import com.zalnono.f1.ui.video_page.VideoPageViewModel;
import com.zalnono.f1.ui.video_page.VideoPageViewModel_Factory;
import com.zalnono.f1.ui.wallpage.WallPageFragment;
import com.zalnono.f1.ui.wallpage.WallPageFragment_MembersInjector;
import com.zalnono.f1.ui.wallpage.WallPageViewModel;
import com.zalnono.f1.ui.wallpage.WallPageViewModel_Factory;
import com.zalnono.f1.ui.widgets.ActionButtonTv;
import com.zalnono.f1.ui.widgets.ActionButtonTv_MembersInjector;
import com.zalnono.f1.ui.widgets.LiveBadgeTv;
import com.zalnono.f1.ui.widgets.LiveBadgeTv_MembersInjector;
import com.zalnono.f1.ui.widgets.UpSellDialog;
import com.zalnono.f1.ui.widgets.VideoDetailsButtons;
import com.zalnono.f1.ui.widgets.VideoDetailsButtons_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardAppleSyndicationModeFragment;
import com.zalnono.f1.ui.wizard.WizardAppleSyndicationModeFragment_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardCdnHeaderOverride;
import com.zalnono.f1.ui.wizard.WizardCdnHeaderOverride_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardCountryFragment;
import com.zalnono.f1.ui.wizard.WizardCountryFragment_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardEntitlementControlHeadersFragment;
import com.zalnono.f1.ui.wizard.WizardEntitlementControlHeadersFragment_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardEnvironmentFragment;
import com.zalnono.f1.ui.wizard.WizardEnvironmentFragment_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardLoginFragment;
import com.zalnono.f1.ui.wizard.WizardLoginFragment_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardPlayerSteeringFragment;
import com.zalnono.f1.ui.wizard.WizardPlayerSteeringFragment_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardPreviewModeHeadersFragment;
import com.zalnono.f1.ui.wizard.WizardPreviewModeHeadersFragment_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardStreamHeaderFragment;
import com.zalnono.f1.ui.wizard.WizardStreamHeaderFragment_MembersInjector;
import com.zalnono.f1.ui.wizard.WizardSubtitleSourceHeaderFragment;
import com.zalnono.f1.ui.wizard.WizardSubtitleSourceHeaderFragment_MembersInjector;
import com.zalnono.f1.utils.ContentTranslator;
import com.zalnono.f1.utils.IdExtractor_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holder for the component; callers reach a TvComponent only through factory(), because the
 * constructor is private and all wiring lives in the nested TvComponentImpl.
 */
public final class DaggerTvComponent {
  /**
   * Private so the outer class is never instantiated; it only hosts the static factory() method
   * and the nested Factory and TvComponentImpl classes.
   */
  private DaggerTvComponent() {
  }

  /**
   * Returns a new Factory on every call; the Factory holds no fields, so any instance behaves the
   * same, and each create call on it yields an independent component.
   */
  public static TvComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a TvComponentImpl from a parent AppComponent; two components created here never share
   * the instances cached by their DoubleCheck providers, even when both are built from the same
   * AppComponent.
   */
  private static final class Factory implements TvComponent.Factory {
    @Override
    public TvComponent create(AppComponent appComponent) {
      // Fails fast with a NullPointerException when appComponent is null, before any provider is
      // wired, so no half-built component is ever returned.
      Preconditions.checkNotNull(appComponent);
      // A fresh TvUseCaseModule is created for every component and passed to the constructor,
      // which keeps it in tvUseCaseModule for later direct calls and also hands it to the
      // initialize steps.
      return new TvComponentImpl(new TvUseCaseModule(), appComponent);
    }
  }

  /**
   * Holds every Provider the TV screens need; fields are assigned once during construction and
   * then only read, so after the constructor returns the graph is fixed and inject calls only ask
   * providers or appComponent for values.
   */
  private static final class TvComponentImpl implements TvComponent {
    /**
     * Kept after construction because getKeyboardAccessibilityEventDispatcher and
     * channelsMetadataProvider call the module's provides methods directly on each request instead
     * of going through a stored provider.
     */
    private final TvUseCaseModule tvUseCaseModule;

    /**
     * Parent graph; most inject helpers call its getters at injection time rather than caching the
     * result here, so each injection sees whatever AppComponent returns at that moment, and each
     * value passes checkNotNullFromComponent.
     */
    private final AppComponent appComponent;

    private final TvComponentImpl tvComponentImpl = this;

    /**
     * Adapter over appComponent.getConfiguration(); it is passed to many factories in all four
     * initialize steps, so it is assigned first, before any factory that needs it is created.
     */
    private Provider<Configuration> getConfigurationProvider;

    /**
     * Adapter for the ping device auth service factory; used by both the token refresher and the
     * device pairing use case, so both see the same AppComponent source.
     */
    private Provider<PingDeviceAuthServiceFactory> getPingDeviceAuthServiceFactoryProvider;

    /**
     * Adapter for the session repository, shared by the ping, pin pairing, syndication and
     * verify-email bindings wired below.
     */
    private Provider<SessionRepository> getSessionRepositoryProvider;

    /**
     * DoubleCheck-wrapped, so one PingTokenRefresher is built on first use and reused by the
     * PingAuthClient binding for the life of this component.
     */
    private Provider<PingTokenRefresher> providesPingTokenRefresherProvider;

    /**
     * Backs getPingAuthClient(); scoped, so repeated calls on one component return the same
     * client, which in turn holds the single refresher from the field above.
     */
    private Provider<PingAuthClient> providesPingAuthClientProvider;

    /**
     * Unscoped factory for the concrete font class; nothing reads it directly except
     * bindFontProvider, which caches its first result.
     */
    private Provider<FontProviderImpl> fontProviderImplProvider;

    /**
     * Adapter that fetches the Context from AppComponent each time it is asked; its only consumer
     * here is the FontProviderImpl factory.
     */
    private Provider<Context> getContextProvider;

    /**
     * The single FontProvider every injector in this component receives; activities, fragments,
     * dialogs, views and presenters all get the same object from it.
     */
    private Provider<FontProvider> bindFontProvider;

    /**
     * Scoped use case shared by keyMapperProvider and by every dispatcher that
     * getKeyboardAccessibilityEventDispatcher builds, so all of them work on one instance.
     */
    private Provider<KeyboardAccessibilityUseCase> provideKeyboardAccessibilityUseCaseProvider;

    /**
     * Unscoped reducer provider; its only consumer is the factory for the scoped keyboard
     * accessibility use case.
     */
    private Provider<EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState>> providesKeyboardAccessibilityEventReducerProvider;

    /**
     * Scoped, so every TvBaseActivity subclass injected from this component receives the same
     * KeyMapperProvider, which wraps the single keyboard accessibility use case.
     */
    private Provider<KeyMapperProvider> keyMapperProvider;

    private Provider<DeviceSupport> getMultiViewDeviceSupportProvider;

    /**
     * Scoped; built once from the configuration and the multi-view device support, then injected
     * into each TvBaseActivity subclass on every inject call.
     */
    private Provider<DeviceCapabilitiesAnalytics> deviceCapabilitiesAnalyticsProvider;

    private Provider<ComposerUseCase> getComposerUseCaseProvider;

    private Provider<AuthenticationUseCase> getAuthenticationUseCaseProvider;

    private Provider<EntitlementUseCase> getEntitlementUseCaseProvider;

    private Provider<DictionaryRepo> getDictionaryRepoProvider;

    private Provider<NavigationAnalyticsInteractor> getNavigationAnalyticsInteractorProvider;

    private Provider<BuildInfo> getBuildInfoProvider;

    private Provider<LanguageInfoProvider> getLanguageInfoProvider;

    /**
     * Scoped, so one SideMenuViewModel is shared by the rows, wall page and video page ViewModel
     * factories, by the side menu, hero and browse injectors, and by the ViewModel map entry;
     * every one of those paths sees the same object.
     */
    private Provider<SideMenuViewModel> sideMenuViewModelProvider;

    private Provider<VideoPlayerAnalyticsInteractor> getVideoPlayerAnalyticsInteractorProvider;

    private Provider<SearchAnalyticsInteractor> getSearchAnalyticsInteractorProvider;

    private Provider<SubscriptionWidgetUseCase> getSubscriptionWidgetUseCaseProvider;

    private Provider<PlaybackUseCase> getPlaybackUseCaseProvider;

    private Provider<MyListUseCase> getMyListUseCaseProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() asks the factory again; the ViewModel map and
     * HeroFragment's injector read it independently rather than sharing one cached instance.
     */
    private Provider<RowsViewModel> rowsViewModelProvider;

    /**
     * Unscoped provider for the wall page ViewModel; read only through the ViewModel map.
     */
    private Provider<WallPageViewModel> wallPageViewModelProvider;

    private Provider<DiagnosticsPreferencesManager> getDiagnosticsPreferencesManagerProvider;

    private Provider<BaseApplication> getBaseApplicationProvider;

    /**
     * Unscoped log uploader provider, built from the application object and configuration; its
     * only consumer here is the diagnostics ViewModel factory.
     */
    private Provider<EvnonoLogUploader> evnonoLogUploaderProvider;

    private Provider<LocationUseCase> getLocationUseCaseProvider;

    /**
     * Unscoped diagnostics ViewModel provider, reached only through the ViewModel map by screens
     * that use TvViewModelFactory.
     */
    private Provider<DiagnosticsViewModel> diagnosticsViewModelProvider;

    private Provider<MyListAnalyticsInteractor> getMyListAnalyticsInteractorProvider;

    /**
     * Unscoped video page ViewModel provider; it depends on the scoped side menu ViewModel, so
     * every video page ViewModel it yields shares that side menu state holder.
     */
    private Provider<VideoPageViewModel> videoPageViewModelProvider;

    private Provider<DrModeUseCase> getDrModeUseCaseProvider;

    /**
     * Serves the DrModeViewModel entry of the ViewModel map; activities instead get a
     * DrModeViewModel from drModeViewModel(), which builds one directly from appComponent on each
     * injection.
     */
    private Provider<DrModeViewModel> drModeViewModelProvider;

    private Provider<SettingsAnalyticsInteractor> getSettingsAnalyticsInteractorProvider;

    private Provider<Headers.Builder> getHeadersBuilderProvider;

    private Provider<ProductsService> getProductsServiceProvider;

    private Provider<AnalyticsSender> getAnalyticsSenderProvider;

    /**
     * Unscoped logger built over the analytics sender; its only consumer is the subscription
     * source use case factory.
     */
    private Provider<QuickCancelAnalyticsLogger> quickCancelAnalyticsLoggerProvider;

    /**
     * Unscoped subscription source use case; its only consumer is the account settings ViewModel
     * factory.
     */
    private Provider<SubscriptionSourceUseCase> subscriptionSourceUseCaseProvider;

    private Provider<MultiViewToggleUseCase> getMultiViewToggleUseCaseProvider;

    private Provider<EnhancedAudioUseCase> getEnhancedAudioUseCaseProvider;

    private Provider<DeviceInfo> getDeviceInfoProvider;

    /**
     * Unscoped request factory built from language, device and authentication providers; its only
     * consumer is the settings footer link repository.
     */
    private Provider<RequestFactory> requestFactoryProvider;

    private Provider<StaticTextService> getStaticTextServiceProvider;

    private Provider<SettingsFooterLinkRepo> settingsFooterLinkRepoProvider;

    /**
     * Footer link platform derived by the module from DeviceInfo; unscoped, but it feeds only the
     * scoped footer link use case, which asks for it when that use case is first created.
     */
    private Provider<FooterLinkPlatform> providesFooterLinksPlatformProvider;

    /**
     * Scoped footer link use case, so every account settings ViewModel created in this component
     * shares the same one.
     */
    private Provider<SettingsFooterLinkUseCaseTv> providesFooterLinkUseCaseProvider;

    /**
     * Unscoped account settings ViewModel with eleven dependencies, reached through the ViewModel
     * map.
     */
    private Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;

    private Provider<SessionService> getSessionServiceProvider;

    private Provider<PinPairAnalyticsInteractor> getPinPairAnalyticsInteractorProvider;

    /**
     * Scoped pin pair use case shared by the three onboarding ViewModels below, so a pairing
     * started in one onboarding screen is handled by the same use case object the others hold.
     */
    private Provider<PinPairUseCase> providesPinPairUseCaseProvider;

    /**
     * Scoped device pairing use case, shared in the same way as the pin pair use case by the three
     * onboarding ViewModel factories.
     */
    private Provider<PingDevicePairUseCase> providesPingDevicePairUseCaseProvider;

    /**
     * Unscoped provider for the analytics title helper, built from configuration and passed to
     * each onboarding ViewModel factory.
     */
    private Provider<OnboardingPageAnalyticsTitle> onboardingPageAnalyticsTitleProvider;

    private Provider<TvOnboardingAndOfferViewModel> tvOnboardingAndOfferViewModelProvider;

    private Provider<TvAppleSyndicationOnboardingViewModel> tvAppleSyndicationOnboardingViewModelProvider;

    private Provider<TvFanCodeSyndicationOnboardingViewModel> tvFanCodeSyndicationOnboardingViewModelProvider;

    private Provider<TvAppleSyndicationTokenRefreshViewModel> tvAppleSyndicationTokenRefreshViewModelProvider;

    private Provider<PinPairLoadingViewModel> pinPairLoadingViewModelProvider;

    private Provider<PinPairErrorViewModel> pinPairErrorViewModelProvider;

    private Provider<PinPairWelcomeViewModel> pinPairWelcomeViewModelProvider;

    private Provider<PlayResumeUseCase> getPlayResumeUseCaseProvider;

    private Provider<ErrorCollector> getErrorCollectorProvider;

    /**
     * Unscoped playback request use case combining playback, authentication and error collection;
     * its only consumer is the tiled player ViewModel factory.
     */
    private Provider<RequestPlaybackUseCase> requestPlaybackUseCaseProvider;

    private Provider<NewRelicSessionAttributesInteractor> getNewRelicSessionAttributesInteractorProvider;

    private Provider<CurrentPlayerSteeringUrl> getCurrentPlayerSteeringUrlProvider;

    /**
     * Unscoped analytics helper built from session attributes, playback use case, player steering
     * URL and language info, passed to the tiled player ViewModel factory.
     */
    private Provider<CommonTmNewRelicAnalytics> commonTmNewRelicAnalyticsProvider;

    private Provider<CrashlyticsLogsInteractor> getCrashlyticsLogsInteractorProvider;

    private Provider<AppRatingEventConsumer> getAppRatingEventConsumerProvider;

    private Provider<NetworkInspector> getNetworkInspectorProvider;

    private Provider<VerifyTriggerUseCase> getVerifyTriggerUseCaseProvider;

    /**
     * Unscoped channel metadata provider used by the tiled player ViewModel; the view holder
     * factory instead calls channelsMetadataProvider(), which builds its own copy on each call.
     */
    private Provider<ChannelsMetadataProvider> providesChannelMetadataProvider;

    private Provider<SubtitleStylingPreferenceManager> getSubtitleStylePreferencesManagerProvider;

    private Provider<BitmovinAnalyticsInteractor> getBitmovinAnalyticsInteractorProvider;

    /**
     * Unscoped analytics factory wrapping the Bitmovin analytics interactor, fed to the tiled
     * player ViewModel factory.
     */
    private Provider<TiledPlayerAnalyticsFactory> tiledPlayerAnalyticsFactoryProvider;

    /**
     * Unscoped tiled player ViewModel provider with fourteen dependencies, all assigned in
     * initialize and initialize2; reached through the ViewModel map.
     */
    private Provider<TiledPlayerViewModel> tiledPlayerViewModelProvider;

    private Provider<UpNextAnalyticsInteractor> getUpNextAnalyticsInteractorProvider;

    private Provider<LiveNowPolling> getLiveNowPollingProvider;

    /**
     * Unscoped next playback ViewModel provider and the last of the sixteen ViewModel providers to
     * be assigned before the map is built.
     */
    private Provider<NextPlaybackViewModel> nextPlaybackViewModelProvider;

    /**
     * Raw-typed holder for the class-to-provider map of ViewModels; it is the single input to
     * TvViewModelFactory.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Scoped, so every fragment and activity injected here receives the same TvViewModelFactory
     * instance over the same sixteen-entry map.
     */
    private Provider<TvViewModelFactory> tvViewModelFactoryProvider;

    /**
     * Unscoped syndication detection use case; its only consumer is the subscription widget
     * ViewModel factory, while tvSubscriptionActivityPresenter builds its own through
     * syndicationDetectionUseCase().
     */
    private Provider<SyndicationDetectionUseCase> syndicationDetectionUseCaseProvider;

    /**
     * Scoped and not part of the ViewModel map: BrowseActivity and TvSubscriptionWidgetActivity
     * both get this one instance directly from the injector.
     */
    private Provider<SubscriptionWidgetViewModel> subscriptionWidgetViewModelProvider;

    /**
     * Scoped browse ViewModel injected straight into BrowseActivity, so recreating the activity
     * within the same component reuses the same object.
     */
    private Provider<BrowseViewModel> browseViewModelProvider;

    private Provider<ConfigurationLoader> getConfigurationLoaderProvider;

    private Provider<PasswordResetUseCase> getPasswordResetUseCaseProvider;

    /**
     * Unscoped provider for the concrete login presenter; it is read only through
     * bindTvLoginPresenterProvider.
     */
    private Provider<TvLoginPresenter> tvLoginPresenterProvider;

    /**
     * Scoped binding of the login contract to TvLoginPresenter, so every TvLoginActivity injected
     * from this component receives the same presenter object.
     */
    private Provider<TvLoginContract.Presenter> bindTvLoginPresenterProvider;

    private Provider<BillingProvider> getBillingProvider;

    private Provider<PurchaseAnalyticsInteractor> getPurchaseAnalyticsInteractorProvider;

    private Provider<PropositionEnhancedAnalyticsInteractor> getPropositionEnhancedAnalyticsProvider;

    private Provider<NewRelicPurchaseAnalyticsInteractor> getNewRelicPurchaseAnalyticsInteractorProvider;

    private Provider<SubscriptionsUseCase> getSubscriptionsUseCaseProvider;

    /**
     * Unscoped proposition page data provider from the module, with eight dependencies; its only
     * consumer is the proposition presenter factory.
     */
    private Provider<PropositionPageDataProvider> providesPropositionPageDataProvider;

    private Provider<TvPropositionPresenter> tvPropositionPresenterProvider;

    /**
     * Scoped binding of the proposition contract; every TvPropositionFragment injected here shares
     * one presenter.
     */
    private Provider<TvPropositionContract.Presenter> bindTVPropositionPresenterProvider;

    private Provider<MaintenanceModeUseCase> getMaintenanceModeUseCaseProvider;

    private Provider<TvRegistrationPresenter> tvRegistrationPresenterProvider;

    /**
     * Scoped binding of the registration contract; assigned in initialize4 because the concrete
     * provider it wraps is the last assignment of initialize3.
     */
    private Provider<TvRegistrationContract.Presenter> bindTvRegistrationPresenterProvider;

    private Provider<TvReviewOrderPresenter> tvReviewOrderPresenterProvider;

    /**
     * Scoped binding of the review order contract; every TvReviewOrderFragment injected here
     * shares one presenter.
     */
    private Provider<TvReviewOrderContract.Presenter> bindTvReviewPresenterProvider;

    private Provider<TvWelcomePresenter> tvWelcomePresenterProvider;

    /**
     * Scoped binding of the welcome contract; every TvWelcomeFragment injected here shares one
     * presenter.
     */
    private Provider<TvWelcomeContract.Presenter> bindTvWelcomePresenterProvider;

    private Provider<VerifyEmailAnalyticsInteractorGa> getEmailAnalyticsProvider;

    /**
     * Unscoped use case reading session, configuration and authentication state; its only consumer
     * is the verify trigger factory below.
     */
    private Provider<IsVerifyReminderExceededUseCase> isVerifyReminderExceededUseCaseProvider;

    /**
     * Unscoped factory provider built from authentication, the reminder check above and the
     * session repository; it feeds the verify email presenter.
     */
    private Provider<VerifyTriggerUseCaseFactory> verifyTriggerUseCaseFactoryProvider;

    private Provider<TvVerifyEmailPresenter> tvVerifyEmailPresenterProvider;

    /**
     * Scoped binding of the verify email contract; both TvVerifyEmailDialog and
     * TvVerifyEmailFailureDialog receive this same presenter, so they act on one shared instance.
     */
    private Provider<TvVerifyEmailContract.Presenter> bindTvVerifyEmailPresenterProvider;

    /**
     * Stores the module and parent graph, then wires every provider; after it returns the
     * component is ready and no later call changes any provider field.
     */
    TvComponentImpl(TvUseCaseModule tvUseCaseModuleParam,
        AppComponent appComponentParam) {
      // The fields are set before wiring so the getters and inject helpers can read them; the
      // initialize steps themselves work from the parameters.
      this.appComponent = appComponentParam;
      this.tvUseCaseModule = tvUseCaseModuleParam;
      // The four steps must run in this order: each later step passes fields assigned in earlier
      // ones into factories that keep the reference they receive, so running initialize2 first
      // would hand a null side menu provider to RowsViewModel_Factory, for example.
      initialize(tvUseCaseModuleParam, appComponentParam);
      initialize2(tvUseCaseModuleParam, appComponentParam);
      initialize3(tvUseCaseModuleParam, appComponentParam);
      initialize4(tvUseCaseModuleParam, appComponentParam);
    }

    /**
     * First wiring step: creates the adapters over AppComponent and the scoped objects that the
     * later steps depend on, ending with the side menu ViewModel and the playback adapter; the
     * unchecked warning comes from the raw Provider cast for the font binding.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TvUseCaseModule tvUseCaseModuleParam,
        final AppComponent appComponentParam) {
      this.getConfigurationProvider = new GetConfigurationProvider(appComponentParam);
      this.getPingDeviceAuthServiceFactoryProvider = new GetPingDeviceAuthServiceFactoryProvider(appComponentParam);
      this.getSessionRepositoryProvider = new GetSessionRepositoryProvider(appComponentParam);
      // Wraps the module factory in DoubleCheck, so the module's provides method runs once, on the
      // first get(), and later calls return that same refresher.
      this.providesPingTokenRefresherProvider = DoubleCheck.provider(TvUseCaseModule_ProvidesPingTokenRefresherFactory.create(tvUseCaseModuleParam, getConfigurationProvider, getPingDeviceAuthServiceFactoryProvider, getSessionRepositoryProvider));
      // Needs providesPingTokenRefresherProvider already assigned; the auth client is built over
      // that one scoped refresher.
      this.providesPingAuthClientProvider = DoubleCheck.provider(TvUseCaseModule_ProvidesPingAuthClientFactory.create(tvUseCaseModuleParam, providesPingTokenRefresherProvider));
      // The Context adapter must exist before the FontProviderImpl factory, which takes it as its
      // only argument.
      this.getContextProvider = new GetContextProvider(appComponentParam);
      this.fontProviderImplProvider = FontProviderImpl_Factory.create(getContextProvider);
      // The raw cast lets a Provider of FontProviderImpl be stored as a Provider of FontProvider;
      // DoubleCheck then builds the font provider once and reuses it for every injection.
      this.bindFontProvider = DoubleCheck.provider((Provider) fontProviderImplProvider);
      // The reducer, the use case and the key mapper are wired in dependency order, each factory
      // receiving the provider assigned just before it.
      this.providesKeyboardAccessibilityEventReducerProvider = TvUseCaseModule_ProvidesKeyboardAccessibilityEventReducerFactory.create(tvUseCaseModuleParam);
      this.provideKeyboardAccessibilityUseCaseProvider = DoubleCheck.provider(TvUseCaseModule_ProvideKeyboardAccessibilityUseCaseFactory.create(tvUseCaseModuleParam, providesKeyboardAccessibilityEventReducerProvider));
      this.keyMapperProvider = DoubleCheck.provider(KeyMapperProvider_Factory.create(provideKeyboardAccessibilityUseCaseProvider));
      this.getMultiViewDeviceSupportProvider = new GetMultiViewDeviceSupportProvider(appComponentParam);
      // Scoped, combining configuration with multi-view device support; built on the first
      // TvBaseActivity injection and reused afterwards.
      this.deviceCapabilitiesAnalyticsProvider = DoubleCheck.provider(DeviceCapabilitiesAnalytics_Factory.create(getConfigurationProvider, getMultiViewDeviceSupportProvider));
      this.getComposerUseCaseProvider = new GetComposerUseCaseProvider(appComponentParam);
      this.getAuthenticationUseCaseProvider = new GetAuthenticationUseCaseProvider(appComponentParam);
      this.getEntitlementUseCaseProvider = new GetEntitlementUseCaseProvider(appComponentParam);
      this.getDictionaryRepoProvider = new GetDictionaryRepoProvider(appComponentParam);
      this.getNavigationAnalyticsInteractorProvider = new GetNavigationAnalyticsInteractorProvider(appComponentParam);
      this.getBuildInfoProvider = new GetBuildInfoProvider(appComponentParam);
      this.getLanguageInfoProvider = new GetLanguageInfoProviderProvider(appComponentParam);
      // Scoped side menu ViewModel with seven dependencies; it must be assigned in this first step
      // because the rows, wall page and video page factories in initialize2 take it as an
      // argument.
      this.sideMenuViewModelProvider = DoubleCheck.provider(SideMenuViewModel_Factory.create(getComposerUseCaseProvider, getDictionaryRepoProvider, getNavigationAnalyticsInteractorProvider, getBuildInfoProvider, getConfigurationProvider, getAuthenticationUseCaseProvider, getLanguageInfoProvider));
      this.getVideoPlayerAnalyticsInteractorProvider = new GetVideoPlayerAnalyticsInteractorProvider(appComponentParam);
      this.getSearchAnalyticsInteractorProvider = new GetSearchAnalyticsInteractorProvider(appComponentParam);
      this.getSubscriptionWidgetUseCaseProvider = new GetSubscriptionWidgetUseCaseProvider(appComponentParam);
      // The playback adapter is assigned here because the rows and video page factories in
      // initialize2 and the channel metadata provider need it.
      this.getPlaybackUseCaseProvider = new GetPlaybackUseCaseProvider(appComponentParam);
    }

    /**
     * Second wiring step: builds the page, diagnostics, account settings, onboarding, pin pairing
     * and playback-related providers from the adapters and scoped objects made in initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final TvUseCaseModule tvUseCaseModuleParam,
        final AppComponent appComponentParam) {
      this.getMyListUseCaseProvider = new GetMyListUseCaseProvider(appComponentParam);
      // Thirteen dependencies; IdExtractor_Factory.create() is called inline rather than stored in
      // a field, and the scoped side menu provider from initialize is among the arguments.
      this.rowsViewModelProvider = RowsViewModel_Factory.create(getComposerUseCaseProvider, getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, sideMenuViewModelProvider, IdExtractor_Factory.create(), getNavigationAnalyticsInteractorProvider, getVideoPlayerAnalyticsInteractorProvider, getSearchAnalyticsInteractorProvider, getConfigurationProvider, getSubscriptionWidgetUseCaseProvider, getDictionaryRepoProvider, getPlaybackUseCaseProvider, getMyListUseCaseProvider);
      // Nine dependencies; like the rows ViewModel it receives its own
      // IdExtractor_Factory.create() result and the shared side menu provider.
      this.wallPageViewModelProvider = WallPageViewModel_Factory.create(getComposerUseCaseProvider, getAuthenticationUseCaseProvider, sideMenuViewModelProvider, getEntitlementUseCaseProvider, getSubscriptionWidgetUseCaseProvider, IdExtractor_Factory.create(), getNavigationAnalyticsInteractorProvider, getConfigurationProvider, getDictionaryRepoProvider);
      this.getDiagnosticsPreferencesManagerProvider = new GetDiagnosticsPreferencesManagerProvider(appComponentParam);
      this.getBaseApplicationProvider = new GetBaseApplicationProvider(appComponentParam);
      // The log uploader needs the application and configuration adapters, so
      // getBaseApplicationProvider is assigned on the line before.
      this.evnonoLogUploaderProvider = EvnonoLogUploader_Factory.create(getBaseApplicationProvider, getConfigurationProvider);
      this.getLocationUseCaseProvider = new GetLocationUseCaseProvider(appComponentParam);
      this.diagnosticsViewModelProvider = DiagnosticsViewModel_Factory.create(getConfigurationProvider, getDiagnosticsPreferencesManagerProvider, evnonoLogUploaderProvider, getLocationUseCaseProvider);
      this.getMyListAnalyticsInteractorProvider = new GetMyListAnalyticsInteractorProvider(appComponentParam);
      this.videoPageViewModelProvider = VideoPageViewModel_Factory.create(getPlaybackUseCaseProvider, sideMenuViewModelProvider, getComposerUseCaseProvider, getDictionaryRepoProvider, getConfigurationProvider, getMyListUseCaseProvider, getMyListAnalyticsInteractorProvider);
      this.getDrModeUseCaseProvider = new GetDrModeUseCaseProvider(appComponentParam);
      // Built over the DR mode adapter alone; this provider serves only the map entry.
      this.drModeViewModelProvider = DrModeViewModel_Factory.create(getDrModeUseCaseProvider);
      this.getSettingsAnalyticsInteractorProvider = new GetSettingsAnalyticsInteractorProvider(appComponentParam);
      this.getHeadersBuilderProvider = new GetHeadersBuilderProvider(appComponentParam);
      this.getProductsServiceProvider = new GetProductsServiceProvider(appComponentParam);
      this.getAnalyticsSenderProvider = new GetAnalyticsSenderProvider(appComponentParam);
      // The quick-cancel logger must exist before the subscription source use case that takes it
      // as its fourth argument.
      this.quickCancelAnalyticsLoggerProvider = QuickCancelAnalyticsLogger_Factory.create(getAnalyticsSenderProvider);
      this.subscriptionSourceUseCaseProvider = SubscriptionSourceUseCase_Factory.create(getConfigurationProvider, getHeadersBuilderProvider, getProductsServiceProvider, quickCancelAnalyticsLoggerProvider, getLanguageInfoProvider);
      this.getMultiViewToggleUseCaseProvider = new GetMultiViewToggleUseCaseProvider(appComponentParam);
      this.getEnhancedAudioUseCaseProvider = new GetEnhancedAudioUseCaseProvider(appComponentParam);
      this.getDeviceInfoProvider = new GetDeviceInfoProvider(appComponentParam);
      this.requestFactoryProvider = RequestFactory_Factory.create(getLanguageInfoProvider, getDeviceInfoProvider, getAuthenticationUseCaseProvider);
      this.getStaticTextServiceProvider = new GetStaticTextServiceProvider(appComponentParam);
      // Repository combining the request factory, headers builder and static text service; it must
      // exist before the scoped footer link use case that consumes it.
      this.settingsFooterLinkRepoProvider = SettingsFooterLinkRepo_Factory.create(requestFactoryProvider, getHeadersBuilderProvider, getStaticTextServiceProvider);
      this.providesFooterLinksPlatformProvider = TvUseCaseModule_ProvidesFooterLinksPlatformProviderFactory.create(tvUseCaseModuleParam, getDeviceInfoProvider);
      this.providesFooterLinkUseCaseProvider = DoubleCheck.provider(TvUseCaseModule_ProvidesFooterLinkUseCaseFactory.create(tvUseCaseModuleParam, settingsFooterLinkRepoProvider, getConfigurationProvider, providesFooterLinksPlatformProvider));
      // Eleven dependencies, including the scoped footer link use case and the subscription source
      // use case assigned just above; every one must be non-null here because the factory keeps
      // the references.
      this.accountSettingsViewModelProvider = AccountSettingsViewModel_Factory.create(getLanguageInfoProvider, getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, getConfigurationProvider, getNavigationAnalyticsInteractorProvider, getSettingsAnalyticsInteractorProvider, subscriptionSourceUseCaseProvider, getMultiViewToggleUseCaseProvider, getEnhancedAudioUseCaseProvider, providesFooterLinkUseCaseProvider, getBaseApplicationProvider);
      this.getSessionServiceProvider = new GetSessionServiceProvider(appComponentParam);
      this.getPinPairAnalyticsInteractorProvider = new GetPinPairAnalyticsInteractorProvider(appComponentParam);
      // Scoped pin pair use case with six dependencies including session service and repository;
      // it must precede the three onboarding ViewModel factories that take it.
      this.providesPinPairUseCaseProvider = DoubleCheck.provider(TvUseCaseModule_ProvidesPinPairUseCaseFactory.create(tvUseCaseModuleParam, getConfigurationProvider, getAuthenticationUseCaseProvider, getSessionServiceProvider, getHeadersBuilderProvider, getSessionRepositoryProvider, getPinPairAnalyticsInteractorProvider));
      // Scoped device pairing use case with four dependencies; it also precedes the onboarding
      // ViewModel factories.
      this.providesPingDevicePairUseCaseProvider = DoubleCheck.provider(TvUseCaseModule_ProvidesPingDevicePairUseCaseFactory.create(tvUseCaseModuleParam, getConfigurationProvider, getPingDeviceAuthServiceFactoryProvider, getAuthenticationUseCaseProvider, getSessionRepositoryProvider));
      this.onboardingPageAnalyticsTitleProvider = OnboardingPageAnalyticsTitle_Factory.create(getConfigurationProvider);
      // Twelve dependencies; the same scoped pin pair and device pairing use cases are given to
      // this and the next two onboarding factories.
      this.tvOnboardingAndOfferViewModelProvider = TvOnboardingAndOfferViewModel_Factory.create(getSubscriptionWidgetUseCaseProvider, getDeviceInfoProvider, getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, getLocationUseCaseProvider, getConfigurationProvider, providesPinPairUseCaseProvider, providesPingDevicePairUseCaseProvider, getSessionRepositoryProvider, getPinPairAnalyticsInteractorProvider, getNavigationAnalyticsInteractorProvider, onboardingPageAnalyticsTitleProvider);
      // Same dependency list as the previous onboarding ViewModel, minus the subscription widget
      // use case, giving eleven arguments.
      this.tvAppleSyndicationOnboardingViewModelProvider = TvAppleSyndicationOnboardingViewModel_Factory.create(getDeviceInfoProvider, getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, getLocationUseCaseProvider, getConfigurationProvider, providesPinPairUseCaseProvider, providesPingDevicePairUseCaseProvider, getSessionRepositoryProvider, getPinPairAnalyticsInteractorProvider, getNavigationAnalyticsInteractorProvider, onboardingPageAnalyticsTitleProvider);
      // Same eleven arguments, in the same order, as the syndication onboarding ViewModel above.
      this.tvFanCodeSyndicationOnboardingViewModelProvider = TvFanCodeSyndicationOnboardingViewModel_Factory.create(getDeviceInfoProvider, getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, getLocationUseCaseProvider, getConfigurationProvider, providesPinPairUseCaseProvider, providesPingDevicePairUseCaseProvider, getSessionRepositoryProvider, getPinPairAnalyticsInteractorProvider, getNavigationAnalyticsInteractorProvider, onboardingPageAnalyticsTitleProvider);
      // Built only from authentication, entitlement and session repository providers.
      this.tvAppleSyndicationTokenRefreshViewModelProvider = TvAppleSyndicationTokenRefreshViewModel_Factory.create(getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, getSessionRepositoryProvider);
      // The three pin pair ViewModels are unscoped and each is reached through its map entry.
      this.pinPairLoadingViewModelProvider = PinPairLoadingViewModel_Factory.create(getConfigurationProvider, getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, getSessionRepositoryProvider, getPinPairAnalyticsInteractorProvider, getNavigationAnalyticsInteractorProvider);
      this.pinPairErrorViewModelProvider = PinPairErrorViewModel_Factory.create(getConfigurationProvider, getNavigationAnalyticsInteractorProvider);
      this.pinPairWelcomeViewModelProvider = PinPairWelcomeViewModel_Factory.create(getConfigurationProvider, getAuthenticationUseCaseProvider, getNavigationAnalyticsInteractorProvider);
      this.getPlayResumeUseCaseProvider = new GetPlayResumeUseCaseProvider(appComponentParam);
      this.getErrorCollectorProvider = new GetErrorCollectorProvider(appComponentParam);
      // Combines playback, authentication and the error collector adapter assigned on the line
      // before.
      this.requestPlaybackUseCaseProvider = RequestPlaybackUseCase_Factory.create(getPlaybackUseCaseProvider, getAuthenticationUseCaseProvider, getErrorCollectorProvider);
      this.getNewRelicSessionAttributesInteractorProvider = new GetNewRelicSessionAttributesInteractorProvider(appComponentParam);
      this.getCurrentPlayerSteeringUrlProvider = new GetCurrentPlayerSteeringUrlProvider(appComponentParam);
      // Takes the session attributes and player steering URL adapters assigned on the two lines
      // above, plus playback and language info.
      this.commonTmNewRelicAnalyticsProvider = CommonTmNewRelicAnalytics_Factory.create(getNewRelicSessionAttributesInteractorProvider, getPlaybackUseCaseProvider, getCurrentPlayerSteeringUrlProvider, getLanguageInfoProvider);
      this.getCrashlyticsLogsInteractorProvider = new GetCrashlyticsLogsInteractorProvider(appComponentParam);
      this.getAppRatingEventConsumerProvider = new GetAppRatingEventConsumerProvider(appComponentParam);
      this.getNetworkInspectorProvider = new GetNetworkInspectorProvider(appComponentParam);
      this.getVerifyTriggerUseCaseProvider = new GetVerifyTriggerUseCaseProvider(appComponentParam);
      // The module builds channel metadata from the playback use case; unscoped, so each get()
      // asks the module again.
      this.providesChannelMetadataProvider = TvUseCaseModule_ProvidesChannelMetadataProviderFactory.create(tvUseCaseModuleParam, getPlaybackUseCaseProvider);
      this.getSubtitleStylePreferencesManagerProvider = new GetSubtitleStylePreferencesManagerProvider(appComponentParam);
      this.getBitmovinAnalyticsInteractorProvider = new GetBitmovinAnalyticsInteractorProvider(appComponentParam);
      // Analytics factory for the tiled player, built after the Bitmovin adapter it wraps.
      this.tiledPlayerAnalyticsFactoryProvider = TiledPlayerAnalyticsFactory_Factory.create(getBitmovinAnalyticsInteractorProvider);
    }

    /**
     * Third wiring step: finishes the player ViewModels, builds the ViewModel map and factory,
     * then the subscription, browse, login, proposition and registration providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final TvUseCaseModule tvUseCaseModuleParam,
        final AppComponent appComponentParam) {
      // Fourteen dependencies, all assigned in earlier steps; this must come after initialize2
      // because it reads requestPlaybackUseCaseProvider, commonTmNewRelicAnalyticsProvider and
      // tiledPlayerAnalyticsFactoryProvider.
      this.tiledPlayerViewModelProvider = TiledPlayerViewModel_Factory.create(getPlayResumeUseCaseProvider, getPlaybackUseCaseProvider, requestPlaybackUseCaseProvider, getErrorCollectorProvider, commonTmNewRelicAnalyticsProvider, getCrashlyticsLogsInteractorProvider, getAppRatingEventConsumerProvider, getNetworkInspectorProvider, getConfigurationProvider, getVerifyTriggerUseCaseProvider, providesChannelMetadataProvider, getDiagnosticsPreferencesManagerProvider, getSubtitleStylePreferencesManagerProvider, tiledPlayerAnalyticsFactoryProvider);
      this.getUpNextAnalyticsInteractorProvider = new GetUpNextAnalyticsInteractorProvider(appComponentParam);
      this.getLiveNowPollingProvider = new GetLiveNowPollingProvider(appComponentParam);
      // Last ViewModel provider the map needs; the up-next analytics and live-now polling adapters
      // are assigned on the two lines above.
      this.nextPlaybackViewModelProvider = NextPlaybackViewModel_Factory.create(getComposerUseCaseProvider, getPlaybackUseCaseProvider, getUpNextAnalyticsInteractorProvider, getLiveNowPollingProvider, getNetworkInspectorProvider, getConfigurationProvider);
      // The map is built only now because it copies the sixteen ViewModel provider fields; any of
      // them still null at this point would be stored as null.
      this.mapOfClassOfAndProviderOfViewModelProvider = mapOfClassOfAndProviderOfViewModelBuilder(tvUseCaseModuleParam, appComponentParam);
      // Scoped, so one TvViewModelFactory serves every screen injected from this component.
      this.tvViewModelFactoryProvider = DoubleCheck.provider(TvViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Unscoped syndication detection built from session, configuration, diagnostics preferences
      // and entitlement providers.
      this.syndicationDetectionUseCaseProvider = SyndicationDetectionUseCase_Factory.create(getSessionRepositoryProvider, getConfigurationProvider, getDiagnosticsPreferencesManagerProvider, getEntitlementUseCaseProvider);
      // Scoped subscription widget ViewModel with five dependencies, including the syndication
      // detection use case just assigned.
      this.subscriptionWidgetViewModelProvider = DoubleCheck.provider(SubscriptionWidgetViewModel_Factory.create(getEntitlementUseCaseProvider, getSubscriptionWidgetUseCaseProvider, getNetworkInspectorProvider, syndicationDetectionUseCaseProvider, getAuthenticationUseCaseProvider));
      // Scoped browse ViewModel built from authentication and entitlement providers only.
      this.browseViewModelProvider = DoubleCheck.provider(BrowseViewModel_Factory.create(getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider));
      this.getConfigurationLoaderProvider = new GetConfigurationLoaderProvider(appComponentParam);
      this.getPasswordResetUseCaseProvider = new GetPasswordResetUseCaseProvider(appComponentParam);
      // Eight dependencies; the configuration loader and password reset adapters are assigned on
      // the two lines above.
      this.tvLoginPresenterProvider = TvLoginPresenter_Factory.create(getConfigurationProvider, getConfigurationLoaderProvider, getEntitlementUseCaseProvider, getAuthenticationUseCaseProvider, getPasswordResetUseCaseProvider, getAnalyticsSenderProvider, getNavigationAnalyticsInteractorProvider, getVerifyTriggerUseCaseProvider);
      // Raw cast binds the concrete presenter provider to the contract type, and DoubleCheck makes
      // that presenter one per component.
      this.bindTvLoginPresenterProvider = DoubleCheck.provider((Provider) tvLoginPresenterProvider);
      this.getBillingProvider = new GetBillingProviderProvider(appComponentParam);
      this.getPurchaseAnalyticsInteractorProvider = new GetPurchaseAnalyticsInteractorProvider(appComponentParam);
      this.getPropositionEnhancedAnalyticsProvider = new GetPropositionEnhancedAnalyticsProvider(appComponentParam);
      this.getNewRelicPurchaseAnalyticsInteractorProvider = new GetNewRelicPurchaseAnalyticsInteractorProvider(appComponentParam);
      this.getSubscriptionsUseCaseProvider = new GetSubscriptionsUseCaseProvider(appComponentParam);
      this.providesPropositionPageDataProvider = TvUseCaseModule_ProvidesPropositionPageDataProviderFactory.create(tvUseCaseModuleParam, getDeviceInfoProvider, getConfigurationProvider, getSessionServiceProvider, getHeadersBuilderProvider, getBillingProvider, getSubscriptionsUseCaseProvider, getNewRelicPurchaseAnalyticsInteractorProvider, getAuthenticationUseCaseProvider);
      this.tvPropositionPresenterProvider = TvPropositionPresenter_Factory.create(getBillingProvider, getAuthenticationUseCaseProvider, getPurchaseAnalyticsInteractorProvider, getPropositionEnhancedAnalyticsProvider, getNavigationAnalyticsInteractorProvider, getNewRelicPurchaseAnalyticsInteractorProvider, providesPropositionPageDataProvider);
      // Raw cast plus DoubleCheck: one proposition presenter per component, exposed as the
      // contract type.
      this.bindTVPropositionPresenterProvider = DoubleCheck.provider((Provider) tvPropositionPresenterProvider);
      this.getMaintenanceModeUseCaseProvider = new GetMaintenanceModeUseCaseProvider(appComponentParam);
      this.tvRegistrationPresenterProvider = TvRegistrationPresenter_Factory.create(getAuthenticationUseCaseProvider, getBillingProvider, getConfigurationProvider, getEntitlementUseCaseProvider, getNewRelicPurchaseAnalyticsInteractorProvider, getPurchaseAnalyticsInteractorProvider, getMaintenanceModeUseCaseProvider);
    }

    /**
     * Fourth wiring step: binds the registration, review order and welcome presenters, then builds
     * the verify email chain.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final TvUseCaseModule tvUseCaseModuleParam,
        final AppComponent appComponentParam) {
      // Wraps the registration presenter provider from the end of initialize3; if initialize4 ran
      // first this would wrap null and fail on the first get().
      this.bindTvRegistrationPresenterProvider = DoubleCheck.provider((Provider) tvRegistrationPresenterProvider);
      // Review order presenter from billing, subscriptions, purchase analytics and navigation
      // analytics; bound to its contract on the next line.
      this.tvReviewOrderPresenterProvider = TvReviewOrderPresenter_Factory.create(getBillingProvider, getSubscriptionsUseCaseProvider, getPurchaseAnalyticsInteractorProvider, getNavigationAnalyticsInteractorProvider);
      this.bindTvReviewPresenterProvider = DoubleCheck.provider((Provider) tvReviewOrderPresenterProvider);
      // Welcome presenter from five providers, including the verify trigger adapter; bound to its
      // contract on the next line.
      this.tvWelcomePresenterProvider = TvWelcomePresenter_Factory.create(getBillingProvider, getSubscriptionsUseCaseProvider, getAuthenticationUseCaseProvider, getNavigationAnalyticsInteractorProvider, getVerifyTriggerUseCaseProvider);
      this.bindTvWelcomePresenterProvider = DoubleCheck.provider((Provider) tvWelcomePresenterProvider);
      this.getEmailAnalyticsProvider = new GetEmailAnalyticsProvider(appComponentParam);
      // The verify chain is built bottom up: the reminder check, then the trigger factory that
      // needs it, then the presenter that needs the factory.
      this.isVerifyReminderExceededUseCaseProvider = IsVerifyReminderExceededUseCase_Factory.create(getSessionRepositoryProvider, getConfigurationProvider, getAuthenticationUseCaseProvider);
      this.verifyTriggerUseCaseFactoryProvider = VerifyTriggerUseCaseFactory_Factory.create(getAuthenticationUseCaseProvider, isVerifyReminderExceededUseCaseProvider, getSessionRepositoryProvider);
      this.tvVerifyEmailPresenterProvider = TvVerifyEmailPresenter_Factory.create(getAuthenticationUseCaseProvider, getEmailAnalyticsProvider, verifyTriggerUseCaseFactoryProvider);
      // Scoped so the verify email dialog and the failure dialog share one presenter.
      this.bindTvVerifyEmailPresenterProvider = DoubleCheck.provider((Provider) tvVerifyEmailPresenterProvider);
    }

    /**
     * Every getter that reads appComponent does so on each call without caching it here; a null
     * result throws a NullPointerException from checkNotNullFromComponent instead of reaching the
     * caller.
     */
    @Override
    public BaseApplication getBaseApplication() {
      return Preconditions.checkNotNullFromComponent(appComponent.getBaseApplication());
    }

    @Override
    public PingAuthClient getPingAuthClient() {
      // Returns the scoped client, so every caller of getPingAuthClient on this component gets the
      // same object.
      return providesPingAuthClientProvider.get();
    }

    @Override
    public LanguageSwitcher getLanguageSwitcher() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLanguageSwitcher());
    }

    @Override
    public SubscriptionWidgetUseCase getSubscriptionWidgetUseCase() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionWidgetUseCase());
    }

    @Override
    public FontProvider getFontProvider() {
      // Returns the shared font provider; the FontProviderImpl is created on the first call
      // through this getter or any injector and reused afterwards.
      return bindFontProvider.get();
    }

    @Override
    public DictionaryRepo getDictionaryRepo() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo());
    }

    @Override
    public PlaybackUseCase getPlaybackUseCase() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase());
    }

    /**
     * Builds a new dispatcher on every call by invoking the module directly, but each dispatcher
     * wraps the one scoped keyboard accessibility use case, so separate dispatchers still share
     * that use case.
     */
    @Override
    public KeyboardAccessibilityEventDispatcher getKeyboardAccessibilityEventDispatcher() {
      return TvUseCaseModule_ProvidesKeyboardAccessibilityEventDispatcherFactory.providesKeyboardAccessibilityEventDispatcher(tvUseCaseModule, provideKeyboardAccessibilityUseCaseProvider.get());
    }

    /**
     * Creates a new dialog each call, each one holding the dictionary that appComponent returns at
     * that moment.
     */
    @Override
    public TvMaintenanceModeDialog getMaintenanceModeDialog() {
      return new TvMaintenanceModeDialog(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    @Override
    public KeyMapperProvider getKeyMapperProvider() {
      // Returns the scoped key mapper, the same instance that TvBaseActivity subclasses receive.
      return keyMapperProvider.get();
    }

    @Override
    public VideoPlayerAnalyticsInteractor getVideoPlayerAnalyticsInteractor() {
      return Preconditions.checkNotNullFromComponent(appComponent.getVideoPlayerAnalyticsInteractor());
    }

    /**
     * A new delegate per call; tiledPlayerViewHolderFactoryTv also calls this, so each player view
     * holder factory gets its own delegate.
     */
    @Override
    public FirstPlaybackHelpToastDelegateTv getFirstPlaybackHelpToastDelegate() {
      return new FirstPlaybackHelpToastDelegateTv(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * Fills only the four TvBaseActivity members; subclasses have their own inject overloads that
     * set these four and then their own fields.
     */
    @Override
    public void inject(TvBaseActivity tvBaseActivity) {
      injectTvBaseActivity(tvBaseActivity);
    }

    @Override
    public void inject(TvDrModeActivity tvDrModeActivity) {
      injectTvDrModeActivity(tvDrModeActivity);
    }

    @Override
    public void inject(RowsFragment rowsFragment) {
      injectRowsFragment(rowsFragment);
    }

    @Override
    public void inject(WallPageFragment wallPageFragment) {
      injectWallPageFragment(wallPageFragment);
    }

    @Override
    public void inject(DiagnosticsFragment diagnosticsFragment) {
      injectDiagnosticsFragment(diagnosticsFragment);
    }

    @Override
    public void inject(WizardEnvironmentFragment wizardEnvironmentFragment) {
      injectWizardEnvironmentFragment(wizardEnvironmentFragment);
    }

    @Override
    public void inject(WizardLoginFragment wizardLoginFragment) {
      injectWizardLoginFragment(wizardLoginFragment);
    }

    @Override
    public void inject(WizardPlayerSteeringFragment wizardPlayerSteeringFragment) {
      injectWizardPlayerSteeringFragment(wizardPlayerSteeringFragment);
    }

    @Override
    public void inject(WizardCdnHeaderOverride wizardCdnHeaderOverride) {
      injectWizardCdnHeaderOverride(wizardCdnHeaderOverride);
    }

    @Override
    public void inject(WizardPreviewModeHeadersFragment wizardPreviewModeHeadersFragment) {
      injectWizardPreviewModeHeadersFragment(wizardPreviewModeHeadersFragment);
    }

    @Override
    public void inject(WizardEntitlementControlHeadersFragment wizardEntitlementControlHeadersFragment) {
      injectWizardEntitlementControlHeadersFragment(wizardEntitlementControlHeadersFragment);
    }

    @Override
    public void inject(WizardAppleSyndicationModeFragment wizardAppleSyndicationModeFragment) {
      injectWizardAppleSyndicationModeFragment(wizardAppleSyndicationModeFragment);
    }

    @Override
    public void inject(WizardCountryFragment wizardCountryFragment) {
      injectWizardCountryFragment(wizardCountryFragment);
    }

    @Override
    public void inject(SideMenuFragment sideMenuFragment) {
      injectSideMenuFragment(sideMenuFragment);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
    }

    @Override
    public void inject(AccountSettingsFragment accountSettingsFragment) {
      injectAccountSettingsFragment(accountSettingsFragment);
    }

    @Override
    public void inject(BrowseActivity browseActivity) {
      injectBrowseActivity(browseActivity);
    }

    @Override
    public void inject(VideoPageFragment videoPageFragment) {
      injectVideoPageFragment(videoPageFragment);
    }

    @Override
    public void inject(TvLoginActivity tvLoginActivity) {
      injectTvLoginActivity(tvLoginActivity);
    }

    @Override
    public void inject(TvPasswordResetActivity tvPasswordResetActivity) {
      injectTvPasswordResetActivity(tvPasswordResetActivity);
    }

    /**
     * Injects the nested PrefFragment class of SettingsFragment, setting language, playback,
     * dictionary and navigation analytics members.
     */
    @Override
    public void inject(SettingsFragment.PrefFragment prefFragment) {
      injectPrefFragment(prefFragment);
    }

    @Override
    public void inject(UnsupportedRegionDialog unsupportedRegionDialog) {
      injectUnsupportedRegionDialog(unsupportedRegionDialog);
    }

    @Override
    public void inject(PlayerLayoutHolderImpl playerLayoutHolderImpl) {
      injectPlayerLayoutHolderImpl(playerLayoutHolderImpl);
    }

    @Override
    public void inject(VideoCardPresenter videoCardPresenter) {
      injectVideoCardPresenter(videoCardPresenter);
    }

    @Override
    public void inject(HeroViewHolder heroViewHolder) {
      injectHeroViewHolder(heroViewHolder);
    }

    @Override
    public void inject(HeroFragment heroFragment) {
      injectHeroFragment(heroFragment);
    }

    @Override
    public void inject(GrandPrixBannerViewHolder grandPrixBannerViewHolder) {
      injectGrandPrixBannerViewHolder(grandPrixBannerViewHolder);
    }

    /**
     * Sets no members on the dialog; the call returns without touching the instance.
     */
    @Override
    public void inject(TvDialogFragment tvDialogFragment) {
    }

    @Override
    public void inject(TvOnboardingAndOfferFragment tvOnboardingAndOfferFragment) {
      injectTvOnboardingAndOfferFragment(tvOnboardingAndOfferFragment);
    }

    @Override
    public void inject(TvSubscriptionWidgetActivity tvSubscriptionWidgetActivity) {
      injectTvSubscriptionWidgetActivity(tvSubscriptionWidgetActivity);
    }

    @Override
    public void inject(TvPropositionFragment tvPropositionFragment) {
      injectTvPropositionFragment(tvPropositionFragment);
    }

    @Override
    public void inject(TvRegistrationFragment tvRegistrationFragment) {
      injectTvRegistrationFragment(tvRegistrationFragment);
    }

    @Override
    public void inject(TvReviewOrderFragment tvReviewOrderFragment) {
      injectTvReviewOrderFragment(tvReviewOrderFragment);
    }

    @Override
    public void inject(TvWelcomeFragment tvWelcomeFragment) {
      injectTvWelcomeFragment(tvWelcomeFragment);
    }

    @Override
    public void inject(TvVerifyEmailDialog tvVerifyEmailDialog) {
      injectTvVerifyEmailDialog(tvVerifyEmailDialog);
    }

    @Override
    public void inject(TvVerifyEmailResendDialog tvVerifyEmailResendDialog) {
      injectTvVerifyEmailResendDialog(tvVerifyEmailResendDialog);
    }

    @Override
    public void inject(TvVerifyEmailSuccessDialog tvVerifyEmailSuccessDialog) {
      injectTvVerifyEmailSuccessDialog(tvVerifyEmailSuccessDialog);
    }

    @Override
    public void inject(TvVerifyEmailFailureDialog tvVerifyEmailFailureDialog) {
      injectTvVerifyEmailFailureDialog(tvVerifyEmailFailureDialog);
    }

    @Override
    public void inject(TvEmailVerificationActivity tvEmailVerificationActivity) {
      injectTvEmailVerificationActivity(tvEmailVerificationActivity);
    }

    @Override
    public void inject(TvUpNextEndScreenView tvUpNextEndScreenView) {
      injectTvUpNextEndScreenView(tvUpNextEndScreenView);
    }

    @Override
    public void inject(UpNextContentTrayFragment upNextContentTrayFragment) {
      injectUpNextContentTrayFragment(upNextContentTrayFragment);
    }

    @Override
    public void inject(UpNextContentTray upNextContentTray) {
      injectUpNextContentTray(upNextContentTray);
    }

    /**
     * Sets no members; the call leaves the instance unchanged.
     */
    @Override
    public void inject(HudVisibilityManagerImpl hudVisibilityManagerImpl) {
    }

    @Override
    public void inject(OfferPagerAdapter offerPagerAdapter) {
      injectOfferPagerAdapter(offerPagerAdapter);
    }

    @Override
    public void inject(PinPairLoadingFragment pinPairLoadingFragment) {
      injectPinPairLoadingFragment(pinPairLoadingFragment);
    }

    @Override
    public void inject(PinPairErrorFragment pinPairErrorFragment) {
      injectPinPairErrorFragment(pinPairErrorFragment);
    }

    @Override
    public void inject(PinPairWelcomeFragment pinPairWelcomeFragment) {
      injectPinPairWelcomeFragment(pinPairWelcomeFragment);
    }

    @Override
    public void inject(VideoDetailsButtons videoDetailsButtons) {
      injectVideoDetailsButtons(videoDetailsButtons);
    }

    @Override
    public void inject(ActionButtonTv actionButtonTv) {
      injectActionButtonTv(actionButtonTv);
    }

    @Override
    public void inject(LiveBadgeTv liveBadgeTv) {
      injectLiveBadgeTv(liveBadgeTv);
    }

    @Override
    public void inject(TiledPlayerActivityTv tiledPlayerActivityTv) {
      injectTiledPlayerActivityTv(tiledPlayerActivityTv);
    }

    @Override
    public void inject(PlayerGridViewTv playerGridViewTv) {
      injectPlayerGridViewTv(playerGridViewTv);
    }

    /**
     * Sets no members on the playback controls; the call returns immediately.
     */
    @Override
    public void inject(TiledPlayerPlaybackControls tiledPlayerPlaybackControls) {
    }

    @Override
    public void inject(PropositionBillingCycleView propositionBillingCycleView) {
      injectPropositionBillingCycleView(propositionBillingCycleView);
    }

    @Override
    public void inject(TileSubMenu tileSubMenu) {
      injectTileSubMenu(tileSubMenu);
    }

    @Override
    public void inject(WizardStreamHeaderFragment wizardStreamHeaderFragment) {
      injectWizardStreamHeaderFragment(wizardStreamHeaderFragment);
    }

    /**
     * Sets no members on the live indicator; the call returns immediately.
     */
    @Override
    public void inject(SeekBarLiveIndicator seekBarLiveIndicator) {
    }

    @Override
    public void inject(WizardSubtitleSourceHeaderFragment wizardSubtitleSourceHeaderFragment) {
      injectWizardSubtitleSourceHeaderFragment(wizardSubtitleSourceHeaderFragment);
    }

    @Override
    public void inject(TvAppleSyndicationOnboardingFragment tvAppleSyndicationOnboardingFragment) {
      injectTvAppleSyndicationOnboardingFragment(tvAppleSyndicationOnboardingFragment);
    }

    @Override
    public void inject(TvFanCodeSyndicationOnboardingFragment tvFanCodeSyndicationOnboardingFragment) {
      injectTvFanCodeSyndicationOnboardingFragment(tvFanCodeSyndicationOnboardingFragment);
    }

    /**
     * Builds the class-to-provider map that TvViewModelFactory reads; adding a ViewModel needs
     * both a provider field assigned before initialize3 calls this and a put line here, since only
     * classes put here are reachable through the map.
     */
    @SuppressWarnings("unchecked")
    private MapProviderFactory<Class<? extends ViewModel>, ViewModel> mapOfClassOfAndProviderOfViewModelBuilder(
        final TvUseCaseModule tvUseCaseModuleParam, final AppComponent appComponentParam) {
      // Capacity 16 matches the sixteen put calls below; a new entry should raise it to keep the
      // builder sized to its contents.
      MapProviderFactory.Builder builder = MapProviderFactory.builder(16);
      builder.put(RowsViewModel.class, rowsViewModelProvider);
      builder.put(WallPageViewModel.class, wallPageViewModelProvider);
      builder.put(DiagnosticsViewModel.class, diagnosticsViewModelProvider);
      builder.put(VideoPageViewModel.class, videoPageViewModelProvider);
      // This entry holds the scoped side menu provider, so a SideMenuViewModel obtained through
      // the factory is the same object injected directly into fragments and activities.
      builder.put(SideMenuViewModel.class, sideMenuViewModelProvider);
      // The map entry and drModeViewModel() build DrModeViewModel separately, so the instance a
      // screen gets through the factory is not the one its activity received by injection.
      builder.put(DrModeViewModel.class, drModeViewModelProvider);
      builder.put(AccountSettingsViewModel.class, accountSettingsViewModelProvider);
      builder.put(TvOnboardingAndOfferViewModel.class, tvOnboardingAndOfferViewModelProvider);
      builder.put(TvAppleSyndicationOnboardingViewModel.class, tvAppleSyndicationOnboardingViewModelProvider);
      builder.put(TvFanCodeSyndicationOnboardingViewModel.class, tvFanCodeSyndicationOnboardingViewModelProvider);
      builder.put(TvAppleSyndicationTokenRefreshViewModel.class, tvAppleSyndicationTokenRefreshViewModelProvider);
      builder.put(PinPairLoadingViewModel.class, pinPairLoadingViewModelProvider);
      builder.put(PinPairErrorViewModel.class, pinPairErrorViewModelProvider);
      builder.put(PinPairWelcomeViewModel.class, pinPairWelcomeViewModelProvider);
      // Tiled player and next playback ViewModels come last because their providers are assigned
      // last, in initialize3.
      builder.put(TiledPlayerViewModel.class, tiledPlayerViewModelProvider);
      builder.put(NextPlaybackViewModel.class, nextPlaybackViewModelProvider);
      return builder.build();
    }

    /**
     * Builds a new DRM config factory per call from the headers builder; it is called only from
     * tiledPlayerFactoryTv.
     */
    private DrmConfigFactory drmConfigFactory() {
      return new DrmConfigFactory(Preconditions.checkNotNullFromComponent(appComponent.getHeadersBuilder()));
    }

    /**
     * A new telemetry config factory per call, from configuration, package name, the
     * consent-related feature toggle and the location use case, each checked for null.
     */
    private TelemetryConfigFactory telemetryConfigFactory() {
      return new TelemetryConfigFactory(Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()), Preconditions.checkNotNullFromComponent(appComponent.getPackageName()), Preconditions.checkNotNullFromComponent(appComponent.getConsentRelatedFeatureToggle()), Preconditions.checkNotNullFromComponent(appComponent.getLocationUseCase()));
    }

    /**
     * A new preferred audio track helper per call, wrapping the language info provider.
     */
    private PreferredAudioTrack preferredAudioTrack() {
      return new PreferredAudioTrack(Preconditions.checkNotNullFromComponent(appComponent.getLanguageInfoProvider()));
    }

    /**
     * Assembles the player factory with freshly built DRM, telemetry and audio track helpers, so
     * each TiledPlayerActivityTv injection gets its own set of these helpers.
     */
    private TiledPlayerFactoryTv tiledPlayerFactoryTv() {
      return new TiledPlayerFactoryTv(Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()), drmConfigFactory(), telemetryConfigFactory(), preferredAudioTrack(), Preconditions.checkNotNullFromComponent(appComponent.getHeadersBuilder()), Preconditions.checkNotNullFromComponent(appComponent.getEnhancedAudioUseCase()));
    }

    /**
     * A new overlay assistant per call, built from diagnostics preferences; both the player layout
     * holder and the view holder factory get separate ones.
     */
    private PlayerTypeOverlayAssistant playerTypeOverlayAssistant() {
      return new PlayerTypeOverlayAssistant(Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
    }

    /**
     * Calls the module's provides method directly with the current playback use case, giving a
     * fresh provider each call rather than reading providesChannelMetadataProvider.
     */
    private ChannelsMetadataProvider channelsMetadataProvider() {
      return TvUseCaseModule_ProvidesChannelMetadataProviderFactory.providesChannelMetadataProvider(tvUseCaseModule, Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase()));
    }

    /**
     * Builds the view holder factory from seven values, three of which (overlay assistant, channel
     * metadata and the toast delegate) are created anew for this call.
     */
    private TiledPlayerViewHolderFactoryTv tiledPlayerViewHolderFactoryTv() {
      return new TiledPlayerViewHolderFactoryTv(playerTypeOverlayAssistant(), Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()), channelsMetadataProvider(), Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()), Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()), getFirstPlaybackHelpToastDelegate(), Preconditions.checkNotNullFromComponent(appComponent.getVideoPlayerAnalyticsInteractor()));
    }

    /**
     * Constructs a DrModeViewModel directly instead of asking drModeViewModelProvider, so each
     * activity injection gets its own instance.
     */
    private DrModeViewModel drModeViewModel() {
      return new DrModeViewModel(Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
    }

    /**
     * Sets the four base activity members in a fixed order; the subclass injectors below repeat
     * these same four lines first, then add their own fields.
     */
    private TvBaseActivity injectTvBaseActivity(TvBaseActivity instance) {
      TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModel());
      TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
      TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, getKeyboardAccessibilityEventDispatcher());
      TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
      return instance;
    }

    /**
     * Sets the four TvBaseActivity members, then the dictionary and the shared font provider
     * specific to the DR mode activity.
     */
    private TvDrModeActivity injectTvDrModeActivity(TvDrModeActivity instance) {
      TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModel());
      TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
      TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, getKeyboardAccessibilityEventDispatcher());
      TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
      TvDrModeActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvDrModeActivity_MembersInjector.injectFontProvider(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * A new dimension helper per call, from display bounds and resources; only RowsFragment uses
     * it.
     */
    private ImageGpBannerDimensionProvider imageGpBannerDimensionProvider() {
      return new ImageGpBannerDimensionProvider(Preconditions.checkNotNullFromComponent(appComponent.getDisplayBounds()), Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * A new upsell dialog per call; rows and hero fragments each get their own.
     */
    private UpSellDialog upSellDialog() {
      return new UpSellDialog(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * A new content translator over the dictionary per call; the video page fragment and the video
     * card presenter each get separate ones.
     */
    private ContentTranslator contentTranslator() {
      return new ContentTranslator(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * A new rails repository wrapping the dictionary on each call, used by the hero fragment and
     * the Grand Prix banner holder.
     */
    private RailsRepo railsRepo() {
      return new RailsRepo(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * A new common dictionary repository per call, used only by the hero fragment injector.
     */
    private CommonDictionaryRepo commonDictionaryRepo() {
      return new CommonDictionaryRepo(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * Only the scoped side menu ViewModel is injected, so every hero view holder shares it.
     */
    private HeroViewHolder injectHeroViewHolder(HeroViewHolder instance) {
      HeroViewHolder_MembersInjector.injectSideMenuViewModel(instance, sideMenuViewModelProvider.get());
      return instance;
    }

    /**
     * Sets eight members; the rows ViewModel comes from the unscoped provider, so this fragment's
     * RowsViewModel is a separate get() from the one the ViewModel map hands out.
     */
    private HeroFragment injectHeroFragment(HeroFragment instance) {
      HeroFragment_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      HeroFragment_MembersInjector.injectRailsRepo(instance, railsRepo());
      HeroFragment_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      HeroFragment_MembersInjector.injectCommonDictionaryRepo(instance, commonDictionaryRepo());
      HeroFragment_MembersInjector.injectSideMenuViewModel(instance, sideMenuViewModelProvider.get());
      HeroFragment_MembersInjector.injectRowsViewModel(instance, rowsViewModelProvider.get());
      HeroFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      HeroFragment_MembersInjector.injectUpSellDialog(instance, upSellDialog());
      return instance;
    }

    /**
     * Sets images provider, a fresh rails repository and configuration on the banner holder.
     */
    private GrandPrixBannerViewHolder injectGrandPrixBannerViewHolder(
        GrandPrixBannerViewHolder instance) {
      GrandPrixBannerViewHolder_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      GrandPrixBannerViewHolder_MembersInjector.injectRailsRepo(instance, railsRepo());
      GrandPrixBannerViewHolder_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      return instance;
    }

    /**
     * Receives the shared ViewModel factory plus a fresh upsell dialog and banner dimension
     * helper; column count and images come from appComponent at injection time.
     */
    private RowsFragment injectRowsFragment(RowsFragment instance) {
      RowsFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      RowsFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      RowsFragment_MembersInjector.injectFontProvider(instance, bindFontProvider.get());
      RowsFragment_MembersInjector.injectUpSellDialog(instance, upSellDialog());
      RowsFragment_MembersInjector.injectColumnCount(instance, Preconditions.checkNotNullFromComponent(appComponent.getColumnCountProvider()));
      RowsFragment_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      RowsFragment_MembersInjector.injectGpBannerDimensions(instance, imageGpBannerDimensionProvider());
      return instance;
    }

    /**
     * Receives the dictionary, the shared ViewModel factory and the column count provider.
     */
    private WallPageFragment injectWallPageFragment(WallPageFragment instance) {
      WallPageFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      WallPageFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      WallPageFragment_MembersInjector.injectColumnCountProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getColumnCountProvider()));
      return instance;
    }

    /**
     * Besides the ViewModel factory, the diagnostics screen gets entitlement, device info and
     * authentication directly from appComponent.
     */
    private DiagnosticsFragment injectDiagnosticsFragment(DiagnosticsFragment instance) {
      DiagnosticsFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      DiagnosticsFragment_MembersInjector.injectEntitlementUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase()));
      DiagnosticsFragment_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      DiagnosticsFragment_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      return instance;
    }

    /**
     * The wizard injectors below each set only a few members read from appComponent, mostly
     * configuration, authentication and diagnostics preferences.
     */
    private WizardEnvironmentFragment injectWizardEnvironmentFragment(
        WizardEnvironmentFragment instance) {
      WizardEnvironmentFragment_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      WizardEnvironmentFragment_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      return instance;
    }

    private WizardLoginFragment injectWizardLoginFragment(WizardLoginFragment instance) {
      WizardLoginFragment_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      WizardLoginFragment_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      WizardLoginFragment_MembersInjector.injectEntitlementUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase()));
      return instance;
    }

    private WizardPlayerSteeringFragment injectWizardPlayerSteeringFragment(
        WizardPlayerSteeringFragment instance) {
      WizardPlayerSteeringFragment_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      WizardPlayerSteeringFragment_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      WizardPlayerSteeringFragment_MembersInjector.injectDiagnosticsPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    private WizardCdnHeaderOverride injectWizardCdnHeaderOverride(
        WizardCdnHeaderOverride instance) {
      WizardCdnHeaderOverride_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      WizardCdnHeaderOverride_MembersInjector.injectDiagnosticsPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    private WizardPreviewModeHeadersFragment injectWizardPreviewModeHeadersFragment(
        WizardPreviewModeHeadersFragment instance) {
      WizardPreviewModeHeadersFragment_MembersInjector.injectDiagnosticsPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    private WizardEntitlementControlHeadersFragment injectWizardEntitlementControlHeadersFragment(
        WizardEntitlementControlHeadersFragment instance) {
      WizardEntitlementControlHeadersFragment_MembersInjector.injectDiagnosticsPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    private WizardAppleSyndicationModeFragment injectWizardAppleSyndicationModeFragment(
        WizardAppleSyndicationModeFragment instance) {
      WizardAppleSyndicationModeFragment_MembersInjector.injectDiagnosticsPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    private WizardCountryFragment injectWizardCountryFragment(WizardCountryFragment instance) {
      WizardCountryFragment_MembersInjector.injectLocationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getLocationUseCase()));
      WizardCountryFragment_MembersInjector.injectDiagnosticsPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    /**
     * Sets eight members; the side menu ViewModel and font provider are the scoped instances, and
     * the accessibility dispatcher is freshly built around the shared use case.
     */
    private SideMenuFragment injectSideMenuFragment(SideMenuFragment instance) {
      SideMenuFragment_MembersInjector.injectViewModel(instance, sideMenuViewModelProvider.get());
      SideMenuFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      SideMenuFragment_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getBuildInfo()));
      SideMenuFragment_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      SideMenuFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      SideMenuFragment_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      SideMenuFragment_MembersInjector.injectAccessibilityEventDispatcher(instance, getKeyboardAccessibilityEventDispatcher());
      SideMenuFragment_MembersInjector.injectDeviceSupport(instance, Preconditions.checkNotNullFromComponent(appComponent.getMultiViewDeviceSupport()));
      return instance;
    }

    /**
     * A new account presenter per call, built from seven appComponent values.
     */
    private AccountPresenter accountPresenter() {
      return new AccountPresenter(Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getErrorCollector()), Preconditions.checkNotNullFromComponent(appComponent.getBillingProvider()), Preconditions.checkNotNullFromComponent(appComponent.getRestorePurchaseUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getMaintenanceModeUseCase()));
    }

    /**
     * The presenter is created fresh for each injection, unlike the contract-bound presenters,
     * which are scoped.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectPresenter(instance, accountPresenter());
      AccountFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      AccountFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      AccountFragment_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      AccountFragment_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      return instance;
    }

    /**
     * Gets the shared ViewModel factory, through which the account settings ViewModel is reached,
     * plus dictionary, font and device info.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      AccountSettingsFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      AccountSettingsFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      AccountSettingsFragment_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      return instance;
    }

    /**
     * After the four base members, sets scoped side menu, subscription widget and browse
     * ViewModels, then seven use cases and repositories read from appComponent.
     */
    private BrowseActivity injectBrowseActivity(BrowseActivity instance) {
      TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModel());
      TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
      TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, getKeyboardAccessibilityEventDispatcher());
      TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
      BrowseActivity_MembersInjector.injectSideMenuViewModel(instance, sideMenuViewModelProvider.get());
      BrowseActivity_MembersInjector.injectSubscriptionWidgetViewModel(instance, subscriptionWidgetViewModelProvider.get());
      BrowseActivity_MembersInjector.injectBrowseViewModel(instance, browseViewModelProvider.get());
      BrowseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BrowseActivity_MembersInjector.injectEntitlementUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase()));
      BrowseActivity_MembersInjector.injectLocationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getLocationUseCase()));
      BrowseActivity_MembersInjector.injectMaintenanceModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getMaintenanceModeUseCase()));
      BrowseActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      BrowseActivity_MembersInjector.injectVerifyTriggerUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyTriggerUseCase()));
      BrowseActivity_MembersInjector.injectNavigationAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      return instance;
    }

    /**
     * Sets eight members, including the shared ViewModel factory, the scoped side menu ViewModel
     * and a fresh content translator.
     */
    private VideoPageFragment injectVideoPageFragment(VideoPageFragment instance) {
      VideoPageFragment_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      VideoPageFragment_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      VideoPageFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      VideoPageFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      VideoPageFragment_MembersInjector.injectSideMenuViewModel(instance, sideMenuViewModelProvider.get());
      VideoPageFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      VideoPageFragment_MembersInjector.injectContentTranslator(instance, contentTranslator());
      VideoPageFragment_MembersInjector.injectCrashlyticsLogsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getCrashlyticsLogsInteractor()));
      return instance;
    }

    /**
     * After the four base members, injects the scoped login presenter, so a recreated login
     * activity within the same component reuses that presenter.
     */
    private TvLoginActivity injectTvLoginActivity(TvLoginActivity instance) {
      TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModel());
      TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
      TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, getKeyboardAccessibilityEventDispatcher());
      TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
      TvLoginActivity_MembersInjector.injectPresenter(instance, bindTvLoginPresenterProvider.get());
      TvLoginActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvLoginActivity_MembersInjector.injectFont(instance, bindFontProvider.get());
      TvLoginActivity_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      return instance;
    }

    /**
     * A new password reset presenter per call, from four appComponent values.
     */
    private TvPasswordResetPresenter tvPasswordResetPresenter() {
      return new TvPasswordResetPresenter(Preconditions.checkNotNullFromComponent(appComponent.getPasswordResetUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender()), Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
    }

    /**
     * The password reset presenter is created per injection, unlike the login presenter.
     */
    private TvPasswordResetActivity injectTvPasswordResetActivity(TvPasswordResetActivity instance) {
      TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModel());
      TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
      TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, getKeyboardAccessibilityEventDispatcher());
      TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
      TvPasswordResetActivity_MembersInjector.injectPresenter(instance, tvPasswordResetPresenter());
      TvPasswordResetActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvPasswordResetActivity_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * Sets language info, playback use case, dictionary and navigation analytics read from
     * appComponent.
     */
    private SettingsFragment.PrefFragment injectPrefFragment(SettingsFragment.PrefFragment instance) {
      SettingsFragment_PrefFragment_MembersInjector.injectLanguageInfoProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getLanguageInfoProvider()));
      SettingsFragment_PrefFragment_MembersInjector.injectPlaybackUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase()));
      SettingsFragment_PrefFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      SettingsFragment_PrefFragment_MembersInjector.injectNavigationAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      return instance;
    }

    /**
     * Sets authentication, entitlement, dictionary and font members on the region dialog.
     */
    private UnsupportedRegionDialog injectUnsupportedRegionDialog(
        UnsupportedRegionDialog instance) {
      UnsupportedRegionDialog_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      UnsupportedRegionDialog_MembersInjector.injectEntitlementUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase()));
      UnsupportedRegionDialog_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      UnsupportedRegionDialog_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * Sets seven members, including a fresh overlay assistant built over diagnostics preferences.
     */
    private PlayerLayoutHolderImpl injectPlayerLayoutHolderImpl(PlayerLayoutHolderImpl instance) {
      PlayerLayoutHolderImpl_MembersInjector.injectFont(instance, bindFontProvider.get());
      PlayerLayoutHolderImpl_MembersInjector.injectPlaybackUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase()));
      PlayerLayoutHolderImpl_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PlayerLayoutHolderImpl_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      PlayerLayoutHolderImpl_MembersInjector.injectDiagnosticsPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      PlayerLayoutHolderImpl_MembersInjector.injectPlayerTypeOverlayAssistant(instance, playerTypeOverlayAssistant());
      PlayerLayoutHolderImpl_MembersInjector.injectSubtitleSourceIndicatorHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getSubtitleSourceIndicatorHelper()));
      return instance;
    }

    /**
     * Sets images, dictionary, configuration, font and a fresh content translator on the card
     * presenter.
     */
    private VideoCardPresenter injectVideoCardPresenter(VideoCardPresenter instance) {
      VideoCardPresenter_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      VideoCardPresenter_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      VideoCardPresenter_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      VideoCardPresenter_MembersInjector.injectFont(instance, bindFontProvider.get());
      VideoCardPresenter_MembersInjector.injectContentTranslator(instance, contentTranslator());
      return instance;
    }

    /**
     * A new view holder factory per call; the three onboarding fragments each get their own, all
     * holding the same scoped font provider.
     */
    private TvOnboardingViewHolder.Factory tvOnboardingViewHolderFactory() {
      return new TvOnboardingViewHolder.Factory(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()), Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()), bindFontProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
    }

    /**
     * Sets the shared ViewModel factory, dictionary and a fresh onboarding view holder factory.
     */
    private TvOnboardingAndOfferFragment injectTvOnboardingAndOfferFragment(
        TvOnboardingAndOfferFragment instance) {
      TvOnboardingAndOfferFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      TvOnboardingAndOfferFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvOnboardingAndOfferFragment_MembersInjector.injectOnboardingViewHolderFactory(instance, tvOnboardingViewHolderFactory());
      return instance;
    }

    /**
     * Builds a syndication detection use case directly from appComponent, separate from the
     * unscoped syndicationDetectionUseCaseProvider field.
     */
    private SyndicationDetectionUseCase syndicationDetectionUseCase() {
      return new SyndicationDetectionUseCase(Preconditions.checkNotNullFromComponent(appComponent.getSessionRepository()), Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()), Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()), Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase()));
    }

    /**
     * A new activity presenter per call, built with a freshly built syndication detection use
     * case.
     */
    private TvSubscriptionActivityPresenter tvSubscriptionActivityPresenter() {
      return new TvSubscriptionActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender()), syndicationDetectionUseCase());
    }

    /**
     * After the four base members, sets the scoped subscription widget ViewModel, dictionary,
     * maintenance mode use case and a new activity presenter.
     */
    private TvSubscriptionWidgetActivity injectTvSubscriptionWidgetActivity(
        TvSubscriptionWidgetActivity instance) {
      TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModel());
      TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
      TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, getKeyboardAccessibilityEventDispatcher());
      TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
      TvSubscriptionWidgetActivity_MembersInjector.injectSubscriptionWidgetViewModel(instance, subscriptionWidgetViewModelProvider.get());
      TvSubscriptionWidgetActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvSubscriptionWidgetActivity_MembersInjector.injectMaintenanceModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getMaintenanceModeUseCase()));
      TvSubscriptionWidgetActivity_MembersInjector.injectPresenter(instance, tvSubscriptionActivityPresenter());
      return instance;
    }

    /**
     * Injects the scoped proposition presenter, so every proposition fragment from this component
     * talks to the same presenter.
     */
    private TvPropositionFragment injectTvPropositionFragment(TvPropositionFragment instance) {
      TvPropositionFragment_MembersInjector.injectPresenter(instance, bindTVPropositionPresenterProvider.get());
      TvPropositionFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvPropositionFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * Injects the scoped registration presenter together with dictionary and font.
     */
    private TvRegistrationFragment injectTvRegistrationFragment(TvRegistrationFragment instance) {
      TvRegistrationFragment_MembersInjector.injectPresenter(instance, bindTvRegistrationPresenterProvider.get());
      TvRegistrationFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvRegistrationFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * Sets six members, including the scoped review order presenter and an image URL builder from
     * appComponent.
     */
    private TvReviewOrderFragment injectTvReviewOrderFragment(TvReviewOrderFragment instance) {
      TvReviewOrderFragment_MembersInjector.injectPresenter(instance, bindTvReviewPresenterProvider.get());
      TvReviewOrderFragment_MembersInjector.injectPurchaseAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getPurchaseAnalyticsInteractor()));
      TvReviewOrderFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvReviewOrderFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      TvReviewOrderFragment_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      TvReviewOrderFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(appComponent.getCloudinaryImageUrlBuilder()));
      return instance;
    }

    /**
     * Sets four members, including the scoped welcome presenter and an image URL builder.
     */
    private TvWelcomeFragment injectTvWelcomeFragment(TvWelcomeFragment instance) {
      TvWelcomeFragment_MembersInjector.injectPresenter(instance, bindTvWelcomePresenterProvider.get());
      TvWelcomeFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvWelcomeFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      TvWelcomeFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(appComponent.getCloudinaryImageUrlBuilder()));
      return instance;
    }

    /**
     * The presenter is the scoped verify email presenter that the failure dialog also receives.
     */
    private TvVerifyEmailDialog injectTvVerifyEmailDialog(TvVerifyEmailDialog instance) {
      TvVerifyEmailDialog_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvVerifyEmailDialog_MembersInjector.injectPresenter(instance, bindTvVerifyEmailPresenterProvider.get());
      TvVerifyEmailDialog_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * A new resend presenter per call, unlike the verify email presenter, which is scoped.
     */
    private TvVerifyEmailResendPresenter tvVerifyEmailResendPresenter() {
      return new TvVerifyEmailResendPresenter(Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getEmailAnalytics()));
    }

    /**
     * Sets dictionary, a new resend presenter and the shared font provider.
     */
    private TvVerifyEmailResendDialog injectTvVerifyEmailResendDialog(
        TvVerifyEmailResendDialog instance) {
      TvVerifyEmailResendDialog_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvVerifyEmailResendDialog_MembersInjector.injectPresenter(instance, tvVerifyEmailResendPresenter());
      TvVerifyEmailResendDialog_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * Sets dictionary, email analytics and the shared font provider; no presenter is injected.
     */
    private TvVerifyEmailSuccessDialog injectTvVerifyEmailSuccessDialog(
        TvVerifyEmailSuccessDialog instance) {
      TvVerifyEmailSuccessDialog_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvVerifyEmailSuccessDialog_MembersInjector.injectVerifyEmailAnalyticsGa(instance, Preconditions.checkNotNullFromComponent(appComponent.getEmailAnalytics()));
      TvVerifyEmailSuccessDialog_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * Gets the same scoped presenter instance as TvVerifyEmailDialog.
     */
    private TvVerifyEmailFailureDialog injectTvVerifyEmailFailureDialog(
        TvVerifyEmailFailureDialog instance) {
      TvVerifyEmailFailureDialog_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvVerifyEmailFailureDialog_MembersInjector.injectPresenter(instance, bindTvVerifyEmailPresenterProvider.get());
      TvVerifyEmailFailureDialog_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * After the four base members, sets only the session repository.
     */
    private TvEmailVerificationActivity injectTvEmailVerificationActivity(
        TvEmailVerificationActivity instance) {
      TvBaseActivity_MembersInjector.injectDrModeViewModel(instance, drModeViewModel());
      TvBaseActivity_MembersInjector.injectKeyMapperProvider(instance, keyMapperProvider.get());
      TvBaseActivity_MembersInjector.injectAccessibilityEventDispatcher(instance, getKeyboardAccessibilityEventDispatcher());
      TvBaseActivity_MembersInjector.injectDeviceCapabilitiesAnalytics(instance, deviceCapabilitiesAnalyticsProvider.get());
      TvEmailVerificationActivity_MembersInjector.injectSessionRepo(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionRepository()));
      return instance;
    }

    /**
     * Sets six members; the tray fragment factory is created with new on each injection.
     */
    private TvUpNextEndScreenView injectTvUpNextEndScreenView(TvUpNextEndScreenView instance) {
      TvUpNextEndScreenView_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      TvUpNextEndScreenView_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      TvUpNextEndScreenView_MembersInjector.injectFont(instance, bindFontProvider.get());
      TvUpNextEndScreenView_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvUpNextEndScreenView_MembersInjector.injectUpNextVideoAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpNextVideoAnalytics()));
      TvUpNextEndScreenView_MembersInjector.injectTrayFragmentFactory(instance, new UpNextContentTrayFragmentFactory());
      return instance;
    }

    /**
     * Receives new row and item diff callbacks on each injection.
     */
    private UpNextContentTrayFragment injectUpNextContentTrayFragment(
        UpNextContentTrayFragment instance) {
      UpNextContentTrayFragment_MembersInjector.injectFontProvider(instance, bindFontProvider.get());
      UpNextContentTrayFragment_MembersInjector.injectRowDiffCallback(instance, new RowsDiffUtils());
      UpNextContentTrayFragment_MembersInjector.injectItemDiffCallback(instance, new ContentItemDiffUtil());
      UpNextContentTrayFragment_MembersInjector.injectNavigationAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      return instance;
    }

    /**
     * Sets six members, including a new tray fragment factory and the up-next analytics
     * interactors.
     */
    private UpNextContentTray injectUpNextContentTray(UpNextContentTray instance) {
      UpNextContentTray_MembersInjector.injectTrayFragmentFactory(instance, new UpNextContentTrayFragmentFactory());
      UpNextContentTray_MembersInjector.injectFontProvider(instance, bindFontProvider.get());
      UpNextContentTray_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      UpNextContentTray_MembersInjector.injectUpNextAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpNextAnalyticsInteractor()));
      UpNextContentTray_MembersInjector.injectUpNextVideoAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpNextVideoAnalytics()));
      UpNextContentTray_MembersInjector.injectPlaybackUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase()));
      return instance;
    }

    private OfferPagerAdapter injectOfferPagerAdapter(OfferPagerAdapter instance) {
      OfferPagerAdapter_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    private PinPairLoadingFragment injectPinPairLoadingFragment(
        PinPairLoadingFragment instance) {
      PinPairLoadingFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      PinPairLoadingFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PinPairLoadingFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    private PinPairErrorFragment injectPinPairErrorFragment(PinPairErrorFragment instance) {
      PinPairErrorFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      PinPairErrorFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PinPairErrorFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    private PinPairWelcomeFragment injectPinPairWelcomeFragment(PinPairWelcomeFragment instance) {
      PinPairWelcomeFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      PinPairWelcomeFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PinPairWelcomeFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      return instance;
    }

    private VideoDetailsButtons injectVideoDetailsButtons(VideoDetailsButtons instance) {
      VideoDetailsButtons_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      return instance;
    }

    private ActionButtonTv injectActionButtonTv(ActionButtonTv instance) {
      ActionButtonTv_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      return instance;
    }

    private LiveBadgeTv injectLiveBadgeTv(LiveBadgeTv instance) {
      LiveBadgeTv_MembersInjector.injectFontProvider(instance, bindFontProvider.get());
      return instance;
    }

    /**
     * Uses the four BaseActivity members (DR mode, refresh error, authentication, upgrade status)
     * instead of the TvBaseActivity set, then adds the player factory, ViewModel factory, view
     * holder factory and three more members.
     */
    private TiledPlayerActivityTv injectTiledPlayerActivityTv(TiledPlayerActivityTv instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      // Each injection builds a new player factory and view holder factory, so the helpers inside
      // them are not shared between player activities.
      TiledPlayerActivityTv_MembersInjector.injectPlayerFactory(instance, tiledPlayerFactoryTv());
      TiledPlayerActivityTv_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      TiledPlayerActivityTv_MembersInjector.injectViewHolderFactory(instance, tiledPlayerViewHolderFactoryTv());
      TiledPlayerActivityTv_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TiledPlayerActivityTv_MembersInjector.injectSubtitleSourceIndicatorHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.getSubtitleSourceIndicatorHelper()));
      TiledPlayerActivityTv_MembersInjector.injectCrashlyticsLogsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getCrashlyticsLogsInteractor()));
      return instance;
    }

    private PlayerGridViewTv injectPlayerGridViewTv(PlayerGridViewTv instance) {
      PlayerGridViewTv_MembersInjector.injectDiagnosticsPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    private PropositionBillingCycleView injectPropositionBillingCycleView(
        PropositionBillingCycleView instance) {
      PropositionBillingCycleView_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PropositionBillingCycleView_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(appComponent.getCloudinaryImageUrlBuilder()));
      return instance;
    }

    private TileSubMenu injectTileSubMenu(TileSubMenu instance) {
      TileSubMenu_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      return instance;
    }

    private WizardStreamHeaderFragment injectWizardStreamHeaderFragment(
        WizardStreamHeaderFragment instance) {
      WizardStreamHeaderFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    private WizardSubtitleSourceHeaderFragment injectWizardSubtitleSourceHeaderFragment(
        WizardSubtitleSourceHeaderFragment instance) {
      WizardSubtitleSourceHeaderFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      return instance;
    }

    /**
     * Same pattern as the onboarding and offer fragment: shared ViewModel factory, dictionary,
     * font, and a new view holder factory.
     */
    private TvAppleSyndicationOnboardingFragment injectTvAppleSyndicationOnboardingFragment(
        TvAppleSyndicationOnboardingFragment instance) {
      TvAppleSyndicationOnboardingFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      TvAppleSyndicationOnboardingFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvAppleSyndicationOnboardingFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      TvAppleSyndicationOnboardingFragment_MembersInjector.injectOnboardingViewHolderFactory(instance, tvOnboardingViewHolderFactory());
      return instance;
    }

    private TvFanCodeSyndicationOnboardingFragment injectTvFanCodeSyndicationOnboardingFragment(
        TvFanCodeSyndicationOnboardingFragment instance) {
      TvFanCodeSyndicationOnboardingFragment_MembersInjector.injectViewModelFactory(instance, tvViewModelFactoryProvider.get());
      TvFanCodeSyndicationOnboardingFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TvFanCodeSyndicationOnboardingFragment_MembersInjector.injectFont(instance, bindFontProvider.get());
      TvFanCodeSyndicationOnboardingFragment_MembersInjector.injectOnboardingViewHolderFactory(instance, tvOnboardingViewHolderFactory());
      return instance;
    }

    /**
     * Each GetXProvider adapter below holds the AppComponent and forwards get() to one of its
     * getters; this class adds no caching, so wrapping happens only where DoubleCheck is applied
     * in the initialize steps.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      GetContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // A null Context from AppComponent throws here, at the first get(), rather than at
        // construction, because adapters are created without calling the getter.
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }

    private static final class GetMultiViewDeviceSupportProvider implements Provider<DeviceSupport> {
      private final AppComponent appComponent;

      GetMultiViewDeviceSupportProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeviceSupport get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMultiViewDeviceSupport());
      }
    }

    private static final class GetConfigurationProvider implements Provider<Configuration> {
      private final AppComponent appComponent;

      GetConfigurationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Configuration get() {
        // Called on every get(); configuration changes made through AppComponent are seen by any
        // factory that asks again.
        return Preconditions.checkNotNullFromComponent(appComponent.getConfiguration());
      }
    }

    private static final class GetComposerUseCaseProvider implements Provider<ComposerUseCase> {
      private final AppComponent appComponent;

      GetComposerUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ComposerUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getComposerUseCase());
      }
    }

    private static final class GetAuthenticationUseCaseProvider implements Provider<AuthenticationUseCase> {
      private final AppComponent appComponent;

      GetAuthenticationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthenticationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase());
      }
    }

    private static final class GetEntitlementUseCaseProvider implements Provider<EntitlementUseCase> {
      private final AppComponent appComponent;

      GetEntitlementUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EntitlementUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase());
      }
    }

    private static final class GetDictionaryRepoProvider implements Provider<DictionaryRepo> {
      private final AppComponent appComponent;

      GetDictionaryRepoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DictionaryRepo get() {
        // Dictionary adapter used by the rows, wall page, video page and side menu ViewModel
        // factories.
        return Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo());
      }
    }

    private static final class GetNavigationAnalyticsInteractorProvider implements Provider<NavigationAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetNavigationAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NavigationAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor());
      }
    }

    private static final class GetBuildInfoProvider implements Provider<BuildInfo> {
      private final AppComponent appComponent;

      GetBuildInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BuildInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBuildInfo());
      }
    }

    private static final class GetLanguageInfoProviderProvider implements Provider<LanguageInfoProvider> {
      private final AppComponent appComponent;

      GetLanguageInfoProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LanguageInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLanguageInfoProvider());
      }
    }

    private static final class GetVideoPlayerAnalyticsInteractorProvider implements Provider<VideoPlayerAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetVideoPlayerAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VideoPlayerAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVideoPlayerAnalyticsInteractor());
      }
    }

    private static final class GetSearchAnalyticsInteractorProvider implements Provider<SearchAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetSearchAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SearchAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSearchAnalyticsInteractor());
      }
    }

    private static final class GetSubscriptionWidgetUseCaseProvider implements Provider<SubscriptionWidgetUseCase> {
      private final AppComponent appComponent;

      GetSubscriptionWidgetUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SubscriptionWidgetUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionWidgetUseCase());
      }
    }

    private static final class GetPlaybackUseCaseProvider implements Provider<PlaybackUseCase> {
      private final AppComponent appComponent;

      GetPlaybackUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PlaybackUseCase get() {
        // Playback adapter shared by several ViewModel factories and by the channel metadata
        // provider.
        return Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase());
      }
    }

    private static final class GetMyListUseCaseProvider implements Provider<MyListUseCase> {
      private final AppComponent appComponent;

      GetMyListUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MyListUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMyListUseCase());
      }
    }

    private static final class GetDiagnosticsPreferencesManagerProvider implements Provider<DiagnosticsPreferencesManager> {
      private final AppComponent appComponent;

      GetDiagnosticsPreferencesManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DiagnosticsPreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager());
      }
    }

    private static final class GetBaseApplicationProvider implements Provider<BaseApplication> {
      private final AppComponent appComponent;

      GetBaseApplicationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseApplication get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseApplication());
      }
    }

    private static final class GetLocationUseCaseProvider implements Provider<LocationUseCase> {
      private final AppComponent appComponent;

      GetLocationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLocationUseCase());
      }
    }

    private static final class GetMyListAnalyticsInteractorProvider implements Provider<MyListAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetMyListAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MyListAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMyListAnalyticsInteractor());
      }
    }

    private static final class GetDrModeUseCaseProvider implements Provider<DrModeUseCase> {
      private final AppComponent appComponent;

      GetDrModeUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DrModeUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase());
      }
    }

    private static final class GetSettingsAnalyticsInteractorProvider implements Provider<SettingsAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetSettingsAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SettingsAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSettingsAnalyticsInteractor());
      }
    }

    private static final class GetHeadersBuilderProvider implements Provider<Headers.Builder> {
      private final AppComponent appComponent;

      GetHeadersBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Headers.Builder get() {
        // Headers builder adapter used by the subscription source, footer link, pin pair and
        // proposition page bindings.
        return Preconditions.checkNotNullFromComponent(appComponent.getHeadersBuilder());
      }
    }

    private static final class GetProductsServiceProvider implements Provider<ProductsService> {
      private final AppComponent appComponent;

      GetProductsServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ProductsService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getProductsService());
      }
    }

    private static final class GetAnalyticsSenderProvider implements Provider<AnalyticsSender> {
      private final AppComponent appComponent;

      GetAnalyticsSenderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender());
      }
    }

    private static final class GetMultiViewToggleUseCaseProvider implements Provider<MultiViewToggleUseCase> {
      private final AppComponent appComponent;

      GetMultiViewToggleUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MultiViewToggleUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMultiViewToggleUseCase());
      }
    }

    private static final class GetEnhancedAudioUseCaseProvider implements Provider<EnhancedAudioUseCase> {
      private final AppComponent appComponent;

      GetEnhancedAudioUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EnhancedAudioUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEnhancedAudioUseCase());
      }
    }

    private static final class GetDeviceInfoProvider implements Provider<DeviceInfo> {
      private final AppComponent appComponent;

      GetDeviceInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeviceInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo());
      }
    }

    private static final class GetStaticTextServiceProvider implements Provider<StaticTextService> {
      private final AppComponent appComponent;

      GetStaticTextServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StaticTextService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStaticTextService());
      }
    }

    private static final class GetSessionServiceProvider implements Provider<SessionService> {
      private final AppComponent appComponent;

      GetSessionServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSessionService());
      }
    }

    private static final class GetPinPairAnalyticsInteractorProvider implements Provider<PinPairAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetPinPairAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PinPairAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPinPairAnalyticsInteractor());
      }
    }

    private static final class GetPlayResumeUseCaseProvider implements Provider<PlayResumeUseCase> {
      private final AppComponent appComponent;

      GetPlayResumeUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PlayResumeUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPlayResumeUseCase());
      }
    }

    private static final class GetErrorCollectorProvider implements Provider<ErrorCollector> {
      private final AppComponent appComponent;

      GetErrorCollectorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ErrorCollector get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getErrorCollector());
      }
    }

    private static final class GetNewRelicSessionAttributesInteractorProvider implements Provider<NewRelicSessionAttributesInteractor> {
      private final AppComponent appComponent;

      GetNewRelicSessionAttributesInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NewRelicSessionAttributesInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNewRelicSessionAttributesInteractor());
      }
    }

    private static final class GetCurrentPlayerSteeringUrlProvider implements Provider<CurrentPlayerSteeringUrl> {
      private final AppComponent appComponent;

      GetCurrentPlayerSteeringUrlProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CurrentPlayerSteeringUrl get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCurrentPlayerSteeringUrl());
      }
    }

    private static final class GetCrashlyticsLogsInteractorProvider implements Provider<CrashlyticsLogsInteractor> {
      private final AppComponent appComponent;

      GetCrashlyticsLogsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CrashlyticsLogsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCrashlyticsLogsInteractor());
      }
    }

    private static final class GetAppRatingEventConsumerProvider implements Provider<AppRatingEventConsumer> {
      private final AppComponent appComponent;

      GetAppRatingEventConsumerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppRatingEventConsumer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppRatingEventConsumer());
      }
    }

    private static final class GetNetworkInspectorProvider implements Provider<NetworkInspector> {
      private final AppComponent appComponent;

      GetNetworkInspectorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NetworkInspector get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNetworkInspector());
      }
    }

    private static final class GetVerifyTriggerUseCaseProvider implements Provider<VerifyTriggerUseCase> {
      private final AppComponent appComponent;

      GetVerifyTriggerUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VerifyTriggerUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVerifyTriggerUseCase());
      }
    }

    private static final class GetSubtitleStylePreferencesManagerProvider implements Provider<SubtitleStylingPreferenceManager> {
      private final AppComponent appComponent;

      GetSubtitleStylePreferencesManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SubtitleStylingPreferenceManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSubtitleStylePreferencesManager());
      }
    }

    private static final class GetBitmovinAnalyticsInteractorProvider implements Provider<BitmovinAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetBitmovinAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BitmovinAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBitmovinAnalyticsInteractor());
      }
    }

    private static final class GetUpNextAnalyticsInteractorProvider implements Provider<UpNextAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetUpNextAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UpNextAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUpNextAnalyticsInteractor());
      }
    }

    private static final class GetLiveNowPollingProvider implements Provider<LiveNowPolling> {
      private final AppComponent appComponent;

      GetLiveNowPollingProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LiveNowPolling get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLiveNowPolling());
      }
    }

    private static final class GetEmailAnalyticsProvider implements Provider<VerifyEmailAnalyticsInteractorGa> {
      private final AppComponent appComponent;

      GetEmailAnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VerifyEmailAnalyticsInteractorGa get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEmailAnalytics());
      }
    }

    private static final class GetPingDeviceAuthServiceFactoryProvider implements Provider<PingDeviceAuthServiceFactory> {
      private final AppComponent appComponent;

      GetPingDeviceAuthServiceFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PingDeviceAuthServiceFactory get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPingDeviceAuthServiceFactory());
      }
    }

    private static final class GetSessionRepositoryProvider implements Provider<SessionRepository> {
      private final AppComponent appComponent;

      GetSessionRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionRepository get() {
        // Session repository adapter passed to the ping, pin pairing, onboarding, syndication and
        // verify email bindings.
        return Preconditions.checkNotNullFromComponent(appComponent.getSessionRepository());
      }
    }

    private static final class GetConfigurationLoaderProvider implements Provider<ConfigurationLoader> {
      private final AppComponent appComponent;

      GetConfigurationLoaderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigurationLoader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getConfigurationLoader());
      }
    }

    private static final class GetPasswordResetUseCaseProvider implements Provider<PasswordResetUseCase> {
      private final AppComponent appComponent;

      GetPasswordResetUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PasswordResetUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPasswordResetUseCase());
      }
    }

    private static final class GetBillingProviderProvider implements Provider<BillingProvider> {
      private final AppComponent appComponent;

      GetBillingProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BillingProvider get() {
        // Billing adapter shared by the proposition, registration, review order and welcome
        // presenters.
        return Preconditions.checkNotNullFromComponent(appComponent.getBillingProvider());
      }
    }

    private static final class GetPurchaseAnalyticsInteractorProvider implements Provider<PurchaseAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetPurchaseAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PurchaseAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseAnalyticsInteractor());
      }
    }

    private static final class GetPropositionEnhancedAnalyticsProvider implements Provider<PropositionEnhancedAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetPropositionEnhancedAnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PropositionEnhancedAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPropositionEnhancedAnalytics());
      }
    }

    private static final class GetNewRelicPurchaseAnalyticsInteractorProvider implements Provider<NewRelicPurchaseAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetNewRelicPurchaseAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NewRelicPurchaseAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNewRelicPurchaseAnalyticsInteractor());
      }
    }

    private static final class GetSubscriptionsUseCaseProvider implements Provider<SubscriptionsUseCase> {
      private final AppComponent appComponent;

      GetSubscriptionsUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SubscriptionsUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionsUseCase());
      }
    }

    private static final class GetMaintenanceModeUseCaseProvider implements Provider<MaintenanceModeUseCase> {
      private final AppComponent appComponent;

      GetMaintenanceModeUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MaintenanceModeUseCase get() {
        // Maintenance mode adapter; its only consumer here is the registration presenter factory,
        // while the injectors read maintenance mode from appComponent directly.
        return Preconditions.checkNotNullFromComponent(appComponent.getMaintenanceModeUseCase());
      }
    }
  }
}
