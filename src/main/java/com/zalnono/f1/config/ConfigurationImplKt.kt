package com.zalnono.f1.config

/**
 * True only when currentEnvironment equals "PROD" exactly, case included.
 */
internal fun Configuration.isProdEnv() = currentEnvironment == Configuration.Environment.PROD.envName

/**
 * True when the app version is below the kill-switch minimum, so the update cannot be skipped.
 */
val Configuration.isForceUpgrade: Boolean
    get() = upgradeStatus == UpgradeStatus.FORCE_UPGRADE
