/*
 * Callback with one method that receives Android Message objects passed on by a handler.
 */
package com.evnono.clearvrview;

import android.os.Message;

public interface HandlerWrapperInterface {
    void handleMessage(Message message);
}
