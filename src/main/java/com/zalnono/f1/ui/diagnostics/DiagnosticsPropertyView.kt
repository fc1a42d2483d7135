/*
 * Shows a property name and value in one row. The layout is inflated into the view itself at
 * construction, and each setter stores its string and copies it to the matching text view.
 */
package com.zalnono.f1.ui.diagnostics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalnono.f1.databinding.ViewDiagnosticsPropertyBinding

class DiagnosticsPropertyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding =
        ViewDiagnosticsPropertyBinding.inflate(LayoutInflater.from(context), this, true)

    var propertyName: String = ""
        set(value) {
            field = value
            // A name of "Bitrate" is shown as "Bitrate:", while the stored field keeps no colon.
            binding.propertyName.text = "$value:"
        }

    var propertyValue: String = ""
        set(value) {
            field = value
            binding.propertyValue.text = value
        }
}
