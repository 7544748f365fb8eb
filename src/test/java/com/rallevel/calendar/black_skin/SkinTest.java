/*
 * Opens the skin the way the example host does before each test, then walks the field names of the
 * generated R colour, drawable and string classes. Each name must resolve in the skin package, and
 * a few known entries are checked by value.
 */
package com.rallevel.calendar.black_skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Color;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The skin package, opened as the app opens it, serves every name that R lists. */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {
    private Resources skin;

    @Before
    public void openSkin() throws Exception {
        skin = SkinHostExample.openSkin();
    }

    /**
     * Fails with the type/name when getIdentifier returns 0, so each loop is also a presence
     * check.
     */
    private int id(String type, String name) {
        int id = skin.getIdentifier(name, type, SkinHostExample.SKIN_PACKAGE);
        assertNotEquals(type + "/" + name + " is missing", 0, id);
        return id;
    }

    @Test
    public void servesEveryColour() {
        for (Field field : R.color.class.getFields()) {
            // Result is unused; the call only has to resolve without throwing.
            skin.getColor(id("color", field.getName()), null);
        }
        assertEquals(Color.WHITE, skin.getColor(id("color", "white"), null));
        assertEquals(Color.BLACK, skin.getColor(id("color", "black"), null));
    }

    @Test
    public void servesEveryDrawable() {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), skin.getDrawable(id("drawable", field.getName()), null));
        }
    }

    @Test
    public void servesEveryString() {
        for (Field field : R.string.class.getFields()) {
            id("string", field.getName());
        }
        assertEquals("1", skin.getString(id("string", "theme_version")));
        // Colour stored as text; parseColor throws if the text is not a colour.
        assertEquals(Color.WHITE, Color.parseColor(skin.getString(id("string", "status_bar_text_color"))));
    }

    @Test
    public void exampleSaysWhatTheSkinLacks() {
        assertTrue(SkinHostExample.describe(skin, "color/white").matches("color/white 0x7f[0-9a-f]{6} #FFFFFFFF"));
        // white exists as a colour but not as a string, so describe takes its not-held branch.
        assertEquals("string/white: the skin does not hold it", SkinHostExample.describe(skin, "string/white"));
    }
}
