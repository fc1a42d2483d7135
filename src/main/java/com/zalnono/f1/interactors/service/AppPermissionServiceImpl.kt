/*
 * Runs runtime permission checks and requests through a registered AppCompatActivity.
 * registerPermissionHostActivity must run first: it stores the activity and creates a launcher
 * whose callback forwards each dialog answer to resultListener. requestRuntimePermissions then
 * walks the requested permissions in order inside the coroutine scope, suspending on each dialog
 * until that listener resumes it. It hands onResult a map of every permission to whether it ended
 * up granted. A lifecycle observer closes the scope on pause and drops the activity and launcher
 * on destroy.
 */
package com.zalnono.f1.interactors.service

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import timber.log.Timber

class AppPermissionServiceImpl : AppPermissionService, PermissionDelegate {

    /**
     * Set for the length of one dialog by askPermissionFromUser; the launcher callback passes the
     * user's answer through it, and it is cleared once a whole request finishes.
     */
    private var resultListener: ((Boolean) -> Unit)? = null
    private var requestLauncher: ActivityResultLauncher<String>? = null
    private var activity: AppCompatActivity? = null
    private var scope = ClosableCoroutineScope()

    override fun registerPermissionHostActivity(activity: AppCompatActivity) {
        // Activity result launchers must be registered before the activity reaches STARTED, so a
        // later call throws IllegalStateException here.
        if(activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            error("'${PermissionDelegate::class.java.name}.registerPermissionHostActivity' has to be called before the Activity is started.")

        requestLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            resultListener?.invoke(it)
        }

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                scope.close()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Clears state only if the destroyed activity is still the registered one, so a
                // host registered since then keeps its launcher.
                if(activity == this@AppPermissionServiceImpl.activity) {
                    this@AppPermissionServiceImpl.requestLauncher = null
                    this@AppPermissionServiceImpl.activity = null
                }
            }
        })
        this.activity = activity
    }

    /**
     * Permission types with no runtime permission on this device, such as PushNotification below
     * API 33, count as granted.
     */
    override fun hasSelfPermission(permission: PermissionType): Boolean =
        permission.toRuntimePermission()?.let { runtimePermission ->
            activity?.let {
                ContextCompat.checkSelfPermission(it, runtimePermission) == PackageManager.PERMISSION_GRANTED
            }
        } ?: true

    override fun requestRuntimePermissions(request: PermissionRequest, onResult: (PermissionRequestResult) -> Unit) {
        scope.safely( block = {
            val deniedPermissions = requestPermissions( request.permissions, askPermissionFromUser )
            resultListener = null
            onResult( PermissionRequestResult( true, deniedPermissions ) )
        }, onError = {
            Timber.e( "Permission request failed with: $it" )
            onResult( PermissionRequestResult( false, emptyMap() ) )
        } )
    }

    // Launches the system permission dialog and suspends until the user answers.
    private val askPermissionFromUser: suspend (String) -> Boolean = { runtimePermission ->
        suspendCoroutine { continuation ->
            resultListener = { granted -> continuation.resume(granted) }
            requestLauncher?.launch(runtimePermission)
        }
    }

    /**
     * Handles the first permission, recurses on the rest and then puts the first one's result into
     * the map the recursion returns, so dialogs appear in list order and an empty list yields an
     * empty map.
     */
    private suspend fun requestPermissions( permissions: List<Permission>, askPermission: suspend ( String ) -> Boolean ) : MutableMap<Permission, Boolean> {
        val activity = activity
            ?: error( "Please call `registerPermissionHostActivity` before calling `requestRuntimePermissions`." )
        val permission = permissions.firstOrNull()
        return if( permission != null ) {
            when( val runtimePermission = permission.permissionType.toRuntimePermission() ) {
                null -> {
                    requestPermissions( permissions.takeLast( permissions.size - 1 ), askPermission ).also {
                        it[permission] = true
                    }
                }
                else -> {
                    // Already granted gives true with no dialog; if no rationale is due the user
                    // is asked; if a rationale is due, the user is asked only when
                    // requestWithRationale() returns true, otherwise the permission counts as
                    // denied.
                    val granted = when {
                        ContextCompat.checkSelfPermission( activity, runtimePermission ) == PackageManager.PERMISSION_GRANTED ->
                            true
                        !ActivityCompat.shouldShowRequestPermissionRationale( activity, runtimePermission ) ->
                            askPermission( runtimePermission )
                        permission.requestWithRationale() ->
                            askPermission( runtimePermission )
                        else -> false
                    }
                    requestPermissions( permissions.takeLast( permissions.size - 1 ), askPermission ).also {
                        it[permission] = granted
                    }
                }
            }
        } else {
            mutableMapOf<Permission, Boolean>()
        }
    }

    /**
     * Example: PushNotification maps to POST_NOTIFICATIONS on API 33 and above and to null below,
     * where requestPermissions records it as true without asking.
     */
    private fun PermissionType.toRuntimePermission() = when(this) {
        PermissionType.PushNotification ->
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else null
    }
}
