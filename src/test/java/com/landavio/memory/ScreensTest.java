/*
 * Drives MainMenuActivity under Robolectric and follows each screen it opens, reading started
 * intents from the activity's shadow and dialogs from ShadowDialog. Small helpers find buttons by
 * label, turn the next started intent into a comparable string, read text and background colors,
 * and save or load scores through the HighScoresManager singleton. High score state lives in that
 * singleton and the app's storage, so a reset runs before every test, and some tests call it again
 * after saving and before opening a screen. Started intents are taken one at a time in order, so
 * each click is checked before the next.
 */
package com.landavio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.landavio.common.res.ViewIds;
import com.landavio.memory.database.ScoreType;
import com.landavio.memory.highscores.HighScoresActivity;
import com.landavio.memory.highscores.HighScoresManager;
import com.landavio.memory.options.OptionsActivity;
import com.landavio.memory.options.OptionsSettings;
import com.torlavia.dialog.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The main menu and the screens it opens: level select, high scores, options, about, store pages
 * and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Store details address used by Rate Game and More Games; the ad-free page reached from Remove
     * Ads and About is this address with ".adfree" appended.
     */
    static final String STORE = "market://details?id=com.landavio.memory";

    /**
     * Runs before every test, so scores saved by one test do not show up in another test's table
     * or level list.
     */
    @Before
    public void forgetSingletons() {
        GameTest.forgetHighScores();
    }

    /**
     * Presses the first Button whose text equals the label exactly, searching the whole decor
     * view. When none matches, an AssertionError names the label, so a renamed button fails
     * plainly.
     */
    static void click(Activity activity, String label) {
        for (Button button : MainMenuTest.buttons(activity.getWindow().getDecorView(),
                new ArrayList<Button>())) {
            if (button.getText().toString().equals(label)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one intent. An
     * explicit intent gives its target class name; any other gives its action and data, such as
     * "android.intent.action.VIEW" followed by the store address.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName()
            : intent.getAction() + " " + intent.getDataString();
    }

    /**
     * The id must belong to a TextView under the given view, or the cast or the lookup fails.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Saves one score of one type for a player through the application's singleton, wrapping it in
     * the single-entry map that saveScores takes.
     */
    static void save(String name, ScoreType type, int score) {
        HighScoresManager.getInstance(RuntimeEnvironment.getApplication()).saveScores(name,
            Collections.singletonMap(type, score));
    }

    /**
     * Works only for views whose background is a plain ColorDrawable, as the level and tab buttons
     * checked here are.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void mainMenuButtonsAndMenuItemsDoTheirParts() {
        // setup creates, starts and resumes the activity, so its buttons and options menu exist.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        click(menu, "New Game");
        assertEquals(MemoryGameActivity.class.getName(), started(menu));
        click(menu, "Start From Level");
        // Buttons that open a dialog start no activity, so the intent queue stays in step for the
        // next click.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LevelSelectDialog);
        click(menu, "High Scores");
        assertEquals(HighScoresActivity.class.getName(), started(menu));
        click(menu, "Options");
        assertEquals(OptionsActivity.class.getName(), started(menu));
        click(menu, "About");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        click(menu, "Rate Game");
        assertEquals("android.intent.action.VIEW " + STORE, started(menu));
        click(menu, "More Games");
        assertEquals("android.intent.action.VIEW " + STORE, started(menu));
        click(menu, "Remove Ads");
        assertEquals("android.intent.action.VIEW " + STORE + ".adfree", started(menu));

        // The options menu repeats several actions through item ids, and each item click is
        // checked against the next started intent, as with the buttons.
        ShadowActivity shadow = shadowOf(menu);
        shadow.clickMenuItem(Ids.MENU_NEW_GAME);
        assertEquals(MemoryGameActivity.class.getName(), started(menu));
        shadow.clickMenuItem(Ids.MENU_OPTIONS);
        assertEquals(OptionsActivity.class.getName(), started(menu));
        shadow.clickMenuItem(com.landavio.core.res.ViewIds.menuRate);
        assertEquals("android.intent.action.VIEW " + STORE, started(menu));
        shadow.clickMenuItem(com.landavio.core.res.ViewIds.menuAppPage);
        assertEquals("android.intent.action.VIEW " + STORE, started(menu));
        shadow.clickMenuItem(com.landavio.core.res.ViewIds.menuShare);
        // Share wraps its intent in a chooser, so the share text is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("I am playing Memory. Try it!", share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(menu.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersionAndOffersTheAdFreePage() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        click(menu, "About");
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Memory\nVersion 1.0", text(about.getWindow().getDecorView(),
            ViewIds.dialogMessage));
        assertEquals("Close", text(about.getWindow().getDecorView(), ViewIds.buttonMenu2));
        // buttonMenu1 is the About dialog's store button. Pressing it dismisses the dialog and
        // opens the ad-free page.
        GameTest.clickDialogButton(ViewIds.buttonMenu1);
        assertFalse(about.isShowing());
        assertEquals("android.intent.action.VIEW " + STORE + ".adfree", started(menu));

        // The menu's About is the plain message of TorlaViaActivity.showAboutDialog.
        shadowOf(menu).clickMenuItem(com.landavio.core.res.ViewIds.menuAbout);
        Dialog plain = ShadowDialog.getLatestDialog();
        assertEquals("Memory\nVersion 1.0", text(plain.getWindow().getDecorView(),
            ViewIds.dialogMessage));
        assertEquals("OK", text(plain.getWindow().getDecorView(), ViewIds.buttonOk));
    }

    /**
     * The resources report the first brand as current. With that brand, About is a plain message
     * whose OK button opens nothing.
     */
    public static class FirstBrandMenu extends MainMenuActivity {
        @Override
        public android.content.res.Resources getResources() {
            return new Configured(super.getResources(), Strings.currentBrand, Strings.firstBrand);
        }
    }

    @Test
    public void theFirstBrandsAboutIsAPlainMessage() {
        FirstBrandMenu menu = Robolectric.buildActivity(FirstBrandMenu.class).setup().get();
        click(menu, "About");
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Memory\nVersion 1.0", text(about.getWindow().getDecorView(),
            ViewIds.dialogMessage));
        GameTest.clickDialogButton(ViewIds.buttonOk);
        assertFalse(about.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void withNoAppForAPageAnErrorShows() {
        // With activity checking on, Robolectric throws when no activity resolves an intent.
        // Starting the store page therefore fails, and the app's error dialog is expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        click(menu, "Rate Game");
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("No application can open this page.",
            text(error.getWindow().getDecorView(), ViewIds.dialogMessage));
    }

    /**
     * Gathers the ten level buttons of one page in order, so index 0 is the page's first level and
     * index 9 its last.
     */
    static Button[] levelButtons(Dialog dialog) {
        int[] ids = {Ids.LEVEL_BUTTON_1, Ids.LEVEL_BUTTON_2, Ids.LEVEL_BUTTON_3,
            Ids.LEVEL_BUTTON_4, Ids.LEVEL_BUTTON_5, Ids.LEVEL_BUTTON_6, Ids.LEVEL_BUTTON_7,
            Ids.LEVEL_BUTTON_8, Ids.LEVEL_BUTTON_9, Ids.LEVEL_BUTTON_10};
        Button[] buttons = new Button[ids.length];
        for (int i = 0; i < ids.length; i++) {
            buttons[i] = dialog.findViewById(ids[i]);
        }
        return buttons;
    }

    @Test
    public void startFromLevelOffersTheLevelsReachedAndStartsTheChosenOne() {
        // A highest level of 2 should unlock only levels 1 and 2. With every level on one page,
        // both page arrows are hidden.
        save("Ann", ScoreType.HIGHEST_LEVEL, 2);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        click(menu, "Start From Level");
        Dialog levels = ShadowDialog.getLatestDialog();
        Button[] buttons = levelButtons(levels);
        assertEquals("1", buttons[0].getText().toString());
        assertTrue(buttons[0].isEnabled() && buttons[1].isEnabled());
        assertFalse(buttons[2].isEnabled() || buttons[9].isEnabled());
        assertEquals(menu.getColor(Colors.LEVEL_BUTTON_ENABLED), color(buttons[1]));
        assertEquals(menu.getColor(Colors.LEVEL_BUTTON_DISABLED), color(buttons[2]));
        assertEquals(View.INVISIBLE, levels.findViewById(Ids.PAGE_BACK).getVisibility());
        assertEquals(View.INVISIBLE, levels.findViewById(Ids.PAGE_FORWARD).getVisibility());

        // Pressing level 2 closes the dialog, keeps the menu open and passes the level as the
        // string extra "2".
        buttons[1].performClick();
        assertFalse(levels.isShowing() || menu.isFinishing());
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("LEVEL"));
        GameTest.forgetHighScores();
        MemoryGameActivity game =
            GameTest.playing(Robolectric.buildActivity(MemoryGameActivity.class, intent).setup());
        assertEquals("Level 2 ", game.levelText.getText().toString());
        assertEquals("55s ", game.timeLeftText.getText().toString());
    }

    @Test
    public void levelPagesStepByTenAndLockTheLevelsAboveTheHighest() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Built directly with a highest level of 25 instead of from saved scores, which gives
        // three pages: 1–10, 11–20 and 21–30.
        LevelSelectDialog levels = new LevelSelectDialog(menu, 25);
        levels.show();
        View back = levels.findViewById(Ids.PAGE_BACK);
        View forward = levels.findViewById(Ids.PAGE_FORWARD);
        assertEquals(View.INVISIBLE, back.getVisibility());
        // Forward moves one page of ten. The first button then reads 11, every level on that page
        // is at most 25 and enabled, and both arrows show.
        forward.performClick();
        Button[] buttons = levelButtons(levels);
        assertEquals("11", buttons[0].getText().toString());
        assertTrue(buttons[9].isEnabled());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, forward.getVisibility());
        // On the last page, 21–30, buttons[4] is level 25 and stays enabled while buttons[5],
        // level 26, is locked. Forward hides because no page follows.
        forward.performClick();
        assertEquals("30", buttons[9].getText().toString());
        assertTrue(buttons[4].isEnabled());
        assertFalse(buttons[5].isEnabled());
        assertEquals(View.INVISIBLE, forward.getVisibility());
        // Two steps back return to 1–10, where back hides again.
        back.performClick();
        back.performClick();
        assertEquals("1", buttons[0].getText().toString());
        assertEquals(View.INVISIBLE, back.getVisibility());
    }

    /**
     * Builds each row view from the adapter and joins its position, name, score and mode text,
     * trimmed at both ends. An unused row keeps its position and mode, as in "3  Guesses".
     */
    static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(Ids.scores_list);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add((text(row, Ids.position_text) + text(row, Ids.name_text)
                + text(row, Ids.score_text) + text(row, Ids.mode_text)).trim());
        }
        return rows;
    }

    @Test
    public void highScoresShowEachModeRankedAndPadded() {
        // Guesses rank lowest first, so Bo's 8 is above Ann's 12, while levels rank highest first,
        // so Bo's 4 is above Ann's 2.
        save("Ann", ScoreType.GUESSES, 12);
        save("Bo", ScoreType.GUESSES, 8);
        save("Ann", ScoreType.TIME, 30);
        save("Ann", ScoreType.HIGHEST_LEVEL, 2);
        save("Bo", ScoreType.HIGHEST_LEVEL, 4);
        GameTest.forgetHighScores();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        click(menu, "High Scores");
        HighScoresActivity scores = Robolectric.buildActivity(HighScoresActivity.class,
            shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("High Scores", text(scores.getWindow().getDecorView(), Ids.title_text));

        List<String> guesses = rows(scores);
        // The guesses table is padded to ten rows: the two saved scores and eight empty ranks.
        assertEquals(10, guesses.size());
        assertEquals("1 Bo  8 Guesses", guesses.get(0));
        assertEquals("2 Ann  12 Guesses", guesses.get(1));
        assertEquals("3  Guesses", guesses.get(2));
        View row = ((ListView) scores.findViewById(Ids.scores_list)).getAdapter()
            .getView(0, null, null);
        // Only the length of the date text is checked, since its content depends on when the score
        // was saved.
        assertTrue(text(row, Ids.date_text).length() > 10);

        // The tab buttons switch the mode shown. The selected tab takes Colors.button_selected and
        // the others take button_normal.
        click(scores, "Level");
        assertEquals("1 Bo  4 Level", rows(scores).get(0));
        assertEquals("2 Ann  2 Level", rows(scores).get(1));
        int selected = scores.getColor(Colors.button_selected);
        int normal = scores.getColor(Colors.button_normal);
        assertEquals(selected, color(scores.findViewById(Ids.levels_button)));
        assertEquals(normal, color(scores.findViewById(Ids.guesses_button)));
        click(scores, "Time");
        assertEquals("1 Ann  30 Time", rows(scores).get(0));
        assertEquals(normal, color(scores.findViewById(Ids.levels_button)));
        assertEquals(selected, color(scores.findViewById(Ids.time_button)));
    }

    static List<Integer> stored(ScoreType type) {
        List<Integer> values = new ArrayList<Integer>();
        HighScoresManager manager = HighScoresManager.getInstance(RuntimeEnvironment.getApplication());
        for (com.landavio.memory.highscores.ScoreEntry entry : manager.loadScores(type)) {
            values.add(entry.score);
        }
        return values;
    }

    @Test
    public void aFullTableReplacesItsWorstRowOnlyWithAScoreThatRanks() {
        // Fills both tables to ten rows: guesses 2 to 20 and levels 1 to 10.
        for (int score = 1; score <= 10; score++) {
            save("Ann", ScoreType.GUESSES, score * 2);
            save("Ann", ScoreType.HIGHEST_LEVEL, score);
        }
        // For guesses a lower score ranks higher, so 21 is worse than every stored row and 20 only
        // ties the worst; neither changes the stored values. For levels a higher score ranks, and
        // 1 only ties the worst, leaving that table unchanged.
        save("Bo", ScoreType.GUESSES, 21);
        save("Bo", ScoreType.GUESSES, 20);
        save("Bo", ScoreType.HIGHEST_LEVEL, 1);
        assertEquals("[2, 4, 6, 8, 10, 12, 14, 16, 18, 20]", stored(ScoreType.GUESSES).toString());
        assertEquals("[10, 9, 8, 7, 6, 5, 4, 3, 2, 1]",
            stored(ScoreType.HIGHEST_LEVEL).toString());

        // 5 ranks third among the guesses and pushes 20 off the end. 11 tops the levels and pushes
        // 1 off.
        save("Bo", ScoreType.GUESSES, 5);
        save("Bo", ScoreType.HIGHEST_LEVEL, 11);
        assertEquals("[2, 4, 5, 6, 8, 10, 12, 14, 16, 18]", stored(ScoreType.GUESSES).toString());
        assertEquals("[11, 10, 9, 8, 7, 6, 5, 4, 3, 2]",
            stored(ScoreType.HIGHEST_LEVEL).toString());
    }

    @Test
    public void optionsShowTheDefaultsSaveThemAndFollowTheGameMenu() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        click(menu, "Options");
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class,
            shadowOf(menu).getNextStartedActivity()).setup().get();
        CheckBox clicks = options.findViewById(Ids.click_sounds_check);
        CheckBox matches = options.findViewById(Ids.match_sounds_check);
        CheckBox vibrate = options.findViewById(Ids.vibrate_check);
        // Defaults: click and match sounds on, vibrate off, profile empty.
        assertTrue(clicks.isChecked() && matches.isChecked());
        assertFalse(vibrate.isChecked());
        assertEquals("", ((EditText) options.findViewById(Ids.profile_text)).getText().toString());

        click(options, "Remove Ads");
        assertEquals("android.intent.action.VIEW " + STORE + ".adfree", started(options));
        shadowOf(options).clickMenuItem(Ids.MENU_NEW_GAME);
        assertEquals(MemoryGameActivity.class.getName(), started(options));
        // A PopupMenu is used only to get an empty Menu to pass to onCreateOptionsMenu. The
        // options screen leaves out its own Options item and keeps five items.
        Menu items = new PopupMenu(options, clicks).getMenu();
        options.onCreateOptionsMenu(items);
        assertNull(items.findItem(Ids.MENU_OPTIONS));
        assertEquals(5, items.size());

        matches.setChecked(false);
        vibrate.setChecked(true);
        ((EditText) options.findViewById(Ids.profile_text)).setText("Cy");
        // Save finishes the screen with the result code still RESULT_CANCELED. The choices are
        // read back through a fresh OptionsSettings, which is closed afterwards.
        click(options, "Save");
        assertTrue(options.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(options).getResultCode());
        OptionsSettings saved = new OptionsSettings(RuntimeEnvironment.getApplication());
        assertTrue(saved.getClickSounds());
        assertFalse(saved.getMatchSounds());
        assertTrue(saved.getVibrate());
        assertEquals("Cy", saved.getProfile());
        saved.close();
    }
}
