/*
 * Holds a named constant for HTTP status 451 so callers need not compare against the bare number.
 */
package com.zalnono.f1.net.api

const val HTTP_UNAVAILABLE_FOR_LEGAL_REASONS = 451
