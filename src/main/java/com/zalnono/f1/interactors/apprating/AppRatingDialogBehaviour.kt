/*
 * Per-session rule that decides whether playback earned a rating dialog.
 */
package com.zalnono.f1.interactors.apprating

interface AppRatingDialogBehaviour : AppRatingEventConsumer {
  fun isAppRatingDialogRequired(): Boolean
}
