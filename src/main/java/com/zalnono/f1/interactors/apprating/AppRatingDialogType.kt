/*
 * Kind of rating dialog to show, with NONE meaning no dialog.
 */
package com.zalnono.f1.interactors.apprating

enum class AppRatingDialogType {
  FULL,
  STAGING,
  NONE
}
