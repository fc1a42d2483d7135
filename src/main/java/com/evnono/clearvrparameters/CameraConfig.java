package com.evnono.clearvrparameters;

public class CameraConfig {
}
