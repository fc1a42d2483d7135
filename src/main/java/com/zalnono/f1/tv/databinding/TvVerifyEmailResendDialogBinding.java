/*
 * Gives typed access to the tv_verify_email_resend_dialog layout: a root ConstraintLayout, a
 * nested ConstraintLayout, a RelativeLayout and nine TextViews for titles, descriptions, a footer,
 * a notification and several calls to action. Either inflate overload builds the view tree and
 * passes it to bind, which can also be called on an already inflated view. bind looks up eleven
 * ids in a fixed order, throws on the first that cannot be found, and only then builds the object
 * through the private constructor. Callers use the public final fields and put getRoot() into
 * their own view hierarchy.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance and each one has
 * all twelve views set.
 */
public final class TvVerifyEmailResendDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found under the root, not the root itself, which stays private and is
     * reached through getRoot.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    /**
     * Declared as RelativeLayout, so the view with id relativeContainer must be one; its id is
     * camelCase while the other ids here use underscores.
     */
    @NonNull
    public final RelativeLayout relativeContainer;

    @NonNull
    public final TextView verifyEmailCtaBack;

    @NonNull
    public final TextView verifyEmailCtaForcedSignOut;

    @NonNull
    public final TextView verifyEmailCtaResend;

    @NonNull
    public final TextView verifyEmailDescriptionRequestANewLink;

    @NonNull
    public final TextView verifyEmailDoItLaterCtaNew;

    @NonNull
    public final TextView verifyEmailFooterRequestANewLink;

    @NonNull
    public final TextView verifyEmailForcedConfirmEmailAddress;

    @NonNull
    public final TextView verifyEmailNotificationRequestANewLink;

    @NonNull
    public final TextView verifyEmailTitleRequestANewLink;

    /**
     * Stores the references bind has already checked; it performs no checks of its own.
     */
    private TvVerifyEmailResendDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintContainer,
            @NonNull RelativeLayout relativeContainer, @NonNull TextView verifyEmailCtaBack,
            @NonNull TextView verifyEmailCtaForcedSignOut, @NonNull TextView verifyEmailCtaResend,
            @NonNull TextView verifyEmailDescriptionRequestANewLink,
            @NonNull TextView verifyEmailDoItLaterCtaNew,
            @NonNull TextView verifyEmailFooterRequestANewLink,
            @NonNull TextView verifyEmailForcedConfirmEmailAddress,
            @NonNull TextView verifyEmailNotificationRequestANewLink,
            @NonNull TextView verifyEmailTitleRequestANewLink) {
        this.rootView = rootView;
        this.constraintContainer = constraintContainer;
        this.relativeContainer = relativeContainer;
        this.verifyEmailCtaBack = verifyEmailCtaBack;
        this.verifyEmailCtaForcedSignOut = verifyEmailCtaForcedSignOut;
        this.verifyEmailCtaResend = verifyEmailCtaResend;
        this.verifyEmailDescriptionRequestANewLink = verifyEmailDescriptionRequestANewLink;
        this.verifyEmailDoItLaterCtaNew = verifyEmailDoItLaterCtaNew;
        this.verifyEmailFooterRequestANewLink = verifyEmailFooterRequestANewLink;
        this.verifyEmailForcedConfirmEmailAddress = verifyEmailForcedConfirmEmailAddress;
        this.verifyEmailNotificationRequestANewLink = verifyEmailNotificationRequestANewLink;
        this.verifyEmailTitleRequestANewLink = verifyEmailTitleRequestANewLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TvVerifyEmailResendDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot() to a container and the root
        // gets default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvVerifyEmailResendDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, which
        // is the view bind must search; parent still supplies layout params.
        View root = inflater.inflate(R.layout.tv_verify_email_resend_dialog, parent, false);
        if (attachToParent) {
            // Only taken for attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvVerifyEmailResendDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error below.
        int id;
        // Every lookup below sets id before searching, so on a break id always names the view that
        // was missing.
        missingId: {
            id = R.id.constraint_container;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }

            id = R.id.relativeContainer;
            // The generic lookup casts to the declared type, so a view with this id that is not a
            // RelativeLayout throws ClassCastException here instead of giving null.
            RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (relativeContainer == null) {
                break missingId;
            }

            id = R.id.verify_email_cta_back;
            TextView verifyEmailCtaBack = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailCtaBack == null) {
                break missingId;
            }

            // This id and verify_email_forced_confirm_email_address are also bound by the failure
            // dialog binding; each bind searches only under its own root, so the shared ids
            // resolve to different views in the two layouts.
            id = R.id.verify_email_cta_forced_sign_out;
            TextView verifyEmailCtaForcedSignOut = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailCtaForcedSignOut == null) {
                break missingId;
            }

            id = R.id.verify_email_cta_resend;
            TextView verifyEmailCtaResend = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailCtaResend == null) {
                break missingId;
            }

            id = R.id.verify_email_description_request_a_new_link;
            TextView verifyEmailDescriptionRequestANewLink = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailDescriptionRequestANewLink == null) {
                break missingId;
            }

            id = R.id.verify_email_do_it_later_cta_new;
            TextView verifyEmailDoItLaterCtaNew = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailDoItLaterCtaNew == null) {
                break missingId;
            }

            id = R.id.verify_email_footer_request_a_new_link;
            TextView verifyEmailFooterRequestANewLink = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailFooterRequestANewLink == null) {
                break missingId;
            }

            id = R.id.verify_email_forced_confirm_email_address;
            TextView verifyEmailForcedConfirmEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailForcedConfirmEmailAddress == null) {
                break missingId;
            }

            id = R.id.verify_email_notification_request_a_new_link;
            TextView verifyEmailNotificationRequestANewLink = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailNotificationRequestANewLink == null) {
                break missingId;
            }

            id = R.id.verify_email_title_request_a_new_link;
            TextView verifyEmailTitleRequestANewLink = ViewBindings.findChildViewById(rootView, id);
            if (verifyEmailTitleRequestANewLink == null) {
                break missingId;
            }

            // Reached only after all eleven children are found; the root must then be a
            // ConstraintLayout or the cast fails.
            return new TvVerifyEmailResendDialogBinding((ConstraintLayout) rootView, constraintContainer,
                    relativeContainer, verifyEmailCtaBack, verifyEmailCtaForcedSignOut, verifyEmailCtaResend,
                    verifyEmailDescriptionRequestANewLink, verifyEmailDoItLaterCtaNew,
                    verifyEmailFooterRequestANewLink, verifyEmailForcedConfirmEmailAddress,
                    verifyEmailNotificationRequestANewLink, verifyEmailTitleRequestANewLink);
        }
        // Example: if the first ten views exist but verify_email_title_request_a_new_link is
        // absent, id holds that id and the message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
