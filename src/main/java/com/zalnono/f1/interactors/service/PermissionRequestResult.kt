/*
 * Result of a permission request: overall success plus per-permission grant outcomes.
 */
package com.zalnono.f1.interactors.service

data class PermissionRequestResult(
    val isSuccess: Boolean,
    val permissionsGranted: Map<Permission, Boolean>
)
