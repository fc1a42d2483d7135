package com.evnono.clearvrview;

public interface TMViewModelInternalInterface {
}
