/*
 * Abstract application type that TvApplication extends; it adds nothing to BaseApplication.
 */
package com.zalnono.f1

abstract class Application : BaseApplication()
