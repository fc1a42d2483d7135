package com.evnono.clearvrview;

public class TMTextureViewModel {
}
