package com.zalnono.f1.config

/**
 * The customer care block of the configuration; no member of it is read by the app.
 */
class CustomerCareLinks
