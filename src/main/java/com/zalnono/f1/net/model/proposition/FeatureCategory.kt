/*
 * Gson model of a titled, styled feature category whose enabled and disabled features are separate
 * Features lists under their own keys.
 */
package com.zalnono.f1.net.model.proposition

import com.google.gson.annotations.SerializedName

data class FeatureCategory(
    @SerializedName("title") val title: String?,
    @SerializedName("subTitle") val subtitle: String?,
    @SerializedName("style") val style: String?,
    @SerializedName("enabledFeatures") val enabledFeatures: Features?,
    @SerializedName("disabledFeatures") val disabledFeatures: Features?
)
