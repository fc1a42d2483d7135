/*
 * Turns a Base64-encoded Core.SubtitleInfo protobuf into a Subtitle. When the Subtitle is built,
 * it copies alignment, font size, background opacity and colours from the protobuf into a
 * SubtitleStyling. The protobuf itself is kept, so the text and start time are read from it on
 * demand. asClearVRMessage re-encodes the protobuf to the same Base64 form the parser accepts.
 * toJSONObject emits the text plus an alignment string and rgba colour strings.
 */
package com.evnono.clearvrdecoder.util;

import android.graphics.Color;
import android.util.Base64;
import android.view.View;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Subtitle {

    /**
     * Static so that the static parser can log before any instance exists.
     */
    private final static TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("ClearVRSubtitle", LogComponent.MEDIA_FLOW, null);
    private final SubtitleStyling styling = new SubtitleStyling();
    private final Core.SubtitleInfo coreSubtitleInfo;

    public Subtitle(Core.SubtitleInfo coreSubtitleInfo) {

        this.coreSubtitleInfo = coreSubtitleInfo;

        // The alignment text is mapped once to a View.TEXT_ALIGNMENT_* constant, and getTextAlign
        // later maps it back to one of three strings, so "end" comes back as "right" and "start"
        // as "left".
        styling.alignment = textAlignmentFromString(this.coreSubtitleInfo.getStyling().getAlignment());
        styling.fontSize = this.coreSubtitleInfo.getStyling().getFontSize();
        styling.backgroundOpacity = this.coreSubtitleInfo.getStyling().getBackgroundOpacity();

        // A colour list with other than four components yields -1, the same as opaque white;
        // toJSONObject prints such a colour as an empty string.
        Integer bgColour = colorFromIntArray(coreSubtitleInfo.getStyling().getBackgroundColorList());
        if (bgColour != null) {
            styling.backgroundColor = bgColour;
        }

        Integer textColor = colorFromIntArray(coreSubtitleInfo.getStyling().getTextColorList());
        if (textColor != null) {
            styling.textColor = textColor;
        }

    }

    // Returns -1 when the list does not hold exactly four (r, g, b, a) components.
    private static Integer colorFromIntArray(List<Integer> colorAsIntArray) {
        // Each component is unboxed, widened to float and passed through to255 in r, g, b, a
        // order; Color.argb then packs them with alpha first.
        if (colorAsIntArray != null && colorAsIntArray.size() == 4) {
            int r = to255(colorAsIntArray.get(0));
            int g = to255(colorAsIntArray.get(1));
            int b = to255(colorAsIntArray.get(2));
            int a = to255(colorAsIntArray.get(3));

            return Color.argb(a, r, g, b);
        }

        return -1;
    }

    public static Subtitle parseSubtitleMessageToClearVRSubtitle(String serialized) {

        try {
            // Only protobuf parse failures are caught and turned into a null return; an
            // IllegalArgumentException from Base64.decode on malformed input reaches the caller.
            Core.SubtitleInfo coreSubtitleInfo = Core.SubtitleInfo.parseFrom(Base64.decode(serialized, Base64.DEFAULT));
            return new Subtitle(coreSubtitleInfo);
        } catch (InvalidProtocolBufferException e) {
            TMLogger.warning(LOG_SUBCOMPONENT_STATIC,"Unable to parse serialized data as a Core.SubtitleInfo. Error: %s", e);
        }

        return null;

    }

    public static String rgbaString(int color) {

        // Locale.US keeps the decimal separator a dot whatever the device locale. Each channel is
        // divided by 255 and printed with three decimals, so -1 (opaque white) gives rgba(1.000,
        // 1.000, 1.000, 1.000) and a channel of 128 gives 0.502.
        return String.format(Locale.US, "rgba(%.3f, %.3f, %.3f, %.3f)",
                Color.red(color) / 255.0f,
                Color.green(color) / 255.0f,
                Color.blue(color) / 255.0f,
                Color.alpha(color) / 255.0f
        );
    }

    private String serializedString() {
        // Encodes the stored protobuf as it is, so passing this string to
        // parseSubtitleMessageToClearVRSubtitle rebuilds an equivalent Subtitle.
        return Base64.encodeToString(this.coreSubtitleInfo.toByteArray(), Base64.DEFAULT);
    }

    private static int textAlignmentFromString(String align) {

        if (align == null) return View.TEXT_ALIGNMENT_INHERIT;

        // Matching is case-insensitive, so "Left" and "START" both give VIEW_START; null or any
        // other word gives INHERIT, which getTextAlign reports as "left".
        switch (align.toLowerCase()) {
            case "left":
            case "start":
                return View.TEXT_ALIGNMENT_VIEW_START;
            case "center":
                return View.TEXT_ALIGNMENT_CENTER;
            case "right":
            case "end":
                return View.TEXT_ALIGNMENT_VIEW_END;
            default:
                return View.TEXT_ALIGNMENT_INHERIT;
        }

    }

    private static int to255(float value) {
        // Scales a 0–1 component to 0–255, rounds to nearest and clamps: 0.5 gives 127.5, rounded
        // to 128, and 1.2 gives 306, clamped to 255.
        return Math.max(0, Math.min(255, Math.round(value * 255.0f)));
    }

    public ClearVRMessage asClearVRMessage() {
        // Carries the Base64 protobuf from serializedString as the message payload, tagged INFO
        // and Subtitle.
        return new ClearVRMessage(ClearVRMessageTypes.INFO, ClearVRMessageCodes.Subtitle, serializedString(), true);
    }

    public long getCtsStart() {
        return this.coreSubtitleInfo.getCTSStartInMicroseconds();
    }

    public SubtitleStyling getStyling() {
        return this.styling;
    }

    public String getText() {
        return this.coreSubtitleInfo.getText();
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject jSubtitle = new JSONObject();
        jSubtitle.put("text", getText());

        JSONObject jStyling = new JSONObject();
        jStyling.put("textAlign", styling.getTextAlign());
        jStyling.put("color", coreSubtitleInfo.getStyling().getTextColorCount() == 4 ? Subtitle.rgbaString(styling.getTextColor()) : "");
        jStyling.put("backgroundColor", coreSubtitleInfo.getStyling().getBackgroundColorCount() == 4 ? Subtitle.rgbaString(styling.getBackgroundColor()) : "");

        jSubtitle.put("styling", jStyling);
        return jSubtitle;
    }

    @Override
    public String toString() {
        // The start time is in microseconds, as read by getCtsStart.
        return String.format("Subtitle: \"%s\" (%d)us", getText(), getCtsStart());
    }

    /**
     * Has getters only; the enclosing Subtitle constructor writes these private fields directly,
     * so the styling is fixed once built.
     */
    public static class SubtitleStyling {

        private int alignment;
        private int backgroundColor;
        private int backgroundOpacity;
        private int fontSize;
        private int textColor;

        public int getAlignment() {
            return this.alignment;
        }

        public int getBackgroundColor() {
            return this.backgroundColor;
        }

        public int getBackgroundOpacity() {
            return this.backgroundOpacity;
        }

        public int getFontSize() {
            return this.fontSize;
        }

        public String getTextAlign() {
            switch(this.alignment) {
                case View.TEXT_ALIGNMENT_CENTER:
                    return "center";
                case View.TEXT_ALIGNMENT_TEXT_END:
                case View.TEXT_ALIGNMENT_VIEW_END:
                    return "right";
                default:
                    return "left";
            }
        }

        public int getTextColor() {
            return this.textColor;
        }

    }

}
