package com.zalnono.f1.interactors.service

/**
 * One permission of a request; it is also the key of its answer in the request result.
 */
data class Permission(val permissionType: PermissionType)
