/*
 * Holds the ordered list of permissions that one runtime request asks for.
 */
package com.zalnono.f1.interactors.service

data class PermissionRequest(
    val permissions: List<Permission>
)
