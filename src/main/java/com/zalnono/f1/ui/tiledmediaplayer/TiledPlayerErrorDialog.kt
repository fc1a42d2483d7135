/*
 * Builds the TV error dialog for a player error view model, or returns nothing when the model is
 * not an error-code dialog.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import androidx.appcompat.app.AppCompatActivity

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.PlayerErrorViewModel

import timber.log.Timber

class TiledPlayerErrorDialog(private val activity: AppCompatActivity) {

    fun create(
        viewModel: PlayerErrorViewModel?,
        dictionary: DictionaryRepo,
        onCancelled: () -> Unit,
    ): TvDialog? {
        // Null and every other view model variant fall to the else branch, which logs and returns
        // null, so callers must handle the case of no dialog.
        when (viewModel) {
            is PlayerErrorViewModel.ErrorCodeDialog -> {
                val builder = TvDialog.Builder(activity)
                with(builder) {
                    setIsSingleButtonDialog(true)
                    setTitle(viewModel.title)
                    setMessage(viewModel.message)
                    setErrorCode(viewModel.errorCode)
                    setPrimaryActionLabel(viewModel.ctaLabel)
                    setActionInFocus(TvDialog.Action.PRIMARY)
                    // Confirming and dismissing both go through viewModel.onDismiss; only the
                    // secondary action calls onCancelled.
                    setPrimaryAction { viewModel.onDismiss() }
                    setSecondaryAction { onCancelled() }
                    setDismissAction { viewModel.onDismiss() }
                }
                return builder.build()
            }
            else -> {
                Timber.w("Unknown error: $viewModel")
                return null
            }
        }
    }
}
