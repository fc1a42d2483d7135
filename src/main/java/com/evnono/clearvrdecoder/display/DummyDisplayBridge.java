package com.evnono.clearvrdecoder.display;

public class DummyDisplayBridge {
}
