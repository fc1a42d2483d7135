package com.evnono.clearvrplayer;

public class PlayerErrorEvent extends PlayerEvent {
    public PlayerErrorEvent(String message, int code) {
        super(message, code);
    }
}
