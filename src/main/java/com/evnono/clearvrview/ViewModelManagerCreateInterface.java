package com.evnono.clearvrview;

public interface ViewModelManagerCreateInterface {
}
