package com.evnono.clearvrparameters;

public class BitmovinAnalyticsConfig {
}
