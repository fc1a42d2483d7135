package com.evnono.clearvrengine;

public class ClearVRMeshTriangle {
}
