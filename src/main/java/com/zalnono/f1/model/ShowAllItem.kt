/*
 * A Serializable show-all entry; by default it is hidden, untitled, has no URI and uses a
 * vertical-list rail.
 */
package com.zalnono.f1.model

import java.io.Serializable

data class ShowAllItem(
    val shouldShown: Boolean = false,
    val title: String = "",
    val uriToNavigate: String = "",
    val railType: RailType = RailType.VERTICAL_LIST
): Serializable
