/*
 * Shows an informational or error dialog, either as a small pop-up or as a full-page screen,
 * reports it to error analytics, and routes button taps to an optional Listener. Every static show
 * overload fills in defaults and funnels into the eight-argument show, which builds the fragment
 * through InfoDialog.Builder. onAttach injects the analytics and dictionary dependencies, then
 * onCreate reads the arguments, reports the error and picks a theme. onCreateView inflates one of
 * two layouts from the resulting fields. Button handlers dismiss first and notify the listener
 * only if a dialog was actually showing.
 */
package com.zalnono.f1.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.databinding.FragmentErrorCollectorBinding;
import com.zalnono.f1.databinding.FragmentErrorFullpageBinding;
import com.zalnono.f1.di.AppComponent;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.utils.StringUtilsKt;

import javax.inject.Inject;

public class InfoDialogFragment extends DialogFragment {

    /**
     * Keys shared by the arguments bundle read in onCreate and the saved-state bundle. Title,
     * message, error code, both labels and the full-page flag are also saved; the player-error,
     * full-screen and my-list flags come only from the arguments.
     */
    protected static final String DIALOG_TITLE = "DIALOG_TITLE";
    protected static final String DIALOG_MESSAGE = "DIALOG_MESSAGE";
    protected static final String DIALOG_ERROR_CODE = "DIALOG_ERROR_CODE";
    protected static final String DIALOG_BUTTON_LABEL = "DIALOG_BUTTON_LABEL";
    protected static final String DIALOG_SECONDARY_BUTTON_LABEL = "DIALOG_SECONDARY_BUTTON_LABEL";
    protected static final String DIALOG_IS_FULL_PAGE = "DIALOG_IS_FULL_PAGE";
    protected static final boolean DIALOG_IS_FULL_PAGE_DEFAULT_VALUE = false;
    protected static final String DIALOG_IS_PLAYER_ERROR = "DIALOG_IS_PLAYER_ERROR";
    protected static final String DIALOG_IS_FULL_SCREEN = "DIALOG_IS_FULL_SCREEN";
    protected static final String DIALOG_IS_FROM_MY_LIST = "DIALOG_IS_FROM_MY_LIST";

    /**
     * Stays null when onAttach finds no AppComponent, and onCreate then skips error reporting.
     */
    @Inject
    ErrorAnalyticsInteractor errorAnalyticsInteractor;

    /**
     * May stay null; getErrorCodeText then falls back to a string resource, and the pop-up keeps
     * its layout's button text.
     */
    @Inject
    DictionaryRepo dictionary;

    protected String title;
    protected String message;
    protected String errorCodeNumber;
    protected String buttonLabel;
    protected String secondaryButtonLabel;
    protected boolean isFullPageDialog;
    private boolean isPlayerError;
    private boolean isFullScreen;
    public boolean isFromMyList;
    /**
     * Optional, and every callback path checks it for null. It is not written to the saved-state
     * bundle.
     */
    protected Listener listener;


    /**
     * Resolves all three string resources, then shows the dialog with an empty error code.
     */
    public static InfoDialogFragment show(FragmentActivity activity,
                                          int titleResId,
                                          int messageResId,
                                          int CtA) {
        return show(activity, activity.getString(titleResId), activity.getString(messageResId), "", activity.getString(CtA));
    }

    /**
     * errorDetailCTA becomes the error code shown after the error-code label.
     */
    public static InfoDialogFragment show(FragmentActivity activity,
                                          int titleResId,
                                          String message,
                                          int CtA,
                                          String errorDetailCTA) {
        return show(activity, activity.getString(titleResId), message, errorDetailCTA, activity.getString(CtA));
    }


    /**
     * Passes empty strings for both the error code and the button label.
     */
    public static InfoDialogFragment show(FragmentActivity activity,
                                          String title,
                                          String message,
                                          boolean isFullPageDialog) {
        return show(activity, title, message, "", "", isFullPageDialog, false);
    }

