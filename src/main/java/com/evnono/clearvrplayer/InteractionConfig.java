package com.evnono.clearvrplayer;

public class InteractionConfig {
}
