/*
 * Kinds of permission; push notification is currently the only one.
 */
package com.zalnono.f1.interactors.service

enum class PermissionType {
    PushNotification
}
