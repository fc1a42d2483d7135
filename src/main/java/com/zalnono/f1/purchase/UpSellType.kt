/*
 * Lists four upsell cases, and here Nothing is an enum constant, not Kotlin's Nothing type.
 */
package com.zalnono.f1.purchase

enum class UpSellType {
    Nothing,
    RegisteredUserPlayAccessContent,
    RegisteredUserPlayProContent,
    UserPlayProContent
}
