/*
 * setItems copies the disclaimers and redraws all rows. Binding first sets the whole joined text
 * on the row's TextView. It then passes each linked part with its uri to
 * WidgetUtil.initClickableLink, tinted with a colour read once when the adapter is built.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.databinding.PropositionLayoutDisclaimersItemBinding
import com.zalnono.f1.net.model.statics.Disclaimer
import com.zalnono.f1.utils.WidgetUtil

/**
 * One row per disclaimer: its texts joined by spaces, each text with a uri made a link.
 */
class DisclaimersAdapter(
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<DisclaimersAdapter.ViewHolder>() {

    private val items = mutableListOf<Disclaimer>()
    private val linkColor = ContextCompat.getColor(layoutInflater.context, R.color.f1_red_color)

    fun setItems(newItems: List<Disclaimer>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PropositionLayoutDisclaimersItemBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val textView: TextView = holder.binding.root
        val texts = items[position].disclaimerText
        // For texts A and B the row reads "A B". Each text is joined as it is, so an empty one
        // still adds a space.
        textView.text = texts.joinToString(" ") { it.text }
        // Parts whose uri or text is empty stay plain text.
        texts.filter { it.uri.isNotEmpty() && it.text.isNotEmpty() }.forEach {
            WidgetUtil.initClickableLink(textView, it.text, it.uri, linkColor)
        }
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: PropositionLayoutDisclaimersItemBinding) : RecyclerView.ViewHolder(binding.root)
}
