/*
 * Gson model holding marketing content fragments; it is null when the JSON key is absent.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class MarketingContent(

		@SerializedName("contentFragments")
		val contentFragments: com.zalnono.f1.net.model.proposition.ContentFragments?
)
