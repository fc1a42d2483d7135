package com.evnono.clearvrparameters;

public class NewRelicTelemetryCustomData {
}
