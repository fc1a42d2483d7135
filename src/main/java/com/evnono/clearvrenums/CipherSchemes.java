/*
 * Holds short string codes for content encryption schemes as constants; SOURCE retention drops the
 * annotation itself after compilation.
 */
package com.evnono.clearvrenums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CipherSchemes {
    String CipherSchemeUnknown="unknown";
    String CipherSchemeAESCTR="cenc";
    String CipherSchemeAESCTRSubSample="cens";
    String CipherSchemeAESCBC1="cbc1";
    String CipherSchemeAESCBCS="cbcs";
}
