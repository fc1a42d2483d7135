package com.evnono.clearvrview;

public class HandlerThreadWrapper {
}
