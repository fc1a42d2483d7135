/*
 * Item model holding one title string. Two models with equal text compare equal.
 */
package com.zalnono.f1.ui.notifications

data class TitleTextViewModel(val text: String) : ItemViewModel()
