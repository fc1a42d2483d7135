/*
 * Builds and shows one AlertDialog over an Activity, choosing its layout, text and button
 * behaviour from an integer type id. Callers either use the static show helpers or build an
 * instance, optionally with a listener, and call showBasicDialog. Its switch either fills the
 * generic layout or inflates a two-button or error layout, then wires clicks to the listener, to
 * dismissal, to finishing the Activity or to starting the navigation screen. The created dialog is
 * kept in a field, so setOnDismissListener, isShowing and dismiss act on the dialog from the
 * latest showBasicDialog call.
 */
package com.zalnono.f1.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.R;
import com.zalnono.f1.dictionary.CommonDictionaryRepo;
import com.zalnono.f1.dictionary.LogoutRepo;
import com.zalnono.f1.ui.OnOneClickListener;
import com.zalnono.f1.ui.menu.NavigationDrawerActivity;

import javax.inject.Inject;

@Deprecated
public class DialogViewer {

    /**
     * Type ids passed to showBasicDialog, each matched by a case of its switch. An id with no
     * case, such as ENVIRONMENT_CHANGED, still shows the generic layout with its default OK label
     * and no click handler set here.
     */
    public static final int GENERIC_ERROR_ID = 111;
    public static final int NO_CONNECTION_ERROR_ID = 112;
    public static final int LOGOUT_ID = 113;
    public static final int RECOVER_PASSWORD_SUCCESSFUL_ID = 114;
    public static final int RECOVER_PASSWORD_NOT_SUCCESSFUL_ID = 115;
    public static final int NO_CONNECTION_ERROR_SPLASH_ID = 116;

    /**
     * Send this id any time that is needed to show an exit dialog
     */
    public static final int EXIT = 120;

    /**
     * Send this id any time there is need to show a delete download dialog with two
     * buttons: one for accepted and one for declined actions
     */
    public static final int DOWNLOAD_DELETE = 121;

    public static final int ENVIRONMENT_CHANGED = 123;
    public static final int FAVOURITES_FOLDER_DELETE = 124;

    public static final int NO_CONNECTION_ERROR_SPLASH_DEBUG_ID = 126;

    public static final int OK_AND_BACK = 127;
    public static final int OK_AND_CLOSE = 128;
    public static final int RETRY = 129;
    public static final int LOGOUT_ERROR = 200;

    private static final String TAG = DialogViewer.class.getCanonicalName();

    /**
     * Null until showBasicDialog runs past its activity check. Each call replaces it, and a case
     * that inflates its own layout replaces it again within the same call.
     */
    private AlertDialog dialog;

    /**
     * Set only by the two-argument constructor; the LOGOUT_ID case reads its message and both
     * button labels from it.
     */
    @Inject
    LogoutRepo logoutRepo;

    /**
     * Set only by the two-argument constructor; the RETRY case reads the button label from it.
     */
    @Inject
    CommonDictionaryRepo commonDictionaryRepo;

    private Activity activity;

    /**
     * Null when the one-argument or no-argument constructor is used.
     */
    private DialogViewerListener dialogViewerListener;

    /**
     * Leaves the listener null and does not inject the repositories, so the LOGOUT_ID and RETRY
     * types need the two-argument constructor.
     */
    public DialogViewer(Activity context) {
        this.activity = context;
    }

    /**
     * Injection runs here through the application's component, so both repository fields are set
     * before any dialog is shown.
     */
    public DialogViewer(Activity context, DialogViewerListener listener) {
        this.activity = context;
        this.dialogViewerListener = listener;
        ((BaseApplication) context.getApplication()).getAppComponent(true).inject(this);
    }

    /**
     * With no activity set, showBasicDialog returns at once without building anything.
     */
    public DialogViewer() {
    }

    /**
     * Resolves the message from a string resource id, then shows it with a fresh instance that has
     * no listener and no injected repositories.
     */
    public static void show(Activity context, int dialogId, String title, int message) {
        DialogViewer dialogViewer = new DialogViewer(context);
        dialogViewer.showBasicDialog(dialogId, title, context.getString(message));
    }

