package com.evnono.clearvrengine;

public class RenderQueueManager {
}
