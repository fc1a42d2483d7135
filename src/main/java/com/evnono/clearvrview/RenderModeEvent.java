package com.evnono.clearvrview;

public class RenderModeEvent {
}
