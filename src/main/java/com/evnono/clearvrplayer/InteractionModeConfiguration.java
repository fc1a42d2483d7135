package com.evnono.clearvrplayer;

public class InteractionModeConfiguration {
}
