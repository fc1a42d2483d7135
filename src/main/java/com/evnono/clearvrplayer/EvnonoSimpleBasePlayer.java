package com.evnono.clearvrplayer;

public class EvnonoSimpleBasePlayer {
}
