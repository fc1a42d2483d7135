/*
 * Function object that passes a position to the layout manager's adjustRecyclerViewScrollDown
 * extension, matching the (Int) -> Unit type of SubMenuAdapter's onMoveDown.
 */
package com.zalnono.f1.ui.side_menu

import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.ui.adjustRecyclerViewScrollDown

class InitSubMenuScrollDown(private val layoutManager: LinearLayoutManager) : (Int) -> Unit {
    override fun invoke(position: Int) {
        layoutManager.adjustRecyclerViewScrollDown(position)
    }
}
