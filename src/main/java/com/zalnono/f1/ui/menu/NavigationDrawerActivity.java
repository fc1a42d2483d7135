/*
 * Runs the phone home screen. onCreate gets the app component, finishing at once if there is none,
 * injects, builds the drawer adapter, the user buttons and MenuDrawerDialogs, and acts on the
 * launch extras; the presenter is bound in onResume, unbound in onPause, and calls back through
 * the NavigationContract.View methods. Menu entries replace the page in frame_container without a
 * back stack entry, while deep links, opened links and settings are pushed on top. Many
 * navigations first go through presenter.checkConnectivityAndNavigate with the step passed as a
 * callback.
 */
package com.zalnono.f1.ui.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.analytics.AnalyticsConstants;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.databinding.ActivityNavigationDrawerBinding;
import com.zalnono.f1.di.AppComponent;
import com.zalnono.f1.di.viewmodel.ViewModelFactory;
import com.zalnono.f1.dictionary.CommonKeys;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.dictionary.UnsupportedRegionErrorKeys;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentUseCase;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.net.model.menu.MenuContainer;
import com.zalnono.f1.net.model.menu.MenuModelKt;
import com.zalnono.f1.net.model.statics.Footer;
import com.zalnono.f1.repository.NotificationPreferencesManager;
import com.zalnono.f1.ui.BaseFragment;
import com.zalnono.f1.ui.ToolbarActivity;
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingActivity;
import com.zalnono.f1.ui.contract.BrowsePage;
import com.zalnono.f1.ui.contract.BrowsePageFactory;
import com.zalnono.f1.ui.contract.NavigationCallback;
import com.zalnono.f1.ui.contract.SearchPageFactory;
import com.zalnono.f1.ui.contract.VideoPageFactory;
import com.zalnono.f1.ui.dialog.InfoDialog;
import com.zalnono.f1.ui.login.LoginActivity;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetActivity;
import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinator;
import com.zalnono.f1.ui.upgrades.UpgradesActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The phone home: a drawer with the menu loaded from the page composer and the user buttons, and
 * the page of the chosen menu entry (the first one, home, at start) in the main container. The
 * presenter drives it while it is resumed: menu, deep links, sign-out, restore purchase and the
 * verify-email and notification prompts.
 */
