/*
 * Holds one menu response. Every field has a default, so the class can be built with no arguments.
 */
package com.zalnono.f1.net.model.menu

data class MenuResponse(
    var resultCode: String = "",
    var message: String = "",
    var errorDescription: String = "",
    var resultObj: MenuResultObject = MenuResultObject(),
    var systemTime: Long = 0,
    var source: String = ""
)
