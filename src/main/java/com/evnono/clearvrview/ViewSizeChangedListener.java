package com.evnono.clearvrview;

public interface ViewSizeChangedListener {
}
