/*
 * Wraps a MyList value, which defaults to a new default MyList so it is never null.
 */
package com.zalnono.f1.net.model.content

data class Selections(
    val myList: MyList = MyList()
)
