/*
 * Declares the grid item enum with three constants in fixed declared order.
 */
package com.zalnono.f1.model

enum class GridItem {
    L,
    M,
    S
}