    public static InfoDialogFragment show(FragmentActivity activity,
                                          String title,
                                          String message,
                                          int errorCodeResId,
                                          String CtA) {
        return show(activity, title, message, errorCodeResId, CtA, false);
    }

    public static InfoDialogFragment show(FragmentActivity activity,
                                          String title,
                                          String message,
                                          int errorCodeResId,
                                          String CtA,
                                          boolean isFullPageDialog) {
        // The error code is resolved from its resource id before delegating; an unknown id makes
        // getString throw.
        return show(activity, title, message, activity.getString(errorCodeResId), CtA, isFullPageDialog, false);
    }

    public static InfoDialogFragment show(FragmentActivity activity,
                                          String title,
                                          String message) {
        return show(activity, title, message, "", "");
    }

    public static InfoDialogFragment show(FragmentActivity activity,
                                          String title,
                                          String message,
                                          String errorDetailCTA,
                                          String CtA) {
        return show(activity, title, message, errorDetailCTA, CtA, false, false);
    }

    /**
     * Passing isPlayerError as true keeps onCreate from reporting the error to analytics.
     */
    public static InfoDialogFragment show(FragmentActivity activity,
                                          String title,
                                          String message,
                                          String errorDetailCTA,
                                          String CtA,
                                          boolean isPlayerError) {

        return show(activity, title, message, errorDetailCTA, CtA, false, isPlayerError);
    }

    public static InfoDialogFragment show(FragmentActivity activity,
                                          String title,
                                          String message,
                                          String errorDetailCTA,
                                          String CtA,
                                          boolean isFullPageDialog,
                                          boolean isPlayerError) {
        return show(activity, title, message, errorDetailCTA, CtA, null, isFullPageDialog, isPlayerError);
    }
    /**
     * Every other overload ends here. show commits a fragment transaction, so onCreate and
     * onCreateView run later and a listener set on the returned fragment right away is in place
     * before any click. All dialogs shown this way use this class's name as their tag.
     */
    public static InfoDialogFragment show(FragmentActivity activity,
                                          String title,
                                          String message,
                                          String errorDetailCTA,
                                          String CtA,
                                          String secondaryCta,
                                          boolean isFullPageDialog,
                                          boolean isPlayerError) {


        InfoDialogFragment dialogFragment = new InfoDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setErrorCode(errorDetailCTA)
                .setPrimaryBtnLabel(CtA)
                .setSecondaryBtnLabel(secondaryCta)
                .setIsFullPageDialog(isFullPageDialog)
                .setIsPlayerError(isPlayerError)
                .build()
                .getDialogFragment();

        dialogFragment.show(activity.getSupportFragmentManager(), InfoDialogFragment.class.getName());
        return dialogFragment;
    }

