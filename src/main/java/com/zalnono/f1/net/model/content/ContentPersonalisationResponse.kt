/*
 * Response wrapper whose items alias the inherited result map, null whenever result is.
 */
package com.zalnono.f1.net.model.content

import com.zalnono.f1.net.model.BaseResponse

class ContentPersonalisationResponse: BaseResponse<ContentItemPersonalisationMap>() {
    val items: ContentItemPersonalisationMap? get() = result
}
