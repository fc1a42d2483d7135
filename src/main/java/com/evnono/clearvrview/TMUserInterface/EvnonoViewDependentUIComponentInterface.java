package com.evnono.clearvrview.TMUserInterface;

public interface EvnonoViewDependentUIComponentInterface {
}
