/*
 * Lists the CDN override choices, which are OFF and three named CDN providers.
 */
package com.zalnono.f1.repository

enum class CdnOverride{
    OFF,
    AKAMAI,
    CLOUDFRONT,
    FASTLY
}
