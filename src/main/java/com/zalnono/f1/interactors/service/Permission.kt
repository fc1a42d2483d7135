/*
 * Pairs a permission type with a flag for asking again after a rationale; by default the
 * permission is asked again.
 */
package com.zalnono.f1.interactors.service

/**
 * One permission of a request; it is also the key of its answer in the request result.
 * isAskedAgainAfterRationale tells whether the user is asked again once the system says a
 * rationale is due (after an earlier denial); when false such a permission counts as denied.
 */
data class Permission(
    val permissionType: PermissionType,
    val isAskedAgainAfterRationale: Boolean = true
) {
    /**
     * Returns the flag unchanged, under the name that callers query.
     */
    fun requestWithRationale(): Boolean = isAskedAgainAfterRationale
}
