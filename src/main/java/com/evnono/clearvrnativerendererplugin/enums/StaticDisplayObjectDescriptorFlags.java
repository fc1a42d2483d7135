package com.evnono.clearvrnativerendererplugin.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An interface that defines flags for static rendering properties used by renderers to describe the features of the content being rendered.
 * These flags are OR-ed together, where each value is a single bit.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StaticDisplayObjectDescriptorFlags {

    /**
     * Flag indicating that the content is 10-bit per color channel.
     */
    static final int Is10Bit = 1;

    /**
     * Flag indicating that the content is HDR (High Dynamic Range) in the HDR10 standard.
     */
    static final int IsHDR10 = (Is10Bit << 1);

    /**
     * Flag indicating that the content is HDR in the HLG (Hybrid Log-Gamma) standard.
     */
    static final int IsHLG = (Is10Bit << 2);
}
