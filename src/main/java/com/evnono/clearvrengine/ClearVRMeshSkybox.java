package com.evnono.clearvrengine;

public class ClearVRMeshSkybox {
}
