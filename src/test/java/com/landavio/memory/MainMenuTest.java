/*
 * Checks that the package's launch intent, resolved through the package manager, names
 * MainMenuActivity and that its window holds the eight expected buttons in layout order. A
 * recursive walk gathers every Button under the decor view, and the test compares their labels as
 * one joined string.
 */
package com.landavio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Walks the tree depth first and adds each Button before visiting later siblings, so the list
     * follows layout order; the caller's list is filled and returned, so a call can start from an
     * empty one.
     */
    static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                buttons(group.getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void launcherOpensTheMainMenuWithItsButtons() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.landavio.memory");
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, launch)
            .setup().get();
        List<String> labels = new ArrayList<String>();
        for (Button b : buttons(menu.getWindow().getDecorView(), new ArrayList<Button>())) {
            labels.add(b.getText().toString());
        }
        // The list's toString joins the labels as "[a, b]", so this one comparison fixes both the
        // labels and their order.
        assertEquals("[New Game, Start From Level, High Scores, Options, About, Rate Game, "
            + "More Games, Remove Ads]", labels.toString());
        assertTrue(labels.size() == 8 && !menu.isFinishing());
        assertEquals(MainMenuActivity.class.getName(),
            launch.getComponent().getClassName());
    }
}
