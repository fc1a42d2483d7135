package com.evnono.clearvrview;

public class TMTextureViewScene {
}
