/*
 * Shows the password rules on the TV registration screen as a list, one row per rule. Each row's
 * text and start icon turn red when the rule is violated and deep grey otherwise. Counting and
 * binding both read the public mutable `rules` list directly, so after it is replaced,
 * RecyclerView refreshes rows only once it is notified.
 */
package com.zalnono.f1.ui.registration

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvItemRegistrationPasswordValidationRuleBinding
import com.zalnono.f1.ui.fonts.FontProvider

class TvRegistrationPasswordRuleAdapter(
    private val dictionary: DictionaryRepo,
    val fontProvider: FontProvider,
    var rules: List<RegistrationPasswordRule> = listOf()
) : RecyclerView.Adapter<TvRegistrationPasswordRuleAdapter.ViewHolder>() {

    class ViewHolder(internal val binding: TvItemRegistrationPasswordValidationRuleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = rules.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            TvItemRegistrationPasswordValidationRuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {

                // The font is set once at inflation rather than on each bind, because it does not
                // vary by rule.
                passwordRuleText.typeface = fontProvider.titilliumWebSemiBold
            }
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // `position` indexes the current `rules` list, so it must stay below `rules.size`.
        val rule = rules[position]

        // Text colour and icon tint both follow the rule's violation state
        val violationState = when(rule.violated) {
            true -> {
                R.color.f1_red_color to R.color.f1_red_color
            }
            else -> {
                R.color.f1_grey_deep_color to R.color.f1_grey_deep_color
            }
        }

        holder.binding.passwordRuleText.apply {
            val context = holder.binding.passwordRuleText.context

            setTextColor(ContextCompat.getColor(context, violationState.first))

            // Element 0 is the start drawable from the layout. `SRC_IN` keeps only the drawable's
            // shape and fills it with the colour, and the drawable is then set back as the sole
            // compound drawable.
            compoundDrawablesRelative[0].apply {
                colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, violationState.second),
                    PorterDuff.Mode.SRC_IN
                )
            }.let {
                setCompoundDrawablesRelative(it, null, null, null)
            }

            // The key is also the default text, so a rule with no dictionary entry shows its raw
            // key.
            text = dictionary.getText(rule.dictionaryKey, rule.dictionaryKey)
        }
    }
}
