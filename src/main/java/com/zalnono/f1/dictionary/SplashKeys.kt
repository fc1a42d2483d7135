package com.zalnono.f1.dictionary

object SplashKeys {
    const val LOGO_COPYRIGHT_TEXT = "splash_logo_copyright_text"
}
