/*
 * Builds a small JSON payload for a JS UI from a message and an optional code taken from a string,
 * a ClearVRMessage or a PlayerEvent. The message is escaped before it is stored.
 */
package com.evnono.clearvrview;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrplayer.PlayerEvent;

import org.json.JSONObject;

public class JSUIErrorMessage {
    private final String tmmessage;
    private final Integer code;

    public JSUIErrorMessage(String message, Integer code) {
        // A null code is allowed and is left out of the JSON.
        this.tmmessage = getEscapedMessage(message);
        this.code = code;
    }

    public JSUIErrorMessage(ClearVRMessage clearVRMessage) {
        this.tmmessage = getEscapedMessage(clearVRMessage.getMessage());
        this.code = clearVRMessage.getCode();
    }

    public JSUIErrorMessage(PlayerEvent playerEvent) {
        this.tmmessage = getEscapedMessage(playerEvent.getMessage());
        this.code = playerEvent.getCode();
    }

    private String getEscapedMessage(String message) {
        if (message == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : message.toCharArray()) {
            if (c == '\f') {
                sb.append("\\f");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c != '\"') {
                if (c != '\\') {
                    switch (c) {
                        case '\b':
                            sb.append("\\b");
                            continue;
                        case '\t':
                            sb.append("\\t");
                            continue;
                        case '\n':
                            sb.append("\\n");
                            continue;
                        default:
                            if (c < ' ' || c > '~') {
                                sb.append(String.format("\\u%04x", Integer.valueOf(c)));
                                break;
                            } else {
                                sb.append(c);
                                break;
                            }
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public String asJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            // JSONObject escapes strings again on output, so a consumer that parses this JSON
            // still receives the escape sequences as text, and a null message removes the key.
            jSONObject.put("tmmessage", this.tmmessage);
            if (this.code != null) {
                jSONObject.put("code", this.code);
            }
            // The object built above is always a JSONObject, so the instrumented toString path is
            // the one taken.
            if (!(jSONObject instanceof JSONObject)) {
                return jSONObject.toString();
            }
            return JSONObjectInstrumentation.toString(jSONObject);
        } catch (Exception e) {
            return null;
        }
    }
}