    public static void show(Activity context, int dialogId, String title, String message) {
        DialogViewer dialogViewer = new DialogViewer(context);
        dialogViewer.showBasicDialog(dialogId, title, message);
    }

    /**
     * Passes null title and message, so the title view is hidden and the message comes only from
     * the chosen case.
     */
    public void showBasicDialog(final int type) {
        this.showBasicDialog(type, null, null);
    }

    public void showBasicDialog(final int type, String title, String message) {

        // Without an activity there is no inflater or context to build from, so no dialog is
        // created and the dialog field keeps its old value.
        if (activity == null) {
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();

        View customView;

        final AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        // The generic layout and its views are looked up for every type, even for cases that later
        // inflate a different layout and ignore these views.
        customView = inflater.inflate(R.layout.generic_dialog, null);
        RelativeLayout llGeneric = customView.findViewById(R.id.generic_dialog);
        TextView txtDialogTitle = customView.findViewById(R.id.dialog_title);
        if (title != null) {
            txtDialogTitle.setText(title);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            txtDialogTitle.setVisibility(View.INVISIBLE);
        }
        TextView txtMessage = customView.findViewById(R.id.message);
        Button button = customView.findViewById(R.id.dialog_button);
        Button btnNo = customView.findViewById(R.id.cancel);
        RelativeLayout relative_dialog_button = customView.findViewById(R.id.relative_dialog_button);
        RelativeLayout relative_dialog_button_double = customView.findViewById(R.id.relative_dialog_button_double);
        button.setText(R.string.popup_ok);
        // The dialog is created before the switch so cases that keep the generic layout can
        // configure it; cases with their own layout set a new custom title and call create again,
        // which replaces this dialog.
        builder.setCustomTitle(customView);
        dialog = builder.create();
        switch (type) {
            case GENERIC_ERROR_ID:
                // The window feature is requested before show, as the platform requires.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so the back key and outside touches do not close it; only the
                // button does.
                dialog.setCancelable(false);
                txtMessage.setText(message);
                relative_dialog_button.setVisibility(View.VISIBLE);
                btnNo.setVisibility(View.GONE);

                button.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View view) {
                        if (dialogViewerListener != null) {
                            dialogViewerListener.onPositiveClick(dialog);
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case NO_CONNECTION_ERROR_ID:
            case NO_CONNECTION_ERROR_SPLASH_ID:
                // Makes the root layout wrap its content in both directions instead of using the
                // sizes from the layout file.
                llGeneric.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                relative_dialog_button.setVisibility(View.VISIBLE);
                btnNo.setVisibility(View.GONE);
                txtMessage.setText(R.string.no_network_message);
                button.setText(R.string.no_network_popup_button);
                button.setOnClickListener(v -> {
                    dialog.dismiss();
                    dialog.dismiss();
                    Intent intent = new Intent(activity, NavigationDrawerActivity.class);
                    activity.startActivity(intent);
                    // Example: shown from a splash Activity, the drawer starts and the splash
                    // finishes; shown from NavigationDrawerActivity, a new one starts and the
                    // current one stays.
                    if (!(activity instanceof NavigationDrawerActivity)) {
                        activity.finish();
                    }
                });
                break;
            case LOGOUT_ID:
                // Captured as a final local so the click handlers check the same Activity the
                // dialog was built for.
                final Activity fActivity = activity;
                // Swaps in the two-button layout, whose message and labels come from logoutRepo
                // rather than from the title and message arguments.
                customView = inflater.inflate(R.layout.layout_dialog_with_two_buttons,
                        null);
                TextView txtLogoutMessage = customView.findViewById(R.id.message);
                txtLogoutMessage.setText(logoutRepo.getLogoutMessage());
                Button dialogYesButton = customView.findViewById(R.id.dialog_button);
                Button dialogNoButton = customView.findViewById(R.id.cancel);
                dialogYesButton.setText(logoutRepo.getLogoutConfirm());
                dialogNoButton.setText(logoutRepo.getLogoutCancel());
                builder.setCustomTitle(customView);
                dialog = builder.create();
                dialogYesButton.setOnClickListener(new OnOneClickListener() {

                    @Override
                    public void onOneClick(View v) {
                        // While the Activity is finishing, a click does nothing and the dialog
                        // stays open.
                        if (fActivity.isFinishing()) {
                            return;
                        }
                        dialogViewerListener.onPositiveClick(dialog);
                        dialog.dismiss();
                    }
                });

                dialogNoButton.setOnClickListener(new OnOneClickListener() {

                    @Override
                    public void onOneClick(View v) {
                        if (fActivity.isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case RECOVER_PASSWORD_SUCCESSFUL_ID:
                // The caller's message is appended after the fixed success text with one space
                // between them.
                txtMessage.setText(activity.getString(R.string.password_recover_success) + " " + message);
                button.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        dialog.dismiss();
                        // Finishing the Activity after dismissing ends the screen the dialog was
                        // shown from.
                        activity.finish();
                    }
                });
                btnNo.setVisibility(View.GONE);
                relative_dialog_button.setVisibility(View.VISIBLE);
                // Only the single-button row stays visible.
                relative_dialog_button_double.setVisibility(View.GONE);
                break;
            case RECOVER_PASSWORD_NOT_SUCCESSFUL_ID:
                txtMessage.setText(R.string.password_recover_failure);
                button.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnNo.setVisibility(View.GONE);
                relative_dialog_button.setVisibility(View.VISIBLE);
                relative_dialog_button_double.setVisibility(View.GONE);
                break;

            case EXIT:
                final Activity exitActivity = this.activity;
                customView = inflater.inflate(R.layout.layout_dialog_with_two_buttons,
                        null);
                TextView txtValuePopUp = customView.findViewById(R.id.message);
                txtValuePopUp.setText(this.activity.getString(R.string.do_you_want_to_exit));
                dialogYesButton = customView.findViewById(R.id.dialog_button);
                dialogNoButton = customView.findViewById(R.id.cancel);
                builder.setCustomTitle(customView);
                dialog = builder.create();
                dialogYesButton.setOnClickListener(new OnOneClickListener() {

                    @Override
                    public void onOneClick(View v) {
                        if (exitActivity.isFinishing()) {
                            return;
                        }
                        if (dialogViewerListener != null) {
                            dialogViewerListener.onPositiveClick(dialog);
                        }
                        dialog.dismiss();
                        // The listener is told first, then the dialog closes, then the Activity
                        // finishes.
                        exitActivity.finish();
                    }
                });

                dialogNoButton.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (exitActivity.isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                break;

            case DOWNLOAD_DELETE:
                customView = inflater.inflate(R.layout.layout_dialog_with_two_buttons,
                        null);
                TextView txtValueDeleteDownload = customView.findViewById(R.id.message);
                txtValueDeleteDownload.setText(this.activity.getString(R.string.do_you_want_to_delete_download));
                dialogYesButton = customView.findViewById(R.id.dialog_button);
                dialogNoButton = customView.findViewById(R.id.cancel);
                builder.setCustomTitle(customView);
                dialog = builder.create();
                // Neither button dismisses the dialog itself; the listener gets the dialog and
                // decides when to close it.
                dialogYesButton.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        dialogViewerListener.onPositiveClick(dialog);
                    }
                });

                dialogNoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogViewerListener.onNegativeClick(dialog);
                    }
                });
                break;
            case FAVOURITES_FOLDER_DELETE:
                customView = inflater.inflate(R.layout.layout_dialog_with_two_buttons,
                        null);
                TextView txtValueDeleteFavouritesFolder = customView.findViewById(R.id.message);
                // The prompt text comes entirely from the caller's message, with yes and no labels
                // set on the buttons.
                txtValueDeleteFavouritesFolder.setText(message);
                builder.setCustomTitle(customView);
                dialog = builder.create();
                dialogYesButton = customView.findViewById(R.id.dialog_button);
                dialogYesButton.setText(R.string.yes);
                dialogYesButton.setOnClickListener(v -> dialogViewerListener.onPositiveClick(dialog));
                dialogNoButton = customView.findViewById(R.id.cancel);
                dialogNoButton.setText(R.string.no);
                dialogNoButton.setOnClickListener(v -> dialogViewerListener.onNegativeClick(dialog));
                break;
            case OK_AND_BACK:
                final Activity okActivity = this.activity;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                txtMessage.setText(message);
                relative_dialog_button.setVisibility(View.VISIBLE);
                btnNo.setVisibility(View.GONE);

