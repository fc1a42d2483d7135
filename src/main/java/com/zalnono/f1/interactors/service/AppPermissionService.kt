/*
 * Contract for checking and requesting runtime permissions, with results delivered through a
 * callback.
 */
package com.zalnono.f1.interactors.service

interface AppPermissionService: AppService {
    fun hasSelfPermission(permission: PermissionType): Boolean
    fun requestRuntimePermissions(request: PermissionRequest, onResult: (PermissionRequestResult) -> Unit)
}
