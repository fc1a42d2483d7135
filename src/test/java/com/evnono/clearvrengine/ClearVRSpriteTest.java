/*
 * Checks that destroying a ClearVRSprite built from a 16 by 9 bitmap moves its texture ID from a
 * non-negative value to -1.
 */
package com.evnono.clearvrengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearVRSpriteTest {

    @Test
    public void destroyingTheSpriteReleasesItsTexture() {
        ClearVRSprite sprite = new ClearVRSprite(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // A fresh sprite must hold an ID of zero or more, so the later -1 shows that destroy
        // changed it.
        assertTrue(sprite.getClearVRTexture().getTextureID() >= 0);

        sprite.destroy();

        assertEquals(-1, sprite.getClearVRTexture().getTextureID());
    }
}
