/*
 * The startup stages and failures that ApplicationStartUseCaseImpl emits to the start consumer.
 */
package com.zalnono.f1.interactors.start;

public enum State {

    BEFORE_START, CONFIGURATION_LOADED, NO_INTERNET_CONNECTION, MENU_LOADED, ERROR_LOADING_CONFIGURATION, ERROR_LOADING_MENU
}
