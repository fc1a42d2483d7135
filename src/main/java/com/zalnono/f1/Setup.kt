/*
 * Logging hook with an empty default; BaseApplication calls it first in attachBaseContext.
 */
package com.zalnono.f1

interface Setup {
	fun initTimberLogging() {}
}
