package com.evnono.clearvrenums;

public enum DisplayObjectSurfaceBindingCapabilityFlag {
}