public final class NavigationDrawerActivity extends ToolbarActivity implements NavigationContract.View,
    DrawerMenuAdapter.Listener, MenuUserNavigator, BaseFragment.ToolbarHolder {

  /**
   * Read only on the first creation, when savedInstanceState is null.
   */
  public static final String EXTRA_OPEN_FROM_SPLASH = "open.from.splash.activity";
  /**
   * Consumed once by consumeSyndicationSuccess, which removes it from the intent.
   */
  public static final String EXTRA_SYNDICATION_SUCCESS = "EXTRA_SYNDICATION_SUCCESS";
  /**
   * Triggers presenter.performLogout on the first creation only.
   */
  public static final String EXTRA_FORCE_LOGOUT = "FORCE_LOGOUT";

  /**
   * Matched in onActivityResult to mark the notification onboarding as passed.
   */
  private static final int REQUEST_NOTIFICATION_ONBOARD = 2001;
  /**
   * Serves as both the fragment tag and the back stack name of the settings page.
   */
  private static final String TAG_SETTINGS = "settings";

  /**
   * Calls back into this view only between bind in onResume and unbind in onPause.
   */
  @Inject
  NavigationContract.Presenter presenter;
  @Inject
  ScheduledEventsSource scheduledEventsSource;
  @Inject
  AuthenticationUseCase authenticationUseCase;
  @Inject
  Configuration configuration;
  @Inject
  DictionaryRepo dictionary;
  @Inject
  NavigationAnalyticsInteractor navigationAnalyticsInteractor;
  @Inject
  SearchAnalyticsInteractor searchAnalyticsInteractor;
  @Inject
  EntitlementUseCase entitlementUseCase;
  @Inject
  PurchaseAnalyticsInteractor purchaseAnalyticsInteractor;
  @Inject
  DeepLinkUseCase detailsDeepLinkUseCase;
  @Inject
  LanguageInfoProvider languageInfoProvider;
  @Inject
  AppPermissionService appPermissionService;
  @Inject
  NotificationPreferencesManager notificationPrefs;
  @Inject
  BrowsePageFactory browsePageFactory;
  @Inject
  SearchPageFactory searchPageFactory;
  @Inject
  VideoPageFactory videoPageFactory;
  @Inject
  TargetedUserConsentUseCase targetedUserConsentUseCase;
  @Inject
  ViewModelFactory viewModelFactory;
  @Inject
  PipCoordinator pipCoordinator;
  @Inject
  MaintenanceModeUseCase maintenanceModeUseCase;

  private ActivityNavigationDrawerBinding binding;
  private DrawerMenuAdapter drawerMenuAdapter;
  private MenuUserViewHolder menuUserViewHolder;
  private MenuDrawerDialogs menuDrawerDialogs;
  /**
   * The page shown in the main container; null until the menu has opened the home page.
   */
  private BrowsePage currentPage;
  /**
   * Address of the menu's search entry, taken in setMenuItems; null until a menu with one arrives.
   */
  private String searchUri;
  /**
   * Set by the presenter and read only when a settings page is built, so an open settings page
   * keeps the value it was built with.
   */
  private boolean restorePurchaseEnabled = true;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a component the app restarts from the splash; this screen has nothing to show.
    final AppComponent appComponent = ((BaseApplication) getApplication()).getAppComponent(false);
    if (appComponent == null) {
      // Finishing here leaves binding, the adapter and the dialogs null, which is why several
      // later methods test for null.
      finish();
      return;
    }
    // Injection comes before the binding and adapter, which need the injected providers and
    // interactors.
    appComponent.inject(this);

    binding = ActivityNavigationDrawerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setSupportActionBar(findViewById(R.id.toolbar_app));

    drawerMenuAdapter = new DrawerMenuAdapter(this, languageInfoProvider, navigationAnalyticsInteractor);
    binding.navigationMenu.setLayoutManager(new LinearLayoutManager(this));
    binding.navigationMenu.setAdapter(drawerMenuAdapter);

    final MenuUserViewModel menuUserViewModel =
        new ViewModelProvider(this, viewModelFactory).get(MenuUserViewModel.class);
    // The view model comes from the activity's ViewModelProvider, so it outlives a recreation of
    // the activity while the holder is built anew.
    menuUserViewHolder = new MenuUserViewHolder(this, menuUserViewModel, binding.userButtonContainer);

    menuDrawerDialogs = new MenuDrawerDialogs(this, this);
    // Built before injection because it needs the activity, then injected from the same component;
    // its show methods must not run before this line.
    appComponent.inject(menuDrawerDialogs);

    // The logo leads back to the home page from anywhere in the drawer's pages.
    binding.mainContainer.toolbarLogo.setOnClickListener(v -> clearFragmentBackStackAndGoToHome());

    // Opened with the sign-out flag (a syndication that has to start again signed out).
    if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_FORCE_LOGOUT, false)) {
      presenter.performLogout();
    }

    // The weak reference lets the use case show its dialog without keeping the activity alive.
    targetedUserConsentUseCase.showDialogIfRequired(new WeakReference<>(this));

    // Opened by the splash: a user without a subscription first sees the subscription widget.
    if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_OPEN_FROM_SPLASH, false)
        && presenter.isSubscriptionWidgetRequired()) {
      // The savedInstanceState check means a recreated screen does not open the widget a second
      // time.
      startActivity(new Intent(this, SubscriptionWidgetActivity.class));
    }
  }

  /**
   * The toolbar's search action opens the search screen.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Titled from the dictionary and always shown in the bar; a tap before the menu brought a
    // search address does nothing.
    menu.add(dictionary.getText(CommonKeys.SEARCH_MENU))
        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        .setOnMenuItemClickListener(item -> {
          openSearch();
          return true;
        });
    return true;
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Later getIntent calls, such as consumeSyndicationSuccess, read the newest launch. Example:
    // the home is already open and a new intent carries EXTRA_SYNDICATION_SUCCESS; the next menu
    // page opened shows the success dialog.
    setIntent(intent);
  }

  @Override protected void onResume() {
    super.onResume();
    // A picture-in-picture player left open is closed when the home comes back to the front.
    pipCoordinator.closePipIfActive();
    presenter.bind(this);
    // Entitlement-dependent views are refreshed on every resume, after the presenter is bound.
    updateEntitlementDependentViews();
    if (maintenanceModeUseCase.isEnabled()) {
      ((BaseApplication) getApplication()).showMaintenanceModeMessage(this);
    }
  }

  @Override protected void onPause() {
    // Unbinding before super.onPause stops presenter calls into the view while it is paused.
    presenter.unbind();
    super.onPause();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Every touch is reported to the scheduled events source first; the normal dispatch result is
    // returned unchanged.
    scheduledEventsSource.registerTouchEvent(ev);
    return super.dispatchTouchEvent(ev);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_NOTIFICATION_ONBOARD) {
      // The onboarding is passed either way; the presenter goes on with deep links and the menu
      // on the next bind.
      notificationPrefs.setNotificationRegistrationPassed(true);
    }
  }

  @Override public void onBackPressed() {
    // binding is null when onCreate finished early; Back then goes straight to the default
    // handling.
    if (binding != null && binding.drawerAppLayout.isDrawerOpen(GravityCompat.START)) {
      binding.drawerAppLayout.closeDrawers();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Drops every page opened on top of the home page and shows the home page again.
   */
  public void clearFragmentBackStackAndGoToHome() {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager.getBackStackEntryCount() > 0) {
      // The immediate pop runs synchronously, so the stack is already empty when the home entry is
      // selected.
      fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    // Null when onCreate finished early.
    if (drawerMenuAdapter != null) {
      drawerMenuAdapter.gotoHomeItem();
    }
  }

  // region NavigationContract.View

  @Override public void setMenuItems(List<MenuContainer> menuItems, boolean scrollToTop) {
    drawerMenuAdapter.setContentMenuItems(menuItems);
    if (scrollToTop) {
      // Scrolls back only when the presenter asks for it.
      binding.navigationMenu.scrollToPosition(0);
    }
    // The search entry's address is kept for the search screen, which the toolbar's search action
    // opens.
    for (MenuContainer menuContainer : menuItems) {
      // The loop does not stop at a match, so with several search entries the last one's address
      // is kept; a menu without one leaves the previous address.
      if (menuContainer.getMetadata() != null && MenuModelKt.isSearchItem(menuContainer.getMetadata())) {
        searchUri = MenuModelKt.getUri(menuContainer.getActions());
      }
    }
    // The first menu that arrives opens the home page, unless a page was restored.
    if (currentPage == null && getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
      drawerMenuAdapter.gotoHomeItem();
    }
    // The user buttons are refreshed with every menu delivery.
    menuUserViewHolder.updateUserButtonViews();
  }

  @Override public void navigateToLogin() {
    executeLogin(AppEvents.SignIn.CameFromSource.MENU);
  }

  @Override public void onLogoutSuccess() {
    menuUserViewHolder.updateUserButtonViews();
    // After sign-out the pages opened on top are dropped and the home entry is selected again.
    clearFragmentBackStackAndGoToHome();
  }

  @Override public void showLogoutErrorMessage() {
    menuDrawerDialogs.showLogoutErrorMessage();
  }

  @Override public void navigateToMyAccount() {
    ((BaseApplication) getApplication()).startMyAccountActivity(this);
  }

  @Override public void deeplinkToDetails(ContentItem item, boolean isAutoPlay) {
    startActivity(videoPageFactory.createVideoDeeplinkLaunchIntent(item, isAutoPlay));
  }

  @Override public void showUpsellDialog(NavigationDestination navigationDestination) {
    menuDrawerDialogs.showUpsellDialog(navigationDestination);
  }

  @Override public void showVerifyEmailDialog(boolean isVerificationRequired, String triggerSource) {
    menuDrawerDialogs.showVerifyEmailDialog(isVerificationRequired, triggerSource);
  }

  @Override public void updateEntitlementDependentViews() {
    // Can be reached when onCreate finished early and no layout exists.
    if (binding == null) {
      return;
    }
    menuUserViewHolder.updateUserButtonViews();
    // Outside the supported regions only VIP users see the pages.
    final boolean restricted = presenter.isRestrictedRegionAndNotVip();
    if (restricted) {
      // As on the TV's region dialog: a signed-in user is told of the subscription, any other
      // user of the region.
      final boolean signedIn = authenticationUseCase.isLoggedIn();
      // The texts are set only when restricted; otherwise the view is hidden and keeps whatever it
      // had.
      binding.mainContainer.unsupportedRegionView.fullpageErrorTitle.setText(
          dictionary.getText(UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_TITLE));
      // Example: signed in gives DESC_4, a blank line, then DESC_5; signed out gives DESC_1, a
      // blank line, then DESC_2.
      binding.mainContainer.unsupportedRegionView.fullpageErrorDescription.setText(
          dictionary.getText(signedIn ? UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_DESC_4
              : UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_DESC_1)
              + "\n\n"
              + dictionary.getText(signedIn ? UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_DESC_5
                  : UnsupportedRegionErrorKeys.UNSUPPORTED_REGION_DESC_2));
    }
    // Exactly one of the region notice and the page container is visible.
    binding.mainContainer.unsupportedRegionView.getRoot().setVisibility(restricted ? View.VISIBLE : View.GONE);
    binding.mainContainer.frameContainer.setVisibility(restricted ? View.GONE : View.VISIBLE);
  }

  @Override public void onRestorePurchaseSuccess() {
    menuDrawerDialogs.showRestorePurchaseSuccess();
  }

  @Override public void onRestorePurchaseFail(String title, String message) {
    menuDrawerDialogs.showRestorePurchaseFail(title, message);
  }

  @Override public void onRestorePurchaseConfirmation() {
    // The method reference binds the presenter held at this moment; the confirmation's primary
    // button calls its onRestorePurchaseConfirmed.
    menuDrawerDialogs.showRestorePurchaseConfirmation(presenter::onRestorePurchaseConfirmed);
  }

  @Override public void onRestorePurchaseNoChange() {
    menuDrawerDialogs.showRestorePurchaseNoChange();
  }

  @Override public void onRestorePurchaseMaintenanceMode() {
    menuDrawerDialogs.showRestorePurchaseMaintenanceMode();
  }

  @Override public void onRestorePurchaseForbidden() {
    menuDrawerDialogs.showRestorePurchaseForbidden();
  }

  @Override public void setRestorePurchaseEnabled(boolean isEnabled) {
    // Only stored; the next settings page built by openSettings picks it up.
    restorePurchaseEnabled = isEnabled;
  }

  @Override public void navigateToUpgrade() {
    startActivity(new Intent(this, UpgradesActivity.class));
  }

  @Override public boolean navigateToPropositionPage() {
    // Returns whatever the application's start call reports; onSubscribe ignores it.
    return ((BaseApplication) getApplication()).startPropositionActivity(this);
  }

  @Override public void showConnectivityError(NavigationCallback callback) {
    // Full-page dialog; the error code comes from the com.zalnono.f1.mobile string resources, the
    // other texts from the dictionary.
    new InfoDialog.Builder(this)
        .setTitle(dictionary.getText("error_no_internet_title"))
        .setMessage(dictionary.getText("error_no_internet_message"))
        .setErrorCode(getString(com.zalnono.f1.mobile.R.string.error_no_internet_connection_code))
        .setPrimaryBtnLabel(dictionary.getText("retry"))
        .setPrimaryBtnAction(() -> {
          // Retry checks the connection again and then runs the navigation that was stopped.
          presenter.checkConnectivityAndNavigate(callback);
          return Unit.INSTANCE;
        })
        .setIsFullPageDialog(true)
        .build()
        .show();
  }

  @Override public void showSubscribeDialog() {
    menuDrawerDialogs.showSubscribeDialog();
  }

  /**
   * A page deep link names the page by id; its address is the composer's page path.
   */
  @Override public void deeplinkToShowPage(String pageId, String title) {
    // Example: pageId 42 and title News give the page prefix followed by 42/News; a null title
    // gives the prefix, 42 and a trailing slash.
    final String pageUri =
        AnalyticsConstants.Events.ApiLoaded.UrlTypes.PAGE + pageId + "/" + (title == null ? "" : title);
    // Deep-linked pages go on the back stack, so Back returns to the page below; no connectivity
    // check runs here.
    openPageOnTop(pageId, pageUri, title);
  }

  /**
   * The request code brings the result back to onActivityResult.
   */
  @Override public void navigateToNotificationRegistration(String journeyTypeId) {
    ((BaseApplication) getApplication())
        .startNotificationOnboardActivity(this, REQUEST_NOTIFICATION_ONBOARD, journeyTypeId);
  }

  // endregion

  // region ContentActionListener

  @Override public void openPage(@Nullable String uri) {
    // A link without an address leads nowhere.
    if (TextUtils.isEmpty(uri)) {
      return;
    }
    // The page is identified by its address alone, with empty id and title, and opens on top only
    // once the connectivity check runs the callback.
    presenter.checkConnectivityAndNavigate(() -> openPageOnTop("", uri, ""));
  }

  @Override public void executeLogin(@NonNull AppEvents.SignIn.CameFromSource cameFrom) {
    closeDrawer();
    // The login screen starts from its default state.
    authenticationUseCase.resetToLoginDefaultState();
    // Started for a result, carrying where the sign-in came from.
    LoginActivity.startForResult(this, cameFrom);
  }

  // endregion

  // region SettingsActionListener

  @Override public void onOpenMyAccount() {
    navigateToMyAccount();
  }

  @Override public void onSignOut() {
    presenter.performLogout();
  }

  @Override public void onSignIn(boolean isFromSettings) {
    // Settings and menu sign-ins are told apart only by this source.
    executeLogin(isFromSettings ? AppEvents.SignIn.CameFromSource.SETTINGS : AppEvents.SignIn.CameFromSource.MENU);
  }

  @Override public void onSubscribe() {
    // The boolean result is dropped.
    navigateToPropositionPage();
  }

  @Override public void onRestorePurchase() {
    presenter.startRestorePurchaseFlow();
  }

  @Override public void openWebActivity(@NonNull Footer.MenuLink menuLink) {
    // The web page opens only after the connectivity check runs the callback.
    presenter.checkConnectivityAndNavigate(() -> WebViewActivity.start(this, menuLink.getLink(), menuLink.getTitle()));
  }

  @Override public void openAbout() {
    ((BaseApplication) getApplication()).startAboutActivity(this);
  }

  @Override public void onOpenLanguageSettings() {
    ((BaseApplication) getApplication()).startLanguageSettingsActivity(this);
  }

  @Override public void openNotificationSettings() {
    ((BaseApplication) getApplication()).startNotificationSettingsActivity(this);
  }

  // endregion

  // region DrawerMenuAdapter.Listener

  @Override public void onMenuItemClick(DrawerMenuItem item) {
    closeDrawer();
    // A free text entry is a link out of the app.
    if (item.isFreeText()) {
      // A free text entry without an address only closes the drawer.
      if (!TextUtils.isEmpty(item.getUri())) {
        presenter.checkConnectivityAndNavigate(
            () -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUri()))));
      }
      return;
    }
    final FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager.getBackStackEntryCount() > 0) {
      // Pages opened on top of the old root are dropped before the new root replaces it.
      fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    // Null id, address or title become empty strings; consumeSyndicationSuccess runs for every
    // page built, but only the first after a flagged intent gets a provider other than NONE.
    final BrowsePage page = browsePageFactory.createBrowsePage(new BrowsePage.ArgumentBuilder()
        .setPageRemoteId(item.getRemoteId() == null ? "" : item.getRemoteId())
        .setActionPageUri(item.getUri() == null ? "" : item.getUri())
        .setAnalyticsTitle(item.getAnalyticsTitle() == null ? "" : item.getAnalyticsTitle())
        .setSyndicationProviderSuccessDialog(consumeSyndicationSuccess())
        .build());
    // A menu page replaces the root without a back stack entry, so Back from it is handled by the
    // activity rather than popping a page.
    showPage(page, false);
    // The adapter is given the raw values, nulls included, not the empty-string defaults used for
    // the page.
    drawerMenuAdapter.setSelectedPageInfo(item.getRemoteId(), item.getUri());
  }

  /**
   * The entry of the page on screen was chosen again: any page opened on top of it is closed.
   */
  @Override public void onSelectedMenuItemClick(String menuItemAction) {
    closeDrawer();
    final FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager.getBackStackEntryCount() > 0) {
      // Immediate pop: the root page of the chosen entry stays and is shown again at once.
      fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

  // endregion

  // region MenuUserNavigator

  @Override public void navigateUserTo(@NonNull NavigationDestination destination) {
    switch (destination) {
      case LOGIN:
        // No separate closeDrawer here, since executeLogin closes the drawer itself.
        executeLogin(AppEvents.SignIn.CameFromSource.MENU);
        break;
      case SUBSCRIBE:
        closeDrawer();
        navigateToPropositionPage();
        break;
      case UPGRADE:
        closeDrawer();
        navigateToUpgrade();
        break;
      case SETTINGS:
        closeDrawer();
        openSettings();
        break;
      case APPLE_SYNDICATION:
        closeDrawer();
        startActivity(new Intent(this, AppleSyndicationOnboardingActivity.class));
        break;
      // NONE leaves the drawer open and does nothing.
      case NONE:
      default:
        break;
    }
  }

  // endregion

  // region BaseFragment.ToolbarHolder

  @Override public void setToolbarTitle(String title) {
    setTitle(title);
  }

  @Override public void setLogoVisible(boolean isLogoVisible) {
    binding.mainContainer.toolbarLogo.setVisibility(isLogoVisible ? View.VISIBLE : View.GONE);
  }

  // endregion

  /**
   * Opens the search screen for the menu's search address, reported as search opened from the
   * home; nothing happens before the menu named one.
   */
  public void openSearch() {
    if (TextUtils.isEmpty(searchUri)) {
      return;
    }
    // The search opening is reported before the screen starts.
    searchAnalyticsInteractor.searchOpen(searchUri);
    startActivity(searchPageFactory.createSearchPageLaunchIntent(searchUri));
  }

  private void openSettings() {
    // The settings page reads restorePurchaseEnabled once, here; it is pushed on the back stack,
    // so Back returns to the page below.
    final Fragment settings = ((BaseApplication) getApplication()).createSettingsFragment(restorePurchaseEnabled);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.frame_container, settings, TAG_SETTINGS)
        .addToBackStack(TAG_SETTINGS)
        .commit();
  }

  private void openPageOnTop(String pageId, String pageUri, @Nullable String title) {
    // Pages opened on top carry no syndication success dialog.
    final BrowsePage page = browsePageFactory.createBrowsePage(new BrowsePage.ArgumentBuilder()
        .setPageRemoteId(pageId)
        .setActionPageUri(pageUri)
        .setAnalyticsTitle(title == null ? "" : title)
        .build());
    showPage(page, true);
  }

  private void showPage(BrowsePage page, boolean onTop) {
    // A page that is not a Fragment is ignored, and currentPage keeps its old value.
    if (!(page instanceof Fragment)) {
      return;
    }
    // currentPage changes as soon as the transaction is queued, before the commit runs, so
    // setMenuItems no longer opens the home page.
    currentPage = page;
    if (onTop) {
      // Pushed with the page's action address as the back stack entry name.
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.frame_container, (Fragment) page)
          .addToBackStack(page.getPageActionUri())
          .commit();
    } else {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.frame_container, (Fragment) page)
          .commit();
    }
  }

  /**
   * Coming back from a finished syndication, the first page opened shows its success dialog once.
   */
  private SyndicationProvider consumeSyndicationSuccess() {
    if (!getIntent().getBooleanExtra(EXTRA_SYNDICATION_SUCCESS, false)) {
      return SyndicationProvider.NONE;
    }
    // Removing the extra makes the next call return NONE. Example: flag true, this call returns
    // the presenter's provider; the following call sees no flag.
    getIntent().removeExtra(EXTRA_SYNDICATION_SUCCESS);
    return presenter.syndicationProvider();
  }

  private void closeDrawer() {
    // binding is null when onCreate finished early.
    if (binding != null) {
      binding.drawerAppLayout.closeDrawers();
    }
  }
}
