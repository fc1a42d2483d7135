package com.evnono.clearvrplayer;

public class NowPlayingConfig {
}
