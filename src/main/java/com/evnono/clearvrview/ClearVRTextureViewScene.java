package com.evnono.clearvrview;

public class ClearVRTextureViewScene {
}
