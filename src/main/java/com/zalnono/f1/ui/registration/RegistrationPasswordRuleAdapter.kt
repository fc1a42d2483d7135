/*
 * Shows one RecyclerView row per password rule. Both the row text and its leading icon are
 * coloured red when the rule is violated and deep grey otherwise. The label comes from the
 * dictionary by the rule's key. rules is a public var, and assigning it does not itself notify the
 * adapter of changes.
 */
package com.zalnono.f1.ui.registration

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ItemRegistrationPasswordValidationRuleBinding
import com.zalnono.f1.dictionary.DictionaryRepo

class RegistrationPasswordRuleAdapter @JvmOverloads constructor(
    private val dictionary: DictionaryRepo,
    var rules: List<RegistrationPasswordRule> = listOf(),
) : RecyclerView.Adapter<RegistrationPasswordRuleAdapter.ViewHolder>() {

    class ViewHolder(internal val binding: ItemRegistrationPasswordValidationRuleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = rules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRegistrationPasswordValidationRuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = rules[position]
        val hasViolated = item.violated
        with (holder.binding.passwordRuleText) {
            val context = this.context
            val colorId = if (hasViolated) getColor(context, R.color.f1_red_color)
            else getColor(context, R.color.f1_grey_deep_color)
            setTextColor(colorId)
            // The start slot of the text view's relative compound drawables must hold an icon,
            // because a null there fails the non-null Drawable assignment.
            val drawable: Drawable = compoundDrawablesRelative[0]
            val drawableColorId = if (hasViolated) R.color.f1_red_color
            else R.color.f1_grey_deep_color
            // SRC_IN mode replaces the icon's colour with the tint while keeping its shape from the
            // drawable.
            drawable.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        drawableColorId
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            // Puts the tinted icon back in the start slot and sets the other three slots to null.
            setCompoundDrawablesRelative(drawable, null, null, null)
            text = dictionary.getText(item.dictionaryKey, item.dictionaryKey)
        }
    }

    /**
     * Resolves a colour resource to a colour int for the text colour, while the icon tint calls
     * ContextCompat directly.
     */
    private fun getColor(context: Context, colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }
}
