package com.evnono.clearvrengine;

public class ClearVRRendererBaseByRenderQueue {
}
