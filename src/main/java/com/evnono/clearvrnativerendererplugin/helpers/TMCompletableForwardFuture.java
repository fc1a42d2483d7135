package com.evnono.clearvrnativerendererplugin.helpers;

public class TMCompletableForwardFuture {
}
