package com.evnono.clearvrview.TMUserInterface.slider;

public class EvnonoSliderLabel {
}
