package com.evnono.clearvrengine;

public class ClearVRMeshFilter {
}