                button.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View view) {
                        // The back action runs before the dialog closes.
                        okActivity.onBackPressed();
                        dialog.dismiss();
                    }
                });
                break;
            case OK_AND_CLOSE:
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                txtMessage.setText(message);
                relative_dialog_button.setVisibility(View.VISIBLE);
                btnNo.setVisibility(View.GONE);
                button.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View view) {
                        // The result is set before finish so the calling Activity receives
                        // RESULT_OK.
                        DialogViewer.this.activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        dialog.dismiss();
                    }
                });
                break;
            case RETRY:
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                txtMessage.setText(message);
                relative_dialog_button.setVisibility(View.VISIBLE);
                btnNo.setVisibility(View.GONE);
                button.setText(commonDictionaryRepo.getRetry());
                button.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View view) {
                        // Order is listener, then dismiss, then finishing the Activity, so the
                        // listener runs while the screen is still alive.
                        dialogViewerListener.onPositiveClick(dialog);
                        dialog.dismiss();
                        activity.finish();
                    }
                });
                break;
            case NO_CONNECTION_ERROR_SPLASH_DEBUG_ID:
                llGeneric.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                relative_dialog_button.setVisibility(View.VISIBLE);
                btnNo.setVisibility(View.GONE);
                txtMessage.setText(R.string.environment_unavailable);
                button.setOnClickListener(v -> dialog.dismiss());
                break;
            // Uses the error layout, whose try-again button tells the listener and dismisses, and
            // whose close button only dismisses.
            case LOGOUT_ERROR:
                final Activity logoutDialogActivity = this.activity;
                customView = inflater.inflate(R.layout.layout_error_message,
                        null);
                TextView txtValueErrorMessage = customView.findViewById(R.id.dialog_message);
                txtValueErrorMessage.setText(message);
                View dialogTryAgainButton = customView.findViewById(R.id.dialog_button_try_again);
                View dialogCloseButton = customView.findViewById(R.id.btn_close);
                builder.setCustomTitle(customView);
                dialog = builder.create();
                dialogTryAgainButton.setOnClickListener(new OnOneClickListener() {

                    @Override
                    public void onOneClick(View v) {
                        if (logoutDialogActivity.isFinishing()) {
                            return;
                        }
                        dialogViewerListener.onPositiveClick(dialog);
                        dialog.dismiss();
                    }
                });

                dialogCloseButton.setOnClickListener(new OnOneClickListener() {

                    @Override
                    public void onOneClick(View v) {
                        if (logoutDialogActivity.isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                break;

        }
        // The dialog is shown only while the Activity is alive; for a finishing Activity it is
        // built but not shown.
        if (this.activity != null && !this.activity.isFinishing()) {
            final Window window = this.dialog.getWindow();
            final WindowManager.LayoutParams p = window.getAttributes();
            // Width wraps the content instead of the theme's default dialog width.
            p.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            this.dialog.show();
        }
        // A transparent window background leaves only the inflated layout visible.
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Hide the platform title divider, if the theme has one
        int dividerId = dialog.getContext().getResources().getIdentifier("titleDividerTop", "id", "android");
        // If the theme has no such divider the lookup finds nothing, divider is null and nothing
        // changes.
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(this.activity.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Both methods are empty defaults, so an implementation overrides only the clicks it needs.
     */
    public interface DialogViewerListener {
        default void onPositiveClick(AlertDialog myDialog) {
        }

        default void onNegativeClick(AlertDialog myDialog) {
        }
    }

    /**
     * Acts only on a dialog that already exists, so call it after showBasicDialog; before that it
     * does nothing.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null)
            dialog.setOnDismissListener(listener);
    }

    /**
     * False before any dialog has been created.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }
}
