// Stand-in for the Sourcepoint consent library's PMTab: the tab a privacy manager opens on.
package com.sourcepoint.cmplibrary.model

enum class PMTab {
    /**
     * The library also has PURPOSES, VENDORS and FEATURES tabs.
     */
    DEFAULT
}
