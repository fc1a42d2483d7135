/*
 * Binds a text row that copies a value to the clipboard when tapped. The displayed text and the
 * copied value are separate fields, so the row can show one string and copy another.
 */
package com.zalnono.f1.ui.notifications

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.TextView
import android.widget.Toast

internal class ClipBoardTextHolder(
    private val textView: TextView
) : ItemHolder<ClipBoardTextViewModel>(textView) {

    override fun bind(vm: ClipBoardTextViewModel) {
        textView.apply {
            text = vm.text
            setOnClickListener {
                // Because of the as? cast, if no ClipboardManager comes back, nothing is copied
                // and onCopiedToClipBoard is not called.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.run {
                    setPrimaryClip(ClipData.newPlainText(vm.clipLabel, vm.valueToCopy))

                    // The toast appears only up to API 32 (S_V2), since Android 13 and later show
                    // their own system confirmation of a copy.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        Toast.makeText(textView.context, vm.toastText, Toast.LENGTH_LONG).show()
                    }
                    vm.onCopiedToClipBoard(vm.valueToCopy)
                }
            }
        }
    }
}
