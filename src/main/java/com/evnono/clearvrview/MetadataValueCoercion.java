/*
 * Converts a typed timed-metadata field value into a boolean, float, color or string using lenient
 * cross-type rules with fallbacks. String colors go through parseHexColor, which expands shorthand
 * and adds full alpha.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrplayer.FilteredTimedMetadataFieldValue;

final class MetadataValueCoercion {
    private MetadataValueCoercion() {
    }

    /**
     * A string is true only for "true" in any case or exactly "1", so "yes" is false; unlisted
     * types are false.
     */
    public static boolean boolValue(FilteredTimedMetadataFieldValue filteredTimedMetadataFieldValue) {
        switch (filteredTimedMetadataFieldValue.getType()) {
            case BOOL:
                return filteredTimedMetadataFieldValue.getBool();
            case INT:
                return filteredTimedMetadataFieldValue.getInt() != 0;
            case FLOAT:
                // Any nonzero value is true, including NaN.
                return filteredTimedMetadataFieldValue.getFloat() != 0.0d;
            case STRING:
                String string = filteredTimedMetadataFieldValue.getString();
                return "true".equalsIgnoreCase(string) || "1".equals(string);
            default:
                return false;
        }
    }

    /**
     * INT values are cast to int, so a wider value keeps only its low 32 bits; BOOL and FLOAT give
     * null.
     */
    public static Integer colorValue(FilteredTimedMetadataFieldValue filteredTimedMetadataFieldValue) {
        switch (filteredTimedMetadataFieldValue.getType()) {
            case INT:
                return Integer.valueOf((int) filteredTimedMetadataFieldValue.getInt());
            case STRING:
                return parseHexColor(filteredTimedMetadataFieldValue.getString());
            default:
                return null;
        }
    }

    /**
     * rgb must have at least three characters; e.g. "f0a" becomes "ff00aa".
     */
    private static String expandShorthandRgb(String rgb) {
        StringBuilder sb = new StringBuilder(6);
        for (int i = 0; i < 3; i++) {
            char digit = rgb.charAt(i);
            sb.append(digit);
            sb.append(digit);
        }
        return sb.toString();
    }

    public static Float floatValue(FilteredTimedMetadataFieldValue filteredTimedMetadataFieldValue) {
        switch (filteredTimedMetadataFieldValue.getType()) {
            case BOOL:
                // true maps to 1.0 and false to 0.0.
                return Float.valueOf(filteredTimedMetadataFieldValue.getBool() ? 1.0f : 0.0f);
            case INT:
                return Float.valueOf((float) filteredTimedMetadataFieldValue.getInt());
            case FLOAT:
                return Float.valueOf((float) filteredTimedMetadataFieldValue.getFloat());
            case STRING:
                try {
                    // A string that does not parse as a number gives null.
                    return Float.valueOf(Float.parseFloat(filteredTimedMetadataFieldValue.getString()));
                } catch (NumberFormatException e) {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Accepts RGB, RRGGBB or AARRGGBB, with an optional leading '#'. Six digits get full alpha,
     * e.g. "#f00" becomes FFFF0000. Other lengths give null, and hexColor must not be null.
     */
    public static Integer parseHexColor(String hexColor) {
        // Surrounding whitespace is ignored before the '#' check.
        String hex = hexColor.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 3) {
            hex = expandShorthandRgb(hex);
        }
        if (hex.length() == 6) {
            hex = "FF".concat(hex);
        }
        // For example, a five-digit "#12345" ends here as null.
        if (hex.length() != 8) {
            return null;
        }
        try {
            // Parsed as a long because AARRGGBB values above 7FFFFFFF overflow Integer.parseInt;
            // the cast then wraps, e.g. FFFF0000 becomes -65536.
            return Integer.valueOf((int) Long.parseLong(hex, 16));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String stringValue(FilteredTimedMetadataFieldValue filteredTimedMetadataFieldValue) {
        switch (filteredTimedMetadataFieldValue.getType()) {
            case BOOL:
                return filteredTimedMetadataFieldValue.getBool() ? "true" : "false";
            case FLOAT:
                // The number is printed with String.valueOf, e.g. 1.5 becomes "1.5".
                return String.valueOf(filteredTimedMetadataFieldValue.getFloat());
            case INT:
                return String.valueOf(filteredTimedMetadataFieldValue.getInt());
            case STRING:
                return filteredTimedMetadataFieldValue.getString();
            default:
                // Unknown types give an empty string rather than null.
                return "";
        }
    }
}
