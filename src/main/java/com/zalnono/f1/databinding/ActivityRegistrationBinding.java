/*
 * Gives typed, non-null references to 55 child views of the activity_registration layout plus its
 * RelativeLayout root, so callers don't have to look them up one by one. Either inflate method
 * builds the view tree, optionally adds it to a parent, and hands the root to bind. bind searches
 * the root for each required id in a fixed order and stops at the first one it can't find,
 * throwing an exception that names it. All fields are final and are set only by the private
 * constructor, which only bind calls, so every instance comes from bind with every reference
 * filled in.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivityRegistrationBinding implements ViewBinding {
    /**
     * Top of the bound tree, taken from the view handed to bind and cast to RelativeLayout only
     * after every child lookup has succeeded; getRoot exposes it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.already_subscribed. Like every public field here it can't be null on a live
     * binding, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final LinearLayout alreadySubscribed;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final ScrollView credentialsLayout;

    @NonNull
    public final TextView dialogButtonTryAgain;

    @NonNull
    public final RelativeLayout dialogLayout;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView dobErrorText;

    @NonNull
    public final ConstraintLayout dobInput;

    @NonNull
    public final ConstraintLayout dobInputMainFrame;

    @NonNull
    public final TextView dobSmallHintText;

    @NonNull
    public final EditText editTextDob;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextForename;

    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final EditText editTextSurname;

    @NonNull
    public final TextView emailErrorText;

    @NonNull
    public final ConstraintLayout emailInput;

    @NonNull
    public final ConstraintLayout emailInputMainFrame;

    @NonNull
    public final TextView emailSmallHintText;

    @NonNull
    public final TextView forenameErrorText;

    @NonNull
    public final ConstraintLayout forenameInput;

    @NonNull
    public final ConstraintLayout forenameInputMainFrame;

    @NonNull
    public final TextView forenameSmallHintText;

    @NonNull
    public final FrameLayout layoutLoading;

    /**
     * Declared as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final FrameLayout locationSpinnerFrame;

    @NonNull
    public final TextView locationSpinnerSmallHint;

    /**
     * Typed as ImageView, not a CompoundButton, so this reference has no checked state; any on/off
     * state has to be kept outside this binding.
     */
    @NonNull
    public final ImageView marketingConsentCheckbox;

    @NonNull
    public final TextView marketingConsentText;

    @NonNull
    public final ConstraintLayout passwordError;

    @NonNull
    public final ConstraintLayout passwordInput;

    @NonNull
    public final ConstraintLayout passwordInputMainFrame;

    @NonNull
    public final TextView passwordMustContainErrorText;

    @NonNull
    public final ImageView passwordRevealIcon;

    @NonNull
    public final TextView passwordSmallHintText;

    /**
     * A RecyclerView shows no items until an adapter and a layout manager are set on it; this
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView passwordValidationRulesRecyclerView;

    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final Button registerButton;

    /**
     * Spinners get their entries from an adapter, and none is attached here; spinnerTitle below is
     * the same.
     */
    @NonNull
    public final Spinner spinnerLocation;

    @NonNull
    public final Spinner spinnerTitle;

    @NonNull
    public final TextView surnameErrorText;

    @NonNull
    public final ConstraintLayout surnameInput;

    @NonNull
    public final ConstraintLayout surnameInputMainFrame;

    @NonNull
    public final TextView surnameSmallHintText;

    /**
     * Also an ImageView rather than a checkbox widget, so, like marketingConsentCheckbox, it has
     * no checked state of its own.
     */
    @NonNull
    public final ImageView termsCheckbox;

    @NonNull
    public final TextView termsDescription;

    @NonNull
    public final TextView textViewAlreadySubscribed;

    @NonNull
    public final TextView textViewLogin;

    @NonNull
    public final TextView textViewSubtitle;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final FrameLayout titleSpinnerFrame;

    @NonNull
    public final TextView titleSpinnerSmallHint;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must
     * declare that class. Otherwise the typed lookup in bind fails with a cast error.
     */
    @NonNull
    public final Toolbar toolbarApp;

    @NonNull
    public final ImageView toolbarLogo;

    /**
     * Private, so bind is the only way to get an instance. The parameters follow the alphabetical
     * order of the fields, and bind must pass its locals in exactly this order. Many neighbours
     * share a type (TextView, ConstraintLayout, EditText), so swapping two of them would still
     * compile but would point fields at the wrong views.
     */
    private ActivityRegistrationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout alreadySubscribed, @NonNull Button btnClose,
            @NonNull ScrollView credentialsLayout,
            @NonNull TextView dialogButtonTryAgain, @NonNull RelativeLayout dialogLayout,
            @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
            @NonNull TextView dobErrorText, @NonNull ConstraintLayout dobInput,
            @NonNull ConstraintLayout dobInputMainFrame, @NonNull TextView dobSmallHintText,
            @NonNull EditText editTextDob, @NonNull EditText editTextEmail,
            @NonNull EditText editTextForename, @NonNull EditText editTextPassword,
            @NonNull EditText editTextSurname, @NonNull TextView emailErrorText,
            @NonNull ConstraintLayout emailInput, @NonNull ConstraintLayout emailInputMainFrame,
            @NonNull TextView emailSmallHintText, @NonNull TextView forenameErrorText,
            @NonNull ConstraintLayout forenameInput,
            @NonNull ConstraintLayout forenameInputMainFrame,
            @NonNull TextView forenameSmallHintText, @NonNull FrameLayout layoutLoading,
            @NonNull View line, @NonNull FrameLayout locationSpinnerFrame,
            @NonNull TextView locationSpinnerSmallHint,
            @NonNull ImageView marketingConsentCheckbox,
            @NonNull TextView marketingConsentText, @NonNull ConstraintLayout passwordError,
            @NonNull ConstraintLayout passwordInput,
            @NonNull ConstraintLayout passwordInputMainFrame,
            @NonNull TextView passwordMustContainErrorText,
            @NonNull ImageView passwordRevealIcon, @NonNull TextView passwordSmallHintText,
            @NonNull RecyclerView passwordValidationRulesRecyclerView,
            @NonNull ConstraintLayout progress, @NonNull Button registerButton,
            @NonNull Spinner spinnerLocation, @NonNull Spinner spinnerTitle,
            @NonNull TextView surnameErrorText, @NonNull ConstraintLayout surnameInput,
            @NonNull ConstraintLayout surnameInputMainFrame,
            @NonNull TextView surnameSmallHintText, @NonNull ImageView termsCheckbox,
            @NonNull TextView termsDescription, @NonNull TextView textViewAlreadySubscribed,
            @NonNull TextView textViewLogin, @NonNull TextView textViewSubtitle,
            @NonNull TextView textViewTitle, @NonNull FrameLayout titleSpinnerFrame,
            @NonNull TextView titleSpinnerSmallHint, @NonNull Toolbar toolbarApp,
            @NonNull ImageView toolbarLogo) {
        // Only stores references. No view is searched for, changed or checked here, because bind
        // has already ruled out nulls.
        this.rootView = rootView;
        this.alreadySubscribed = alreadySubscribed;
        this.btnClose = btnClose;
        this.credentialsLayout = credentialsLayout;
        this.dialogButtonTryAgain = dialogButtonTryAgain;
        this.dialogLayout = dialogLayout;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.dobErrorText = dobErrorText;
        this.dobInput = dobInput;
        this.dobInputMainFrame = dobInputMainFrame;
        this.dobSmallHintText = dobSmallHintText;
        this.editTextDob = editTextDob;
        this.editTextEmail = editTextEmail;
        this.editTextForename = editTextForename;
        this.editTextPassword = editTextPassword;
        this.editTextSurname = editTextSurname;
        this.emailErrorText = emailErrorText;
        this.emailInput = emailInput;
        this.emailInputMainFrame = emailInputMainFrame;
        this.emailSmallHintText = emailSmallHintText;
        this.forenameErrorText = forenameErrorText;
        this.forenameInput = forenameInput;
        this.forenameInputMainFrame = forenameInputMainFrame;
        this.forenameSmallHintText = forenameSmallHintText;
        this.layoutLoading = layoutLoading;
        this.line = line;
        this.locationSpinnerFrame = locationSpinnerFrame;
        this.locationSpinnerSmallHint = locationSpinnerSmallHint;
        this.marketingConsentCheckbox = marketingConsentCheckbox;
        this.marketingConsentText = marketingConsentText;
        this.passwordError = passwordError;
        this.passwordInput = passwordInput;
        this.passwordInputMainFrame = passwordInputMainFrame;
        this.passwordMustContainErrorText = passwordMustContainErrorText;
        this.passwordRevealIcon = passwordRevealIcon;
        this.passwordSmallHintText = passwordSmallHintText;
        this.passwordValidationRulesRecyclerView = passwordValidationRulesRecyclerView;
        this.progress = progress;
        this.registerButton = registerButton;
        this.spinnerLocation = spinnerLocation;
        this.spinnerTitle = spinnerTitle;
        this.surnameErrorText = surnameErrorText;
        this.surnameInput = surnameInput;
        this.surnameInputMainFrame = surnameInputMainFrame;
        this.surnameSmallHintText = surnameSmallHintText;
        this.termsCheckbox = termsCheckbox;
        this.termsDescription = termsDescription;
        this.textViewAlreadySubscribed = textViewAlreadySubscribed;
        this.textViewLogin = textViewLogin;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
        this.titleSpinnerFrame = titleSpinnerFrame;
        this.titleSpinnerSmallHint = titleSpinnerSmallHint;
        this.toolbarApp = toolbarApp;
        this.toolbarLogo = toolbarLogo;
    }

    /**
     * The return type is narrowed from View to RelativeLayout, so callers can use RelativeLayout
     * methods on the root without casting. It is the same object bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With no parent, LayoutInflater can't resolve
     * the root's layout_ attributes against one, so the tree comes back detached and without
     * parent-based layout params.
     */
    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater create matching layout params for the root even when
     * attachToParent is false.
     */
    @NonNull
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when the caller asked to attach. With true,
        // LayoutInflater returns the parent rather than the layout's own root, and bind would then
        // search and cast the wrong view. Attaching by hand below keeps root as the
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_registration, parent, false);
        // When attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException before any lookups run.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run only after the view has been added. If bind then throws, the parent still
        // holds the newly inflated view, even though the caller gets no binding.
        return bind(root);
    }

    /**
     * Uses ViewBindings.findChildViewById to search rootView's descendants for each id, in the
     * same order as the fields. The result type is inferred from the local's type, so a view that
     * exists under the right id but has a different class fails the assignment with
     * ClassCastException instead of reaching the missing-id path. If two descendants share an id,
     * only the one the search reaches first is bound.
     */
    @NonNull
    public static ActivityRegistrationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its value survives a break. After a failed lookup
        // it still holds the id that was being searched for, and the error message is built from
        // that id.
        int id;
        // The labeled block is left in only two ways: the return after the last lookup, or a break
        // on a null result. So execution reaches the lines after the block only when some required
        // view was not found.
        missingId: {
            // Each step first stores the id and then searches for it. That order is what lets the
            // error path report the exact id whose search returned null.
            id = R.id.already_subscribed;
            LinearLayout alreadySubscribed = ViewBindings.findChildViewById(rootView, id);
            if (alreadySubscribed == null) {
                break missingId;
            }

            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.credentials_layout;
            ScrollView credentialsLayout = ViewBindings.findChildViewById(rootView, id);
            if (credentialsLayout == null) {
                break missingId;
            }

            id = R.id.dialog_button_try_again;
            TextView dialogButtonTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonTryAgain == null) {
                break missingId;
            }

            id = R.id.dialog_layout;
            RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.dialog_message;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.dob_error_text;
            TextView dobErrorText = ViewBindings.findChildViewById(rootView, id);
            if (dobErrorText == null) {
                break missingId;
            }

            id = R.id.dob_input;
            ConstraintLayout dobInput = ViewBindings.findChildViewById(rootView, id);
            if (dobInput == null) {
                break missingId;
            }

            id = R.id.dob_input_main_frame;
            ConstraintLayout dobInputMainFrame = ViewBindings.findChildViewById(rootView, id);
            if (dobInputMainFrame == null) {
                break missingId;
            }

            id = R.id.dob_small_hint_text;
            TextView dobSmallHintText = ViewBindings.findChildViewById(rootView, id);
            if (dobSmallHintText == null) {
                break missingId;
            }

            // The EditText lookups have the same all-or-nothing rule as every other lookup: one
            // missing input field stops the whole binding, not just that field.
            id = R.id.editText_dob;
            EditText editTextDob = ViewBindings.findChildViewById(rootView, id);
            if (editTextDob == null) {
                break missingId;
            }

            id = R.id.editText_email;
            EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextEmail == null) {
                break missingId;
            }

            id = R.id.editText_forename;
            EditText editTextForename = ViewBindings.findChildViewById(rootView, id);
            if (editTextForename == null) {
                break missingId;
            }

            id = R.id.editText_password;
            EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.editText_surname;
            EditText editTextSurname = ViewBindings.findChildViewById(rootView, id);
            if (editTextSurname == null) {
                break missingId;
            }

            id = R.id.email_error_text;
            TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
            if (emailErrorText == null) {
                break missingId;
            }

            id = R.id.email_input;
            ConstraintLayout emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.email_input_main_frame;
            ConstraintLayout emailInputMainFrame = ViewBindings.findChildViewById(rootView, id);
            if (emailInputMainFrame == null) {
                break missingId;
            }

            id = R.id.email_small_hint_text;
            TextView emailSmallHintText = ViewBindings.findChildViewById(rootView, id);
            if (emailSmallHintText == null) {
                break missingId;
            }

            id = R.id.forename_error_text;
            TextView forenameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (forenameErrorText == null) {
                break missingId;
            }

            id = R.id.forename_input;
            ConstraintLayout forenameInput = ViewBindings.findChildViewById(rootView, id);
            if (forenameInput == null) {
                break missingId;
            }

            id = R.id.forename_input_main_frame;
            ConstraintLayout forenameInputMainFrame = ViewBindings.findChildViewById(rootView, id);
            if (forenameInputMainFrame == null) {
                break missingId;
            }

            id = R.id.forename_small_hint_text;
            TextView forenameSmallHintText = ViewBindings.findChildViewById(rootView, id);
            if (forenameSmallHintText == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            // Here the local is declared as View, so any view class under R.id.line is accepted
            // without a cast check.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.location_spinner_frame;
            FrameLayout locationSpinnerFrame = ViewBindings.findChildViewById(rootView, id);
            if (locationSpinnerFrame == null) {
                break missingId;
            }

            id = R.id.location_spinner_small_hint;
            TextView locationSpinnerSmallHint = ViewBindings.findChildViewById(rootView, id);
            if (locationSpinnerSmallHint == null) {
                break missingId;
            }

            id = R.id.marketing_consent_checkbox;
            ImageView marketingConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (marketingConsentCheckbox == null) {
                break missingId;
            }

            id = R.id.marketing_consent_text;
            TextView marketingConsentText = ViewBindings.findChildViewById(rootView, id);
            if (marketingConsentText == null) {
                break missingId;
            }

            id = R.id.password_error;
            ConstraintLayout passwordError = ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.password_input;
            ConstraintLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.password_input_main_frame;
            ConstraintLayout passwordInputMainFrame = ViewBindings.findChildViewById(rootView, id);
            if (passwordInputMainFrame == null) {
                break missingId;
            }

            id = R.id.password_must_contain_error_text;
            TextView passwordMustContainErrorText = ViewBindings.findChildViewById(rootView, id);
            if (passwordMustContainErrorText == null) {
                break missingId;
            }

            id = R.id.password_reveal_icon;
            ImageView passwordRevealIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordRevealIcon == null) {
                break missingId;
            }

            id = R.id.password_small_hint_text;
            TextView passwordSmallHintText = ViewBindings.findChildViewById(rootView, id);
            if (passwordSmallHintText == null) {
                break missingId;
            }

            // Example of the order: if only R.id.progress, the next lookup, were absent, the first
            // 37 lookups would succeed, the 38th would return null, and the later ones,
            // register_button through toolbar_logo, would never run.
            id = R.id.password_validation_rules_recycler_view;
            RecyclerView passwordValidationRulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (passwordValidationRulesRecyclerView == null) {
                break missingId;
            }

            id = R.id.progress;
            ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.register_button;
            Button registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.spinner_location;
            Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLocation == null) {
                break missingId;
            }

            id = R.id.spinner_title;
            Spinner spinnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTitle == null) {
                break missingId;
            }

            id = R.id.surname_error_text;
            TextView surnameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (surnameErrorText == null) {
                break missingId;
            }

            id = R.id.surname_input;
            ConstraintLayout surnameInput = ViewBindings.findChildViewById(rootView, id);
            if (surnameInput == null) {
                break missingId;
            }

            id = R.id.surname_input_main_frame;
            ConstraintLayout surnameInputMainFrame = ViewBindings.findChildViewById(rootView, id);
            if (surnameInputMainFrame == null) {
                break missingId;
            }

            id = R.id.surname_small_hint_text;
            TextView surnameSmallHintText = ViewBindings.findChildViewById(rootView, id);
            if (surnameSmallHintText == null) {
                break missingId;
            }

            id = R.id.terms_checkbox;
            ImageView termsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckbox == null) {
                break missingId;
            }

            id = R.id.terms_description;
            TextView termsDescription = ViewBindings.findChildViewById(rootView, id);
            if (termsDescription == null) {
                break missingId;
            }

            id = R.id.textView_already_subscribed;
            TextView textViewAlreadySubscribed = ViewBindings.findChildViewById(rootView, id);
            if (textViewAlreadySubscribed == null) {
                break missingId;
            }

            id = R.id.textView_login;
            TextView textViewLogin = ViewBindings.findChildViewById(rootView, id);
            if (textViewLogin == null) {
                break missingId;
            }

            id = R.id.textView_subtitle;
            TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubtitle == null) {
                break missingId;
            }

            id = R.id.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.title_spinner_frame;
            FrameLayout titleSpinnerFrame = ViewBindings.findChildViewById(rootView, id);
            if (titleSpinnerFrame == null) {
                break missingId;
            }

            id = R.id.title_spinner_small_hint;
            TextView titleSpinnerSmallHint = ViewBindings.findChildViewById(rootView, id);
            if (titleSpinnerSmallHint == null) {
                break missingId;
            }

            // The cast check for the appcompat Toolbar type happens at this assignment, so a
            // layout that declares a different toolbar class fails here rather than at
            // construction.
            id = R.id.toolbar_app;
            Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
            if (toolbarApp == null) {
                break missingId;
            }

            id = R.id.toolbar_logo;
            ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLogo == null) {
                break missingId;
            }

            // The unchecked cast runs only after all 55 lookups have succeeded. If the root is not
            // a RelativeLayout, the caller gets ClassCastException rather than the missing-id
            // message.
            return new ActivityRegistrationBinding((RelativeLayout) rootView, alreadySubscribed,
                    btnClose, credentialsLayout, dialogButtonTryAgain, dialogLayout,
                    dialogMessage, dialogTitle, dobErrorText, dobInput, dobInputMainFrame,
                    dobSmallHintText, editTextDob, editTextEmail, editTextForename,
                    editTextPassword, editTextSurname, emailErrorText, emailInput,
                    emailInputMainFrame, emailSmallHintText, forenameErrorText, forenameInput,
                    forenameInputMainFrame, forenameSmallHintText, layoutLoading, line,
                    locationSpinnerFrame, locationSpinnerSmallHint, marketingConsentCheckbox,
                    marketingConsentText, passwordError, passwordInput, passwordInputMainFrame,
                    passwordMustContainErrorText, passwordRevealIcon, passwordSmallHintText,
                    passwordValidationRulesRecyclerView, progress, registerButton, spinnerLocation,
                    spinnerTitle, surnameErrorText, surnameInput, surnameInputMainFrame,
                    surnameSmallHintText, termsCheckbox, termsDescription,
                    textViewAlreadySubscribed, textViewLogin, textViewSubtitle, textViewTitle,
                    titleSpinnerFrame, titleSpinnerSmallHint, toolbarApp, toolbarLogo);
        }
        // Turns the numeric id left by the failed lookup into its resource name, in the form
        // package:id/entry, for example ending in id/progress. This way the message names the view
        // instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception, so it passes through either inflate method to the
        // caller unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
