package com.evnono.clearvrview;

public class EGLRenderTarget {
}
