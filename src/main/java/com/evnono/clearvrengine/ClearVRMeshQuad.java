package com.evnono.clearvrengine;

public class ClearVRMeshQuad {
}
