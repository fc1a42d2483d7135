/*
 * Fills the fields of a content detail activity from Dagger providers. The constructor and create
 * only store ten providers; nothing is obtained from them until injectMembers runs. injectMembers
 * takes one value from each provider and assigns it to the activity. It fills the four fields
 * shared with the base activity first, through BaseActivity_MembersInjector, and then the
 * activity's own fields through the static inject methods. The authentication provider is used
 * twice: once for the base setter and once for this activity's own field.
 */
package com.zalnono.f1.ui.details;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.contract.RailsNavigationContract;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for ContentDetailActivity, so Dagger can inject an
 * activity that it did not construct.
 */
public final class ContentDetailActivity_MembersInjector implements MembersInjector<ContentDetailActivity> {
	/**
	 * Each field holds a provider, not a value, so a fresh get is made at every injection and
	 * scoping is left to the provider.
	 */
	private final Provider<DrModeUseCase> drModeUseCaseProvider;
	private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;
	private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;
	private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;
	private final Provider<ImagesProvider> imagesProvider;
	private final Provider<ContentDetailContract.Presenter> presenterProvider;
	private final Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider;
	private final Provider<DictionaryRepo> dictionaryProvider;
	private final Provider<PreferencesManager> preferencesManagerProvider;
	private final Provider<VerifyDialogHolder> verifyDialogHolderProvider;

	/**
	 * Only stores references; no provider is called here, so building the injector creates no
	 * dependencies.
	 */
	public ContentDetailActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider, Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider, Provider<ImagesProvider> imagesProvider, Provider<ContentDetailContract.Presenter> presenterProvider, Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider, Provider<DictionaryRepo> dictionaryProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<VerifyDialogHolder> verifyDialogHolderProvider) {
		this.drModeUseCaseProvider = drModeUseCaseProvider;
		this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
		this.authenticationUseCaseProvider = authenticationUseCaseProvider;
		this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
		this.imagesProvider = imagesProvider;
		this.presenterProvider = presenterProvider;
		this.railsNavigationPresenterProvider = railsNavigationPresenterProvider;
		this.dictionaryProvider = dictionaryProvider;
		this.preferencesManagerProvider = preferencesManagerProvider;
		this.verifyDialogHolderProvider = verifyDialogHolderProvider;
	}

	/**
	 * Static factory that takes the same provider list as the constructor, in the same order.
	 */
	public static MembersInjector<ContentDetailActivity> create(Provider<DrModeUseCase> drModeUseCaseProvider, Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider, Provider<ImagesProvider> imagesProvider, Provider<ContentDetailContract.Presenter> presenterProvider, Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider, Provider<DictionaryRepo> dictionaryProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<VerifyDialogHolder> verifyDialogHolderProvider) {
		return new ContentDetailActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, imagesProvider, presenterProvider, railsNavigationPresenterProvider, dictionaryProvider, preferencesManagerProvider, verifyDialogHolderProvider);
	}

	@Override
	public void injectMembers(ContentDetailActivity instance) {
		// The base activity's fields are set first, before any of the detail activity's own
		// fields.
		BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
		BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
		BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
		BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
		injectImagesProvider(instance, imagesProvider.get());
		injectPresenter(instance, presenterProvider.get());
		injectRailsNavigationPresenter(instance, railsNavigationPresenterProvider.get());
		// A second get on the same provider; whether this field and the base field end up with the
		// same object depends on how that provider is scoped.
		injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
		injectDictionary(instance, dictionaryProvider.get());
		injectPreferencesManager(instance, preferencesManagerProvider.get());
		injectVerifyDialogHolder(instance, verifyDialogHolderProvider.get());
	}

	/**
	 * Each static inject method writes one field directly and does no null check, so the activity
	 * fields must be visible from this package.
	 */
	public static void injectImagesProvider(ContentDetailActivity instance,
			ImagesProvider imagesProvider) {
		instance.imagesProvider = imagesProvider;
	}

	public static void injectPresenter(ContentDetailActivity instance,
			ContentDetailContract.Presenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectRailsNavigationPresenter(ContentDetailActivity instance,
			RailsNavigationContract.Presenter railsNavigationPresenter) {
		instance.railsNavigationPresenter = railsNavigationPresenter;
	}

	public static void injectAuthenticationUseCase(ContentDetailActivity instance,
			AuthenticationUseCase authenticationUseCase) {
		instance.authenticationUseCase = authenticationUseCase;
	}

	public static void injectDictionary(ContentDetailActivity instance, DictionaryRepo dictionary) {
		instance.dictionary = dictionary;
	}

	public static void injectPreferencesManager(ContentDetailActivity instance,
			PreferencesManager preferencesManager) {
		instance.preferencesManager = preferencesManager;
	}

	public static void injectVerifyDialogHolder(ContentDetailActivity instance,
			VerifyDialogHolder verifyDialogHolder) {
		instance.verifyDialogHolder = verifyDialogHolder;
	}
}
