/*
 * Checks the styling that Subtitle.toJSONObject builds from a Core.SubtitleInfo whose styling has
 * only a text colour of four components, each 1.
 */
package com.evnono.clearvrdecoder.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evnono.clearvrcorewrapper.Core;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubtitleTest {

    @Test
    public void opaqueWhiteTextKeepsItsColourAndAMissingBackgroundStaysEmpty() throws Exception {
        Core.SubtitleInfo info = Core.SubtitleInfo.newBuilder().setText("Box box")
                .setStyling(Core.SubtitleStyling.newBuilder().addAllTextColor(Arrays.asList(1, 1, 1, 1))).build();

        JSONObject styling = new Subtitle(info).toJSONObject().getJSONObject("styling");

        assertEquals("rgba(1.000, 1.000, 1.000, 1.000)", styling.getString("color"));
        // No background colour is added to the styling, and getString throws on a missing key, so
        // this also shows the key is written with an empty value.
        assertEquals("", styling.getString("backgroundColor"));
    }
}
