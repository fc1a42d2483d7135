/*
 * Shows recommended content items in a horizontal rail on the video page. The RailContentAdapter
 * is built with the holder, and init wires it into the RecyclerView with spacing and a horizontal
 * layout manager. After that, bind can be called repeatedly to apply a new title, visibility and
 * item list.
 */
package com.zalnono.f1.ui.details

import android.content.res.Resources
import android.view.LayoutInflater
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.databinding.RecommendationsLayoutBinding
import com.zalnono.f1.mobile.R
import com.zalnono.f1.model.RailInfo
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.browse.adapter.RailContentAdapter
import com.zalnono.f1.ui.browse.decoration.LinearHorizontalSpacing
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.widget.findParentColumnLayout
import com.zalnono.f1.utils.toVisibleOrGone

class VideoPageRecommendationsViewHolder(
    private val binding: RecommendationsLayoutBinding,
    itemClickListener: ContentItemClickListener
) {
    private val resources: Resources = binding.root.resources

    private val railAdapter = RailContentAdapter(
        binding.root.context,
        LayoutInflater.from(binding.root.context),
        itemClickListener,
        RailInfo.from(RailType.HORIZONTAL_LIST)
    ) {
        // This is passed as a lambda, so the parent column layout is looked up from the root view
        // each time the adapter calls it.
        binding.root.findParentColumnLayout()
    }

    init {
        // Kotlin runs initialisers in declaration order, so resources and railAdapter are already
        // set here. Moving this block above them would hand setupRecycler an unset adapter.
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.recommendationsList.run {
            setHasFixedSize(true)
            adapter = railAdapter
            addItemDecoration(
                LinearHorizontalSpacing(
                    resources.getDimensionPixelOffset(R.dimen.rail_edge_offset),
                    resources.getDimensionPixelOffset(R.dimen.rail_horizontal_divider_size)
                )
            )
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                initialPrefetchItemCount = 5
                recycleChildrenOnDetach = true
            }
            itemAnimator = DefaultItemAnimator()
        }
    }

    fun bind(viewModel: VideoPageRecommendationsViewModel) {
        binding.root.visibility = viewModel.isVisible.toVisibleOrGone()
        binding.railTitle.setText(viewModel.railTitle)
        railAdapter.setItems(viewModel.items)
        // The analytics title always comes from the fixed up-next string, not from
        // viewModel.railTitle, and the count tracks the items just set.
        railAdapter.setAnalyticsParams(
            resources.getString(R.string.up_next_rail_title),
            1,
            viewModel.items.size
        )
    }
}
