package com.evnono.clearvrengine;

public interface ClearVRDisplayObjectControllerInternalInterface {
}
