/*
 * Error body with a status code and message; only the message has a getter.
 */
package com.zalnono.f1.net.model.password_reset;

public final class PasswordResetErrorBody {
    private int statusCode;
    private String message;

    public String getMessage() {
        return message;
    }
}
