/*
 * Settings card whose layout is inflated from a generated binding directly into this
 * FocusableCardView and exposed through four accessors that the settings presenter fills in.
 */
package com.zalnono.f1.ui.presenter.cards.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.SettingsCardViewBinding
import com.zalnono.f1.ui.presenter.cards.FocusableCardView

class SettingsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.DefaultCardTheme,
) :
    FocusableCardView(context, attrs, defStyleAttr) {
    private val binding = SettingsCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Mirrors focus into the selected state so selected-state resources in the layout follow
        // D-pad focus.
        setOnFocusChangeListener { _, hasFocus -> isSelected = hasFocus }
    }

    val image: ImageView get() = binding.cardImage
    val title: TextView get() = binding.cardTitle
    val value: TextView get() = binding.cardValue
    val container: View get() = binding.root

}