    /**
     * Pop-up with a title and two buttons but no message or error code.
     */
    public static InfoDialogFragment showWatchLiveDialog(FragmentActivity activity,
                                                         String title,
                                                         String CtA,
                                                         String secondaryCta) {
        return show(activity, title, "", "", CtA, secondaryCta,false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, including its listener, across configuration changes
        // rather than recreating it.
        setRetainInstance(true);
        Bundle args = getArguments();
        // Without arguments every field keeps its default: null strings and false flags.
        if (args != null) {
            title = args.getString(DIALOG_TITLE);
            message = args.getString(DIALOG_MESSAGE);
            errorCodeNumber = args.getString(DIALOG_ERROR_CODE);
            buttonLabel = args.getString(DIALOG_BUTTON_LABEL);
            secondaryButtonLabel = args.getString(DIALOG_SECONDARY_BUTTON_LABEL);
            isFullPageDialog = args.getBoolean(DIALOG_IS_FULL_PAGE);
            isPlayerError = args.getBoolean(DIALOG_IS_PLAYER_ERROR);
            isFullScreen = args.getBoolean(DIALOG_IS_FULL_SCREEN);
            isFromMyList = args.getBoolean(DIALOG_IS_FROM_MY_LIST);
        }

        // Player errors and my-list errors are not reported. The code is used as the error name
        // unless StringUtilsKt.isEmpty finds it empty; e.g. code "" and message "No connection"
        // report "No connection".
        if (errorAnalyticsInteractor != null && !isPlayerError && !isFromMyList) {
            String errorName;
            if(StringUtilsKt.isEmpty(errorCodeNumber)){
                errorName = message;
            }else{
                errorName = errorCodeNumber;
            }
            errorAnalyticsInteractor.onError(isFullPageDialog, errorName);
        }

        // Full page wins over full screen, and otherwise the translucent theme applies. For
        // example, isFullPageDialog false with isFullScreen true gives FullScreenPopupDialog.
        // setStyle must run before onCreateDialog to take effect.
        setStyle(STYLE_NORMAL,
                isFullPageDialog ? R.style.F1_FullPage_Error :
                        isFullScreen ? R.style.FullScreenPopupDialog : android.R.style.Theme_Translucent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context must be a BaseApplication or the cast throws. A null component
        // leaves both injected fields null.
        AppComponent appComponent = ((BaseApplication) context.getApplicationContext())
                .getAppComponent(true);
        if(appComponent != null) {
            appComponent.inject(this);
        }
    }

    @SuppressLint("SetTextI18n")
    protected View bindFullPageDialog(LayoutInflater inflater, ViewGroup container){
        FragmentErrorFullpageBinding binding = FragmentErrorFullpageBinding.inflate(inflater, container, false);
        binding.fullpageErrorTitle.setText(title);
        binding.fullpageErrorDescription.setText(message);
        // Set the call to action button label
        if (!TextUtils.isEmpty(buttonLabel)) {
            binding.fullpageErrorButton.setText(buttonLabel);
        }
        // Show the error code only when there is one
        if (TextUtils.isEmpty(errorCodeNumber)) {
            binding.fullpageErrorCode.setVisibility(View.GONE);
        } else {
            binding.fullpageErrorCode.setVisibility(View.VISIBLE);
            // Renders as label, colon, code; e.g. label X and code 42 give "X: 42".
            binding.fullpageErrorCode.setText(String.format("%s: %s", getErrorCodeText(), errorCodeNumber));
        }
        // Set the call to action button click listener
        binding.fullpageErrorButton.setOnClickListener(v -> onCallToActionButtonClick());
        return binding.getRoot();
    }

    /**
     * Prefers the dictionary's "error_code" text and uses the string resource only when injection
     * did not happen.
     */
    private String getErrorCodeText() {
        if(dictionary == null) {
            return getResources().getString(R.string.error_code);
        } else {
            return dictionary.getText("error_code");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Restores saved fields before the layout is chosen, so a recreated fragment keeps the
        // same full-page or pop-up layout.
        manageSavedInstanceState(savedInstanceState);
        return isFullPageDialog
                ? bindFullPageDialog(inflater, container)
                : bindPopUpDialog(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only full-screen dialogs hide the system bars, and the flags are applied again on each
        // resume.
        if (isFullScreen) {
            hideNavBar();
        }
    }

    private void hideNavBar() {
        // getDialog is null when the fragment is not shown as a dialog, and then nothing is
        // hidden.
        Dialog dialog =  getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Pop-up layout: the primary label comes from buttonLabel, else from the dictionary's
     * "dismiss" text, else the layout's own. The error code line and the secondary button are
     * optional.
     */
    protected View bindPopUpDialog(LayoutInflater inflater, ViewGroup container) {
        FragmentErrorCollectorBinding binding = FragmentErrorCollectorBinding.inflate(inflater, container, false);
        binding.dialogTitle.setText(title);
        binding.dialogMessage.setText(message);
        // Set the call to action button label
        if (!TextUtils.isEmpty(buttonLabel)) {
            binding.buttonDismiss.setText(buttonLabel);
        } else if(dictionary != null) {
            binding.buttonDismiss.setText(dictionary.getText("dismiss"));
        }
        // Show the error code only when there is one
        if (TextUtils.isEmpty(errorCodeNumber)) {
            binding.errorCode.setVisibility(View.GONE);
        } else {
            binding.errorCode.setVisibility(View.VISIBLE);
            binding.errorCode.setText(String.format("%s: %s", getErrorCodeText(), errorCodeNumber));
        }
        // Set the secondary button if a label was given
        if (!TextUtils.isEmpty(secondaryButtonLabel)) {
            // The secondary button is only made visible here; with an empty label it keeps the
            // visibility the layout declares.
            binding.buttonSecondary.setVisibility(View.VISIBLE);
            binding.buttonSecondary.setText(secondaryButtonLabel);
            binding.buttonSecondary.setOnClickListener(v -> onSecondaryCallToActionButtonClick());
        }
        // Set the close and call to action button click listeners
        binding.buttonClose.setOnClickListener(v -> onCloseIconClick());
        binding.buttonDismiss.setOnClickListener(v -> onCallToActionButtonClick());

        return binding.getRoot();
    }

    private void manageSavedInstanceState(Bundle state){
        // The state is null on first creation, so the argument values stand. Bundle.getString with
        // a default also turns a saved null into "". The player-error, full-screen and my-list
        // flags are not restored here and keep their argument values.
        if(state != null ){
            title = state.getString(DIALOG_TITLE, "");
            message = state.getString(DIALOG_MESSAGE, "");
            errorCodeNumber = state.getString(DIALOG_ERROR_CODE, "");
            buttonLabel = state.getString(DIALOG_BUTTON_LABEL, "");
            secondaryButtonLabel = state.getString(DIALOG_SECONDARY_BUTTON_LABEL, "");
            isFullPageDialog = state.getBoolean(DIALOG_IS_FULL_PAGE, DIALOG_IS_FULL_PAGE_DEFAULT_VALUE);
        }
    }

    /**
     * Can be called after show returns, since the view and its click handlers are created later.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Keep the dialog open when the user taps outside it
        dialog.setCanceledOnTouchOutside(false);
        // Removes the window title bar; this has to happen before the dialog's content view is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A missing listener is ignored; otherwise it is told after the fragment's own dismissal
        // handling.
        if (listener == null) {
            return;
        }
        listener.onDismiss();
    }

    protected void onCloseIconClick() {

        // No Dialog means nothing was showing, so no callback fires.
        if(dismissDialog() == null) {
            return;
        }

        if (listener == null) {
            return;
        }
        listener.onCloseIconClick();
    }

    protected void onCallToActionButtonClick() {

        // Same guard as the close icon, then onButtonClick.
        if(dismissDialog() == null) {
            return;
        }

        if (listener == null) {
            return;
        }
        listener.onButtonClick();
    }

    protected void onSecondaryCallToActionButtonClick() {

        // Same guard again, ending in onSecondaryButtonClick.
        if(dismissDialog() == null) {
            return;
        }

        if (listener == null) {
            return;
        }
        listener.onSecondaryButtonClick();
    }

    /**
     * Returns the dialog it dismissed, or null when there was none. dismissAllowingStateLoss lets
     * the dismissal go ahead even after the state has been saved, at the risk that this change is
     * not kept.
     */
    private Dialog dismissDialog(){

        Dialog dialog = getDialog();

        if(dialog == null){
            return null;
        }

        dismissAllowingStateLoss();

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the six values that manageSavedInstanceState reads back; any new saved field must
        // be added to both methods.
        outState.putString(DIALOG_TITLE, title);
        outState.putString(DIALOG_MESSAGE, message);
        outState.putString(DIALOG_ERROR_CODE, errorCodeNumber);
        outState.putString(DIALOG_BUTTON_LABEL, buttonLabel);
        outState.putString(DIALOG_SECONDARY_BUTTON_LABEL, secondaryButtonLabel);
        outState.putBoolean(DIALOG_IS_FULL_PAGE, isFullPageDialog);
        super.onSaveInstanceState(outState);

    }

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * need.
     */
    public interface Listener {
        default void onButtonClick(){
            // Do nothing
        }

        default void onSecondaryButtonClick(){}

        default void onCloseIconClick() {
            // Do nothing
        }

        default void onDismiss() {
            // Do nothing
        }
    }
}
