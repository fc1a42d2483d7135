package com.evnono.clearvrview;

public abstract class ChoreographerListenerWrapper {
}
