/*
 * Holds the disclaimer item binding so that a RecyclerView adapter can reach that row's views.
 */
package com.zalnono.f1.ui.proposition.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.mobile.databinding.PropositionAtomFullDisclaimerItemBinding

class DisclaimerViewHolder(
    val binding: PropositionAtomFullDisclaimerItemBinding
) : RecyclerView.ViewHolder(binding.root)
