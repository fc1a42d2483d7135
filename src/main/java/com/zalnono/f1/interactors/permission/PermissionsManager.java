/*
 * Runs the runtime permission flow for one Activity. It covers storage, phone state and location
 * permissions, and, when a SIM is ready, asks to exempt the app from battery optimizations.
 * processPermissions either sends one batch request (code 13) or walks a denied chain in a fixed
 * order: storage, phone state, location, battery. The chain stops at the first missing item and
 * shows its dialog or request. The activity must pass its permission results for codes 9, 10, 11
 * and 13 to handleRequestPermissionsResult, which continues the chain. Each outcome reaches
 * onPermissionResult as (approved, silent).
 */
package com.zalnono.f1.interactors.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.zalnono.f1.R;
import com.zalnono.f1.utils.PermissionUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class PermissionsManager   {

    /**
     * Sent with request code 9 when the storage dialog's Yes is tapped.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sent together with request code 13 when processAllPermissions finds none of them granted.
     */
    private static String[] PERMISSIONS_ALL = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private static final String PACKAGE_KEY = "package";
    private static final String STATE = " PHONE ";
    private static final String PHONE_STATE = " PHONE ";
    private static final String STORAGE = " STORAGE ";
    private static final String LOCATION = " LOCATION ";

    /**
     * While SHOW_PERMISSIONS_RATIONALE is false, each process method skips the
     * shouldShowRequestPermissionRationale branches and always shows the yes/no dialog.
     * SECOND_CHANCE_FOR_DECLINED_PERMISSIONS only matters when the first flag is true, where it
     * picks the dialog over the settings screen.
     */
    private static final boolean SHOW_PERMISSIONS_RATIONALE = false;
    private static final boolean SECOND_CHANCE_FOR_DECLINED_PERMISSIONS = true;

    private Activity activity;
    /**
     * The first argument is whether the chain is fully approved. The second is the silent flag,
     * which is only non-false when passed in through processPermissions.
     */
    private BiConsumer<Boolean, Boolean> onPermissionResult;

    public PermissionsManager(Activity activity, BiConsumer<Boolean, Boolean> onPermissionResult) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        this.activity = activityWeakReference.get();
        this.onPermissionResult = onPermissionResult;
    }

    /**
     * If permission are denied, this method will ask them
     */
    public void processPermissions(boolean silentProcess) throws Exception {
        // True means either that the batch request was just sent or that all five permissions are
        // held. False means some are held and some are not, so the denied chain runs.
        boolean permissionApproved = processAllPermissions();
        if (!permissionApproved) {
            // Can show a dialog and return false. The final answer then arrives later through
            // handleRequestPermissionsResult.
            permissionApproved = processDeniedPermissions();
        } else {
            // A pending batch request leaves storage ungranted until code 13 arrives.
            permissionApproved = PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // BiConsumer.accept declares Exception, hence the throws clause here and in
        // handleRequestPermissionsResult.
        onPermissionResult.accept(permissionApproved, silentProcess);
    }

    public boolean processDeniedPermissions() {

        // The && stops at the first missing step, so only one dialog appears at a time. For
        // example, with storage held and phone state missing, the phone dialog shows, location is
        // not checked, and the result is false.
        boolean permissionsApproved = processDeniedStoragePermission()
                && processDeniedStatePermission()
                && processDeniedLocationPermission();

        if (permissionsApproved) {
            // The battery step runs only when TelephonyManager reports a ready SIM. Without one,
            // the three granted permissions alone give true.
            if (simCardAvailable()) {
                permissionsApproved = processIgnoreBatteryPermission();
            }
        }

        return permissionsApproved;
    }

    private boolean processAllPermissions() {

        // Because the terms are joined with &&, this is true only when none of the five is held.
        // For example, with storage held and phone state not held, it is false, and the else
        // branch returns false.
        boolean notAllPermissionGranted = !PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                && !PermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !PermissionUtil.checkPermission(activity, Manifest.permission.READ_PHONE_STATE)
                && !PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                && !PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (notAllPermissionGranted) {
            // The request runs asynchronously and its result comes through code 13. Returning true
            // below marks it as pending, and processPermissions then checks storage itself.
            requestPermission(13, PERMISSIONS_ALL);
        } else {
            return PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && PermissionUtil.checkPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    && PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    && PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return true;
    }

    private boolean processStoragePermission() {
        String askPermissionsMessage = String.format("%s" + STORAGE + "%s",
                activity.getString(R.string.ask_perm_first),
                activity.getString(R.string.ask_perm_second));

        return processStoragePermission(askPermissionsMessage);
    }

    private boolean processDeniedStoragePermission() {
        return processStoragePermission(activity.getString(R.string.denied_perm_storage));
    }

    /**
     * Returns true only when both storage permissions are held. Otherwise it shows UI and returns
     * false, and the chain resumes in handleRequestPermissionsResult with code 9.
     */
    private boolean processStoragePermission(String message) {

        if (PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }

        // Either permission needing a rationale is enough here, whereas the location check needs
        // both.
        boolean showReadStoragePermissionsRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        if(SHOW_PERMISSIONS_RATIONALE) {
            if (showReadStoragePermissionsRationale) {
                if (SECOND_CHANCE_FOR_DECLINED_PERMISSIONS) {
                    showPermissionRationale(message,
                            (dialog, which) -> requestPermission(9, PERMISSIONS_STORAGE),
                            (dialog, which) -> activity.finish());
                } else {
                    showSettingsAction(STORAGE);
                }
            } else {
                requestPermission(9, PERMISSIONS_STORAGE);
            }
        } else {
           // Yes requests both storage permissions with code 9. No finishes the activity.
           showPermissionRationale(message,
                   (dialog, which) -> requestPermission(9, PERMISSIONS_STORAGE),
                   (dialog, which) -> activity.finish());
        }

        return false;
    }

    private boolean processStatePermission() {
        String askPermissionsMessage = String.format("%s" + STORAGE + "%s",
                activity.getString(R.string.ask_perm_first),
                activity.getString(R.string.ask_perm_second));
        return processStatePermission(askPermissionsMessage);
    }

    private boolean processDeniedStatePermission() {
        return processStatePermission(activity.getString(R.string.denied_perm_phone));
    }

    /**
     * Phone state is a single permission, requested with code 10. Its No button finishes the
     * activity.
     */
    private boolean processStatePermission(String message) {
        if (PermissionUtil.checkPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            return true;
        }

        boolean showReadPhoneStatePermissionsRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE);

        if(SHOW_PERMISSIONS_RATIONALE) {
            if (showReadPhoneStatePermissionsRationale) {
                if (SECOND_CHANCE_FOR_DECLINED_PERMISSIONS) {
                    showPermissionRationale(message,
                            (dialog, which) -> requestPermission(10, Manifest.permission.READ_PHONE_STATE),
                            (dialog, which) -> activity.finish());
                } else {
                    showSettingsAction(STATE);
                }
            } else {
                requestPermission(10, Manifest.permission.READ_PHONE_STATE);
            }
        } else {
            showPermissionRationale(message,
                    (dialog, which) -> requestPermission(10, Manifest.permission.READ_PHONE_STATE),
                    (dialog, which) -> activity.finish());
        }

        return false;
    }

    private boolean processLocationPermission() {
        String askPermissionsMessage = String.format("%s" + STORAGE + "%s",
                activity.getString(R.string.ask_perm_first),
                activity.getString(R.string.ask_perm_second));

        return processLocationPermission(askPermissionsMessage);
    }

    private boolean processDeniedLocationPermission() {
        return processLocationPermission(activity.getString(R.string.denied_perm_location));
    }

    /**
     * Fine and coarse location must both be held. Yes requests them with code 11.
     */
    private boolean processLocationPermission(String message) {

        if (PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return true;
        }

        boolean showLocationPermissionRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION);

        if(SHOW_PERMISSIONS_RATIONALE) {
            if (showLocationPermissionRationale) {
                if (SECOND_CHANCE_FOR_DECLINED_PERMISSIONS) {
                    showPermissionRationale(message,
                            (dialog, which) -> requestPermission(11,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION),
                            null);
                } else {
                    showSettingsAction(LOCATION);
                }
            } else {
                requestPermission(11,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        } else {
            // The negative listener is null, so No only closes the dialog.
            // processDeniedPermissions then returns false without finishing the activity.
            showPermissionRationale(message,
                    (dialog, which) -> requestPermission(11,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION),
                    null);
        }

        return false;
    }

    /**
     * Returns true if the app is already exempt. Otherwise it opens the system request screen with
     * code 12 and returns false. That screen reports through onActivityResult, not through
     * handleRequestPermissionsResult.
     */
    private boolean processIgnoreBatteryPermission(){
        if(isIgnoringBatteryOptimizations()) {
            return true;
        }
        requestIgnoreBatteryPermission();
        return false;
    }

    private void onRequestIgnoreBatteryOptimizationsClick(DialogInterface dialog, int which) {
        requestIgnoreBatteryPermission();
    }

    private void onFinishActivityClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    /**
     * Codes used here: 9 storage, 10 phone state, 11 location, 13 the batch.
     * handleRequestPermissionsResult branches on these values.
     */
    private void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }


    private void showPermissionRationale(String message, DialogInterface.OnClickListener positiveClick,
                                         DialogInterface.OnClickListener negativeClick) {

        // Not cancelable, so back press or an outside touch cannot dismiss it without a choice. A
        // null listener still closes the dialog when its button is tapped.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.yes, positiveClick)
                .setNegativeButton(R.string.no, negativeClick)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Yes opens this app's system details screen, found by package name, and finishes the
     * activity. No only finishes it. It is reached only when SHOW_PERMISSIONS_RATIONALE is true
     * and SECOND_CHANCE_FOR_DECLINED_PERMISSIONS is false, so never with the current constants.
     */
    private void showSettingsAction(String permission) {

        new AlertDialog.Builder(activity)
                .setMessage(String.format("%s%s%s", activity.getString(R.string.denied_perm_first),
                        permission,
                        activity.getString(R.string.denied_perm_second)))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    activity.finish();
                })
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private boolean isIgnoringBatteryOptimizations() {
        String packageName = activity.getPackageName();
        // PowerManager reports whether this package is on the battery optimization exemption list.
        PowerManager powerManager = (PowerManager) activity.getSystemService(Activity.POWER_SERVICE);
        if(powerManager.isIgnoringBatteryOptimizations(packageName)) {
            return true;
        }
        return false;
    }

    private boolean simCardAvailable() {
        // Any exception from the telephony lookup is logged and treated as no SIM, so the battery
        // step is skipped and callers report true.
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public void showBatteryOptimizationSettings() {

        // Opens the list of all apps' battery optimization settings, only when a SIM is ready.
        // Otherwise it does nothing.
        if(!simCardAvailable()) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        activity.startActivity(intent);

    }

    private void requestIgnoreBatteryPermission() {

        try {
            Intent intent = new Intent();
            String packageName = activity.getPackageName();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The request screen needs a package: URI naming this app. Failure to start it is
            // logged, and the caller still returns false.
            intent.setData(Uri.parse("package:" + packageName));
            activity.startActivityForResult(intent, 12);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Codes other than 9, 10, 11 and 13 are ignored. Every branch that reports passes false as the
     * silent flag.
     */
    public void handleRequestPermissionsResult(int requestCode, int[] grantResults) throws Exception{
        if (requestCode == 13) {
                // When the batch passes PermissionUtil.verifyPermissions, the battery step follows
                // directly. Otherwise the denied chain shows the dialog for the first missing
                // permission.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    // The result of this Completable is not waited for, and the battery step below
                    // runs without it.
                    checkDeviceIdWhenPermissionGranted()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                            }, Timber::e);
                    if (simCardAvailable()) {
                        boolean permissionApproved = processIgnoreBatteryPermission();
                        onPermissionResult.accept(permissionApproved, false);
                    } else {
                        onPermissionResult.accept(true, false);
                    }
                } else {
                    boolean permissionApproved = processDeniedPermissions();
                    onPermissionResult.accept(permissionApproved, false);
                }
        } else if (requestCode == 9) {
            // After a storage grant the chain starts again from storage, which now passes, and
            // moves on to phone state. A refusal finishes the activity.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                boolean permissionApproved = processDeniedPermissions();
                onPermissionResult.accept(permissionApproved, false);
            } else {
                activity.finish();
            }
        } else if (requestCode == 10) {
            // After a phone state grant the chain starts again. Storage and phone state now pass,
            // so the next step is location.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                this.checkDeviceIdWhenPermissionGranted()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                        }, Timber::e);

                boolean permissionApproved = processDeniedPermissions();
                onPermissionResult.accept(permissionApproved, false);
            } else {
                activity.finish();
            }
        } else if (requestCode == 11) {
            // Location is last in the chain, so a grant goes straight to the battery step without
            // checking storage or phone state again.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                if (simCardAvailable()) {
                    boolean permissionApproved = processIgnoreBatteryPermission();
                    onPermissionResult.accept(permissionApproved, false);
                } else {
                    onPermissionResult.accept(true, false);
                }
            } else {
                activity.finish();
            }
        }
    }

    // Completes right away; no device check is done here.
    private Completable checkDeviceIdWhenPermissionGranted() {
        return Completable.create(emitter -> {
            try {
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

}
