/*
 * Stack of drawer menu items whose pop and peek return null when empty instead of throwing
 * EmptyStackException.
 */
package com.zalnono.f1.ui.menu

import java.util.Stack

class MenuStack : Stack<DrawerMenuItem>() {
    override fun pop(): DrawerMenuItem? {
        return if (size > 0) super.pop() else null
    }

    override fun peek(): DrawerMenuItem? {
        return if (isEmpty()) null else super.peek()
    }
}
