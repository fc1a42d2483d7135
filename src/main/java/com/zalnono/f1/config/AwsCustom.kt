package com.zalnono.f1.config

/**
 * The AWS_CUSTOM block of the configuration; no member of it is read by the app.
 */
class AwsCustom
