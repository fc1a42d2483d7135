package com.evnono.clearvrview;

public class TMSurfaceViewModel {
}
