package com.evnono.clearvrparameters;

public class NewRelicTelemetryConfig {
}
