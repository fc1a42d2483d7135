/*
 * Sealed root type for the notification list item models that the holders bind.
 */
package com.zalnono.f1.ui.notifications

sealed class ItemViewModel
