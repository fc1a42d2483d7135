/*
 * Supplies the rating dialog type to show at query time.
 */
package com.zalnono.f1.interactors.apprating

interface AppRatingDialogTypeProvider {
  fun getAppRatingDialog(): AppRatingDialogType
}
