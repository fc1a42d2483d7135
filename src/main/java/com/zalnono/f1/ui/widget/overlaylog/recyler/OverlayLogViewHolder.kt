/*
 * Binds one row and copies the parent recycler's touch flag and handler into the row's container,
 * so rows pass on touches the same way the list does. The values are read once at attachment; when
 * binding happens before the view is attached, a self-removing attach listener applies them later.
 */
package com.zalnono.f1.ui.widget.overlaylog.recyler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.databinding.ViewOverlayLogItemBinding

internal class OverlayLogViewHolder(internal val binding: ViewOverlayLogItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: OverlayLogViewModel) {
        binding.bind(vm)
        if (itemView.isAttachedToWindow) {
            // Assumes the parent is an OverlayLogRecycler; any other parent makes this cast throw
            // ClassCastException.
            val recyclerThatIsNotTouchEnabled = (itemView.parent as OverlayLogRecycler)
            binding.root.isTouchEnabled = recyclerThatIsNotTouchEnabled.isTouchEnabled
            binding.root.touchEventHandler = recyclerThatIsNotTouchEnabled.touchEventHandler
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removed at once so this listener applies the settings a single time.
                    itemView.removeOnAttachStateChangeListener(this)
                    val recyclerThatIsNotTouchEnabled = (itemView.parent as OverlayLogRecycler)
                    binding.root.isTouchEnabled = recyclerThatIsNotTouchEnabled.isTouchEnabled
                    binding.root.touchEventHandler = recyclerThatIsNotTouchEnabled.touchEventHandler
                }

                override fun onViewDetachedFromWindow(view: View) {
                }
            })
        }
    }
}
