package com.zalnono.f1.model

/**
 * The possible results of a play action attempt.
 */
enum class ActionPlayResult {

    /**
     * The play action was sent.
     */
    SUCCESS,

    /**
     * The play action was disabled.
     */
    DISABLED,

    /**
     * The play action failed in any other way.
     */
    FAILURE,

}
