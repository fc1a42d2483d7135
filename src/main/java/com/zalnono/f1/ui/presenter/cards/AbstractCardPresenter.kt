/*
 * Adapts leanback's untyped Presenter to typed cards. The final overrides build the holder from
 * onCreateView, and on bind and unbind they cast the holder's view to T before calling the typed
 * hooks. Items that aren't a ContentItem are skipped on bind.
 */
package com.zalnono.f1.ui.presenter.cards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.zalnono.f1.model.ContentItem

/**
 * Base of the card presenters: a subclass makes its card view and binds a content item to it.
 * The context is the one the cards are inflated with (the card theme).
 */
abstract class AbstractCardPresenter<T : View>(val context: Context) : Presenter() {

    abstract fun onCreateView(): T

    abstract fun onBindViewHolder(card: ContentItem, cardView: T)

    final override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(onCreateView())

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val card = item as? ContentItem ?: return
        // The unchecked cast holds because every holder here wraps a view made by onCreateView.
        onBindViewHolder(card, viewHolder.view as T)
    }

    /**
     * Does nothing by default; override it to release what binding set up.
     */
    open fun onUnbindViewHolder(cardView: T) = Unit

    @Suppress("UNCHECKED_CAST")
    final override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        onUnbindViewHolder(viewHolder.view as T)
    }
}
