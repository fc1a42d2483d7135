/*
 * Sets a grid view's initial prefetch item count, 20 by default, through its GridLayoutManager; a
 * view with any other layout manager is left unchanged.
 */
package androidx.leanback.widget

fun BaseGridView.setCustomProperties(count: Int = 20) {
    (layoutManager as? GridLayoutManager)?.apply {
        mBaseGridView.setInitialPrefetchItemCount(count)
    }
}
