/*
 * Lists three destinations: review, registration and Google sign-in.
 */
package com.zalnono.f1.ui.proposition

enum class Destination {
    REVIEW,
    REGISTRATION,
    GOOGLE_SIGN_IN }
