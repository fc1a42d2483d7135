package com.evnono.clearvrenums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Severity of an SDK error or warning event.
 *
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({SDKEventSeverity.ERROR,
         SDKEventSeverity.WARNING
})
public @interface SDKEventSeverity {
    // Value 1 is not used, so checks must compare against these constants rather than rely on
    // order.
    int ERROR = 0;    // Error = all fatal errors
    int WARNING = 2;  // Warning = something that we wanted to let you know about
}
