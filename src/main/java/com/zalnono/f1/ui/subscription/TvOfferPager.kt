package com.zalnono.f1.ui.subscription

/**
 * Large multiplier lets the pager scroll far in either direction.
 */
private const val PAGE_MULTIPLIER = 10_000_000
