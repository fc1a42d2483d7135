/*
 * Holds a precompiled regex that lazily captures a quoted ASSOC-LANGUAGE attribute value.
 */
package com.bitmovin.player.core.hls

import java.util.regex.Pattern

internal object HlsPatterns {
    val assocLanguagePattern: Pattern = Pattern.compile("ASSOC-LANGUAGE=\"(.+?)\"")
}
