package com.evnono.clearvrengine;

public class ClearVRMeshCube {
}
