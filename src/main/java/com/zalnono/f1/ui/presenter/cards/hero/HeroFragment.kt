package com.zalnono.f1.ui.presenter.cards.hero

/**
 * Argument keys; they must stay stable between writing and reading the arguments.
 */
private const val ARG_IS_FIRST = "isfirst"
private const val ARG_ITEM = "heroarg"
