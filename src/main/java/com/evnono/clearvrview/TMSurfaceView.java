package com.evnono.clearvrview;

public class TMSurfaceView {
}
