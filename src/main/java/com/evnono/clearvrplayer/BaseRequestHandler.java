package com.evnono.clearvrplayer;

import java.io.Serializable;

/** A marker interface for asynchronous request callbacks */
public interface BaseRequestHandler extends Serializable { }
