/*
 * Sets the four injected fields of a VerifyEmailDialog: verifyRepo, the VerifyEmailContract
 * presenter, and the resend and success dialog factories. Providers are stored at construction and
 * read only when injectMembers runs, which calls one static setter per field in declaration order.
 * The dependencies match those of the bottom-sheet verify dialog, but the repository field here is
 * named verifyRepo.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.VerifyEmailStringRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailDialog_MembersInjector implements MembersInjector<VerifyEmailDialog> {

    private final Provider<VerifyEmailStringRepo> verifyRepoProvider;

    private final Provider<VerifyEmailContract.Presenter> presenterProvider;

    private final Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider;

    private final Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider;

    public VerifyEmailDialog_MembersInjector(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailContract.Presenter> presenterProvider, Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider, Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider) {

        this.verifyRepoProvider = verifyRepoProvider;
        this.presenterProvider = presenterProvider;
        this.resendDialogFactoryProvider = resendDialogFactoryProvider;
        this.successDialogFactoryProvider = successDialogFactoryProvider;
    }

    /**
     * Static factory that exposes the concrete injector only through the MembersInjector
     * interface.
     */
    public static MembersInjector<VerifyEmailDialog> create(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailContract.Presenter> presenterProvider, Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider, Provider<VerifyEmailSuccessDialogFactory> successDialogFactoryProvider) {
        return new VerifyEmailDialog_MembersInjector(verifyRepoProvider, presenterProvider, resendDialogFactoryProvider, successDialogFactoryProvider);
    }

    /**
     * Each call performs one get() on every provider, so a provider that builds new objects hands
     * this dialog new ones each time, and no null check is made.
     */
    @Override
    public void injectMembers(VerifyEmailDialog instance) {

        injectVerifyRepo(instance, this.verifyRepoProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectResendDialogFactory(instance, this.resendDialogFactoryProvider.get());
        injectSuccessDialogFactory(instance, this.successDialogFactoryProvider.get());
    }

    public static void injectVerifyRepo(VerifyEmailDialog instance, VerifyEmailStringRepo verifyRepo) {
        // Plain field assignment, so this field cannot be private in VerifyEmailDialog.
        instance.verifyRepo = verifyRepo;
    }

    public static void injectPresenter(VerifyEmailDialog instance, VerifyEmailContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResendDialogFactory(VerifyEmailDialog instance, VerifyEmailResendDialogFactory resendDialogFactory) {
        instance.resendDialogFactory = resendDialogFactory;
    }

    public static void injectSuccessDialogFactory(VerifyEmailDialog instance, VerifyEmailSuccessDialogFactory successDialogFactory) {
        instance.successDialogFactory = successDialogFactory;
    }
}
