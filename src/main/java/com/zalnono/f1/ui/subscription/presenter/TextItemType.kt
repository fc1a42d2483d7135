/*
 * Kinds a TextItem can be tagged with, such as category, tick or accordion.
 */
package com.zalnono.f1.ui.subscription.presenter

enum class TextItemType {
    NONE, CATEGORY, TICK, X, CIRCLE, ACCORDION
}
