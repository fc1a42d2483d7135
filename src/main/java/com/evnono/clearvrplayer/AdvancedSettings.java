/*
 * Turns a string map of settings into the core's credential message. Only the keys username,
 * password, apiKey and domain are copied, each to its matching builder field.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

import java.util.Map;

public class AdvancedSettings {
    private final Map<String, String> parameters;
    public AdvancedSettings(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public Core.GenerateCredentials toCoreModel() {
        var builder = Core.GenerateCredentials.newBuilder();
        // A null map passed to the constructor makes this loop throw a NullPointerException.
        for (Map.Entry<String, String> entry : this.parameters.entrySet()) {
            String value = entry.getValue();
            // Null values are skipped, so that builder field stays unset.
            if (value == null) continue;
            // Any other key is ignored without notice.
            switch (entry.getKey()) {
                case "username": builder.setUsername(value); break;
                case "password": builder.setPassword(value); break;
                case "apiKey": builder.setApiKey(value); break;
                case "domain": builder.setDomain(value); break;
            }
        }
        return builder.build();
    };
}
