/*
 * Base RecyclerView holder for channel-list rows. It holds selection constants, plus colours and
 * fonts resolved once from the item view's context. It also keeps the index, selection type and
 * candidate flag of the last bind. Subclasses call isNoChanges at the start of bind to skip
 * redundant work and setupAnimation at the end, which records the candidate flag itself.
 */
package com.zalnono.f1.ui.player

import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.tv.R

abstract class Holder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Initial value of index and selectionType, so the first bind is skipped only if it passes
         * -1 for both with candidate false.
         */
        const val UNDEFINED = -1
        const val ACTIVE = 0
        const val POINTED = 1
        const val ORDINARY = 2
        const val DISABLED = 3
    }

    val whiteColor = ContextCompat.getColor(itemView.context, R.color.f1_white_plain_color)
    val blackColor = ContextCompat.getColor(itemView.context, R.color.f1_black_color)
    val greyColor = ContextCompat.getColor(itemView.context, R.color.f1_grey_deep_color)
    /**
     * silverColor and fontTitilliumWebBold resolve from com.zalnono.f1.R, the others from the tv
     * module's R.
     */
    val silverColor = ContextCompat.getColor(itemView.context, com.zalnono.f1.R.color.f1_silver_color)

    var fontTitilliumWebBold: Typeface? = ResourcesCompat.getFont(itemView.context, com.zalnono.f1.R.font.titillium_web_bold)
    var fontTitilliumWebSemiBold: Typeface? = ResourcesCompat.getFont(itemView.context, R.font.titillium_web_semi_bold)

    var index: Int = UNDEFINED
    var selectionType: Int = UNDEFINED
    /**
     * Private and written only by setupAnimation, so isNoChanges compares against the flag from
     * the last setupAnimation call.
     */
    private var candidate: Boolean = false

    abstract fun bind(channel: ChannelInfo, index: Int = 0, selectionType: Int = UNDEFINED,
                      candidate: Boolean = false, teamRadioActive: Boolean = false)

    fun isNoChanges(index: Int, selectionType: Int, candidate: Boolean): Boolean =
        this.index == index && this.selectionType == selectionType && this.candidate == candidate

    fun setupAnimation(candidate: Boolean, layout: View) {
        // Returning when unchanged keeps a running infinite fade from restarting on every bind.
        if (this.candidate == candidate) return

        if (candidate) {
            layout.startAnimation(AnimationFactory.fadeInFadeOutInfinite())
        } else {
            // Stopping the fade and setting alpha to 1 leaves the row fully opaque once it is no
            // longer a candidate.
            layout.clearAnimation()
            layout.alpha = 1f
        }

        this.candidate = candidate
    }
}
