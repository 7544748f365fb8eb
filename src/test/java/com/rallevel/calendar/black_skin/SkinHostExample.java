/*
 * Stand-in for the calendar app, which is not part of this project: it does the app's part and
 * no more. Under Robolectric, which is Android here, it opens target/black_skin.apk the way the
 * app loads a skin file and prints what the skin serves for each type/name in the system property
 * "names" (comma-separated, e.g. color/main_color,drawable/add_bt,string/theme_version).
 */
package com.rallevel.calendar.black_skin;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinHostExample {
    static final String SKIN_FILE = "target/black_skin.apk";
    static final String SKIN_PACKAGE = "com.rallevel.calendar.black_skin";

    /** Loads the skin file as the app does: a new AssetManager over it, and Resources beside the app's own. */
    static Resources openSkin() throws Exception {
        // The no-argument constructor and addAssetPath are not in the public SDK, so both are
        // reached by reflection; the path must be absolute so it does not depend on the working
        // directory.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class)
                .invoke(assets, new File(SKIN_FILE).getAbsolutePath());
        Resources app = RuntimeEnvironment.getApplication().getResources();
        // The app's display metrics and configuration are reused so density and other qualifiers
        // choose the same variants the app would get.
        return new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
    }

    /** One line for type/name: its id in hex and its value, or that the skin does not hold it. */
    static String describe(Resources skin, String typeAndName) {
        String[] parts = typeAndName.split("/", 2);
        String type = parts[0];
        // A name without "/" and a name the skin lacks both give 0 and are reported the same way;
        // the split limit of 2 leaves any further "/" in the name.
        int id = parts.length < 2 ? 0 : skin.getIdentifier(parts[1], type, SKIN_PACKAGE);
        if (id == 0) {
            return typeAndName + ": the skin does not hold it";
        }
        String value;
        switch (type) {
            case "color":
                // All eight hex digits are printed so alpha shows, e.g. white is #FFFFFFFF.
                value = String.format("#%08X", skin.getColor(id, null));
                break;
            case "drawable":
                Drawable drawable = skin.getDrawable(id, null);
                value = drawable.getClass().getSimpleName() + " "
                        + drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
                break;
            default:
                value = skin.getString(id);
        }
        return String.format("%s 0x%08x %s", typeAndName, id, value);
    }

    @Test
    public void printNames() throws Exception {
        Resources skin = openSkin();
        // Without the property the split yields one empty entry, which is skipped, as are empty
        // entries between commas.
        for (String name : System.getProperty("names", "").split(",")) {
            if (!name.isBlank()) {
                System.out.println(describe(skin, name.trim()));
            }
        }
    }
}
