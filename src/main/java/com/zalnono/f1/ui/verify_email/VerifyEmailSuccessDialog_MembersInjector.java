/*
 * Injects a VerifyEmailSuccessDialog with three dependencies taken from providers: the string
 * repository as verifyRepo, a VerifyEmailContract presenter and the resend dialog factory. The set
 * matches the one the bottom-sheet success dialog gets, and, as there, no success factory is
 * injected. injectMembers calls each static setter once, in field order.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.VerifyEmailStringRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailSuccessDialog_MembersInjector implements MembersInjector<VerifyEmailSuccessDialog> {

    private final Provider<VerifyEmailStringRepo> verifyRepoProvider;

    private final Provider<VerifyEmailContract.Presenter> presenterProvider;

    private final Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider;

    /**
     * Providers are kept for the life of the injector and read only inside injectMembers.
     */
    public VerifyEmailSuccessDialog_MembersInjector(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailContract.Presenter> presenterProvider, Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider) {

        this.verifyRepoProvider = verifyRepoProvider;
        this.presenterProvider = presenterProvider;
        this.resendDialogFactoryProvider = resendDialogFactoryProvider;
    }

    public static MembersInjector<VerifyEmailSuccessDialog> create(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailContract.Presenter> presenterProvider, Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider) {
        return new VerifyEmailSuccessDialog_MembersInjector(verifyRepoProvider, presenterProvider, resendDialogFactoryProvider);
    }

    /**
     * Each call fetches three values from the providers; a null value is stored without complaint,
     * and later calls overwrite earlier ones.
     */
    @Override
    public void injectMembers(VerifyEmailSuccessDialog instance) {

        injectVerifyRepo(instance, this.verifyRepoProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectResendDialogFactory(instance, this.resendDialogFactoryProvider.get());
    }

    public static void injectVerifyRepo(VerifyEmailSuccessDialog instance, VerifyEmailStringRepo verifyRepo) {
        instance.verifyRepo = verifyRepo;
    }

    public static void injectPresenter(VerifyEmailSuccessDialog instance, VerifyEmailContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResendDialogFactory(VerifyEmailSuccessDialog instance, VerifyEmailResendDialogFactory resendDialogFactory) {
        // Written directly, so the field must be visible from this package.
        instance.resendDialogFactory = resendDialogFactory;
    }
}
