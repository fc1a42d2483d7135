/*
 * Fills three fields of a VerifyEmailSuccessBottomSheetDialog: verifyRepo, a VerifyEmailContract
 * presenter and the resend dialog factory, with no success dialog factory among them.
 * injectMembers pulls one value from each provider and assigns it with a static setter, in that
 * order, without null checks.
 */
package com.zalnono.f1.ui.verify_email;

import com.zalnono.f1.dictionary.VerifyEmailStringRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailSuccessBottomSheetDialog_MembersInjector implements MembersInjector<VerifyEmailSuccessBottomSheetDialog> {

    private final Provider<VerifyEmailStringRepo> verifyRepoProvider;

    private final Provider<VerifyEmailContract.Presenter> presenterProvider;

    private final Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider;

    /**
     * Holds providers, not values, so nothing is created until injectMembers asks for it.
     */
    public VerifyEmailSuccessBottomSheetDialog_MembersInjector(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailContract.Presenter> presenterProvider, Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider) {

        this.verifyRepoProvider = verifyRepoProvider;
        this.presenterProvider = presenterProvider;
        this.resendDialogFactoryProvider = resendDialogFactoryProvider;
    }

    /**
     * Static factory returning the MembersInjector interface.
     */
    public static MembersInjector<VerifyEmailSuccessBottomSheetDialog> create(Provider<VerifyEmailStringRepo> verifyRepoProvider, Provider<VerifyEmailContract.Presenter> presenterProvider, Provider<VerifyEmailResendDialogFactory> resendDialogFactoryProvider) {
        return new VerifyEmailSuccessBottomSheetDialog_MembersInjector(verifyRepoProvider, presenterProvider, resendDialogFactoryProvider);
    }

    /**
     * Calling this again re-reads all three providers and overwrites the fields.
     */
    @Override
    public void injectMembers(VerifyEmailSuccessBottomSheetDialog instance) {

        injectVerifyRepo(instance, this.verifyRepoProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectResendDialogFactory(instance, this.resendDialogFactoryProvider.get());
    }

    public static void injectVerifyRepo(VerifyEmailSuccessBottomSheetDialog instance, VerifyEmailStringRepo verifyRepo) {
        instance.verifyRepo = verifyRepo;
    }

    public static void injectPresenter(VerifyEmailSuccessBottomSheetDialog instance, VerifyEmailContract.Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResendDialogFactory(VerifyEmailSuccessBottomSheetDialog instance, VerifyEmailResendDialogFactory resendDialogFactory) {
        // Writes the field directly, so it must not be private in the dialog class, and the setter
        // can be used alone with a factory already in hand.
        instance.resendDialogFactory = resendDialogFactory;
    }
}
