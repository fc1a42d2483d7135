package com.evnono.clearvrengine;

public class ClearVRPrefabCameraGoogleCardboard {
}
