/*
 * Names three cookie groups: configuration, AVS and session.
 */
package com.zalnono.f1.di;

public interface Cookies {

    String CONFIG = "Config.Cookies";
    String AVS = "AVS.Cookies";
    String SESSION = "Session.Cookies";
}
