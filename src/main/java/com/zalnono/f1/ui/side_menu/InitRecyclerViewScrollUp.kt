/*
 * Function object that passes a position to the layout manager's adjustRecyclerViewScrollUp
 * extension, so it can serve as an (Int) -> Unit scroll callback.
 */
package com.zalnono.f1.ui.side_menu

import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.ui.adjustRecyclerViewScrollUp

class InitRecyclerViewScrollUp(private val layoutManager: LinearLayoutManager) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        layoutManager.adjustRecyclerViewScrollUp(position)
    }
}
