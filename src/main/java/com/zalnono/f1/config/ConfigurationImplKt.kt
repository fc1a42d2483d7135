package com.zalnono.f1.config

/**
 * True only when currentEnvironment equals "PROD" exactly, case included.
 */
internal fun Configuration.isProdEnv() = currentEnvironment == Configuration.Environment.PROD.envName
