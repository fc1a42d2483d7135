package com.evnono.clearvrnativerendererplugin.parameters;

public class ExternalRenderingCallbackConfig {
}
