/*
 * Drives the game activity under Robolectric as a player would: launch from the main menu, wait
 * for the loader's wait dialog to close, answer the name prompt, then tap cards, let the clock run
 * and click dialog and menu buttons. Helpers read the activity's fields, reach the sound and high
 * score singletons by reflection, and use Robolectric shadows for played sounds, vibration, wake
 * locks, started intents and shown dialogs. The main looper's fake clock stands in for real time,
 * so idleFor(1) takes one second off the game clock.
 */
package com.landavio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.landavio.common.res.ViewIds;
import com.landavio.memory.database.ScoreType;
import com.landavio.memory.dialog.NameInputDialog;
import com.landavio.memory.highscores.HighScoresManager;
import com.landavio.memory.highscores.ScoreEntry;
import com.landavio.memory.options.OptionsActivity;
import com.landavio.sound.SoundPoolManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The game as the main menu's New Game starts it: loading, turns, levels, timer, pause, menu,
 * sounds, vibration and wake lock.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** The app's singletons outlive a test's application, so each test starts without them. */
    @Before
    public void forgetSingletons() throws Exception {
        // The field names are plain strings and must match SoundPoolManager and HighScoresManager
        // exactly, or getDeclaredField throws and every test fails before it starts.
        setStatic(SoundPoolManager.class, "instance", null);
        forgetHighScores();
    }

    static void forgetHighScores() {
        // Wraps the checked reflection exceptions in AssertionError, so callers need no throws
        // clause.
        try {
            setStatic(HighScoresManager.class, "instance", null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that class itself; setAccessible lets set
        // reach it whatever its access, and the null target works because the field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static void idleUntil(BooleanSupplier done) {
        // A real-time budget of 10000 ms; past it the assertion fails with "timed out" instead of
        // looping forever.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs every task already queued on the main looper, then sleeps 10 ms so work posted
            // from elsewhere has time to arrive before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idleFor(int seconds) {
        // Advances the main looper's fake clock and runs the delayed tasks that fall due in that
        // span; the game's timer runs on it, so idleFor(3) takes 3 seconds off the clock in the
        // tests below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Clicks New Game in the main menu and starts the game activity that it asks for. */
    static ActivityController<MemoryGameActivity> newGameFromMenu() {
        // setup() takes the menu through create, start and resume, as a launch would.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The click handler is called directly, with a null view.
        menu.onNewGameClick(null);
        // The intent the menu started, extras included, becomes the game's launch intent.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(MemoryGameActivity.class, intent).setup();
    }

    /** The wait dialogs shown so far; the loader may end before setup() returns. */
    static List<Dialog> waitDialogs() {
        List<Dialog> waits = new ArrayList<Dialog>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Exact class match: subclasses such as NameInputDialog and LevelSelectDialog are left
            // out. The shown list keeps every dialog shown in the test, closed ones too, so the
            // count grows by one with each load.
            if (dialog.getClass() == Dialog.class) {
                waits.add(dialog);
            }
        }
        return waits;
    }

    static void loaded() {
        // If the load ended before this call, the first check already passes and nothing is run.
        idleUntil(() -> waitDialogs().stream().noneMatch(Dialog::isShowing));
    }

    static NameInputDialog namePrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a prompt still showing counts, so with a stored profile this returns null.
            if (dialog instanceof NameInputDialog && dialog.isShowing()) {
                return (NameInputDialog) dialog;
            }
        }
        return null;
    }

    /** Waits for the load, answers the first run's name prompt, and returns the running game. */
    static <T extends MemoryGameActivity> T playing(ActivityController<T> controller) {
        loaded();
        Dialog prompt = namePrompt();
        // Only a test's first game asks; later games find the stored profile and show no prompt.
        if (prompt != null) {
            ((EditText) prompt.findViewById(Ids.NAME_INPUT)).setText("Ann");
            prompt.findViewById(Ids.NAME_OK_BUTTON).performClick();
        }
        // get() returns the activity as T, so a VersionOneGame caller keeps its type.
        return controller.get();
    }

    static MemoryGameActivity newGame() {
        return playing(newGameFromMenu());
    }

    static CellImageView cell(MemoryGameActivity game, int row, int column) {
        // cellIds is indexed [row][column], rows from 0 to ROWS - 1 and columns from 0 to COLUMNS
        // - 1.
        return game.findViewById(MemoryGameActivity.cellIds[row][column]);
    }

    /** Taps a card and ends its turn-over animations as the framework would. */
    static void tap(CellImageView card) {
        // performClick starts the turn; the two onAnimationEnd calls end both of its animation
        // steps at once, without any clock.
        card.performClick();
        card.onAnimationEnd();
        card.onAnimationEnd();
    }

    /** The cards of the board grouped by face, two to a face. */
    static List<CellImageView[]> pairs(MemoryGameActivity game) {
        // LinkedHashMap keeps faces in the order first met, scanning rows then columns, so get(0)
        // holds the face of cell 0,0.
        Map<Integer, List<CellImageView>> faces = new LinkedHashMap<Integer, List<CellImageView>>();
        for (int row = 0; row < GameBoard.ROWS; row++) {
            for (int column = 0; column < GameBoard.COLUMNS; column++) {
                CellImageView card = cell(game, row, column);
                // Keyed by the card value the game logic holds at the view's own position, not by
                // its drawable, so it works while every card is face down.
                faces.computeIfAbsent(game.gameLogic.getCardAt(card.getPosition()),
                    face -> new ArrayList<CellImageView>()).add(card);
            }
        }
        List<CellImageView[]> pairs = new ArrayList<CellImageView[]>();
        for (List<CellImageView> cards : faces.values()) {
            // A two-slot array; with exactly two cards a face, both slots are filled.
            pairs.add(cards.toArray(new CellImageView[2]));
        }
        return pairs;
    }

    static Object field(Class<?> type, Object target, String name) throws Exception {
        // With a null target this reads a static field, as soundPool does for the instance.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static SoundPool soundPool() throws Exception {
        // The singleton manager first, then its pool; after destroy the test expects the pool
        // field to be null.
        Object manager = field(SoundPoolManager.class, null, "instance");
        return (SoundPool) field(SoundPoolManager.class, manager, "soundPool");
    }

    static boolean played(int sound) throws Exception {
        // The shadow pool records which raw resource ids were played; clearPlayed empties that
        // record.
        return shadowOf(soundPool()).wasResourcePlayed(sound);
    }

    static boolean showsBack(CellImageView card) {
        // A face-down card has a plain ColorDrawable in the cardBack color; a face-up card has a
        // drawable made from a resource, which face reads.
        return card.getBackground() instanceof ColorDrawable && ((ColorDrawable) card.getBackground())
            .getColor() == card.getContext().getColor(Colors.cardBack);
    }

    static int face(CellImageView card) {
        // The resource id the face drawable was created from; the tests expect it to equal the
        // card value at that cell.
        return shadowOf(card.getBackground()).getCreatedFromResId();
    }

    static Dialog clickDialogButton(int buttonId) {
        // Always the most recently shown dialog, so this is called right after the wanted dialog
        // opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(buttonId)).performClick();
        return dialog;
    }

    @Test
    public void newGameLoadsAsksTheNameOnceAndStartsTheLevel() {
        ActivityController<MemoryGameActivity> controller = newGameFromMenu();
        // One wait dialog right after launch, even if the load has already ended.
        assertEquals(1, waitDialogs().size());
        loaded();
        Dialog prompt = namePrompt();
        // The first game in a test asks for a name before play starts.
        assertNotNull(prompt);
        ((EditText) prompt.findViewById(Ids.NAME_INPUT)).setText("Ann");
        prompt.findViewById(Ids.NAME_OK_BUTTON).performClick();

        MemoryGameActivity game = controller.get();
        assertFalse(prompt.isShowing());
        // Level 1 starts with 60 seconds and no attempts; the bar's max and value both equal the
        // limit, so it starts full.
        assertEquals("Level 1 ", game.levelText.getText().toString());
        assertEquals("Attempts 0 ", game.attemptsText.getText().toString());
        assertEquals("60s ", game.timeLeftText.getText().toString());
        assertEquals(60, game.progressBar.getMax());
        assertEquals(60, game.progressBar.getProgress());
        // The theme image shows a drawable created from a resource.
        assertNotNull(shadowOf(game.themeImage.getBackground()).getCreatedFromResId());
        // Cell 3,4, the last row and column, is also face down and tappable.
        assertTrue(showsBack(cell(game, 3, 4)) && cell(game, 3, 4).isEnabled());
        // One second of looper time takes the clock from 60 to 59.
        idleFor(1);
        assertEquals("59s ", game.timeLeftText.getText().toString());

        // The name is stored: the next game starts without asking.
        MemoryGameActivity next = playing(newGameFromMenu());
        // The second launch shows no prompt, adds a second wait dialog to the shown list and
        // starts its level at 60.
        assertEquals("Ann", next.settings.getProfile());
        assertEquals(2, waitDialogs().size());
        assertNull(namePrompt());
        assertEquals("60s ", next.timeLeftText.getText().toString());
    }

    @Test
    public void aMatchStaysUpAndAddsTheBonusAWrongPairTurnsBack() throws Exception {
        MemoryGameActivity game = newGame();
        List<CellImageView[]> pairs = pairs(game);
        CellImageView[] pair = pairs.get(0);

        // A first card turns face up and is disabled, so it can't be tapped again in the same
        // turn.
        tap(pair[0]);
        assertEquals(game.gameLogic.getCardAt(pair[0].getPosition()), face(pair[0]));
        assertFalse(pair[0].isEnabled());
        // A match leaves both cards disabled and face up, counts one attempt and adds the level 1
        // bonus: 60 + 5 = 65 on the text and the bar, with "+5 " in the message view.
        tap(pair[1]);
        assertFalse(pair[0].isEnabled() || pair[1].isEnabled());
        assertEquals(face(pair[0]), face(pair[1]));
        assertEquals("Attempts 1 ", game.attemptsText.getText().toString());
        assertEquals("65s ", game.timeLeftText.getText().toString());
        assertEquals(65, game.progressBar.getProgress());
        assertEquals("+5 ", game.messageText.getText().toString());
        assertTrue(played(R.raw.match));
        // The end of the message's animation clears the bonus text.
        game.messageText.onAnimationEnd();
        assertEquals("", game.messageText.getText().toString());

        // The first cards of groups 1 and 2 hold different faces, so they make a wrong pair.
        CellImageView first = pairs.get(1)[0];
        CellImageView second = pairs.get(2)[0];
        tap(first);
        tap(second);
        // A wrong pair still counts an attempt: 2.
        assertEquals("Attempts 2 ", game.attemptsText.getText().toString());
        assertTrue(played(R.raw.wrong));
        // Input stays locked while the pair turns back: a tap now does nothing.
        CellImageView other = pairs.get(3)[0];
        // inputLocked holds while the wrong pair is face up, so this tap starts no animation.
        other.performClick();
        assertTrue(other.getAnimation() == null && game.inputLocked.get());
        // Each card runs its two turn-back steps; once both end, the cards are face down and
        // enabled again and input is unlocked.
        for (CellImageView card : new CellImageView[] {first, second}) {
            card.onAnimationEnd();
            card.onAnimationEnd();
        }
        assertTrue(showsBack(first) && showsBack(second));
        assertTrue(first.isEnabled() && second.isEnabled());
        assertFalse(game.inputLocked.get());
        // No bonus for a wrong pair and no looper time passed: still 65.
        assertEquals("65s ", game.timeLeftText.getText().toString());
    }

    @Test
    public void theTenthPairCompletesTheLevelAndNextLevelDealsAShorterOne() throws Exception {
        MemoryGameActivity game = newGame();
        // Three seconds pass first: 60 - 3 = 57 left and 3 seconds played.
        idleFor(3);
        // Each pair is tapped straight through, with no wrong pair: 10 attempts for 10 pairs.
        for (CellImageView[] pair : pairs(game)) {
            tap(pair[0]);
            tap(pair[1]);
        }
        assertTrue(played(R.raw.win));
        // The win stores this game in the guesses table with its 10 attempts and in the time table
        // with its 3 seconds.
        HighScoresManager scores = HighScoresManager.getInstance(game);
        ScoreEntry guesses = scores.loadScores(ScoreType.GUESSES).get(0);
        assertEquals("Ann", guesses.name.trim());
        assertEquals(10, guesses.score);
        assertEquals(3, scores.loadScores(ScoreType.TIME).get(0).score);
        // The level-complete dialog, which is the latest one shown.
        Dialog complete = ShadowDialog.getLatestDialog();
        assertTrue(complete.isShowing());
        assertEquals("Next Level",
            ((Button) complete.findViewById(ViewIds.buttonOk)).getText().toString());
        // The last pair adds no bonus, and the clock stops.
        idleFor(5);
        // 57 + 9 × 5 = 102, and the five idle seconds take nothing off.
        assertEquals("102s ", game.timeLeftText.getText().toString());

        // Next Level starts a second load, with its own wait dialog.
        clickDialogButton(ViewIds.buttonOk);
        assertEquals(2, waitDialogs().size());
        loaded();
        // Level 2: a limit of 60 - 5 = 55 on the text and the bar's max, attempts back to 0, and a
        // face-down, enabled board.
        assertEquals("Level 2 ", game.levelText.getText().toString());
        assertEquals("Attempts 0 ", game.attemptsText.getText().toString());
        assertEquals("55s ", game.timeLeftText.getText().toString());
        assertEquals(55, game.progressBar.getMax());
        assertTrue(cell(game, 0, 0).isEnabled() && showsBack(cell(game, 0, 0)));
        CellImageView[] pair = pairs(game).get(0);
        tap(pair[0]);
        tap(pair[1]);
        // Level 2's bonus is 5 - 1 = 4.
        assertEquals("+4 ", game.messageText.getText().toString());
    }

    /** Runs a new game's clock out and returns the game, with the time-up dialog showing. */
    static MemoryGameActivity timedOut() {
        MemoryGameActivity game = newGame();
        // Sixty seconds of looper time use up level 1's whole limit.
        idleFor(60);
        return game;
    }

    @Test
    public void timeUpFreezesTheBoardSavesTheLevelAndOffersItsChoices() throws Exception {
        MemoryGameActivity game = newGame();
        // After 59 seconds, one second is left on the text and the bar.
        idleFor(59);
        assertEquals("1s ", game.timeLeftText.getText().toString());
        assertEquals(1, game.progressBar.getProgress());
        // The 60th second ends play: bar at 0, board disabled, time-up sound, and level 1 saved as
        // the highest level.
        idleFor(1);
        assertEquals(0, game.progressBar.getProgress());
        assertFalse(cell(game, 2, 2).isEnabled());
        assertTrue(played(R.raw.time_up));
        assertEquals(1, HighScoresManager.getInstance(game).getDatabase()
            .getHighestScore(ScoreType.HIGHEST_LEVEL));
        Dialog timeUp = ShadowDialog.getLatestDialog();
        assertEquals("Select Level",
            ((Button) timeUp.findViewById(ViewIds.buttonMenu1)).getText().toString());

        // Select Level: the level select, which finishes this game when a level is chosen.
        clickDialogButton(ViewIds.buttonMenu1);
        // Select Level opens a LevelSelectDialog; picking level 1 finishes this game and starts
        // one whose extra LEVEL is the string "1".
        Dialog levels = ShadowDialog.getLatestDialog();
        assertTrue(levels instanceof LevelSelectDialog && levels.isShowing());
        levels.findViewById(Ids.LEVEL_BUTTON_1).performClick();
        assertTrue(game.isFinishing());
        assertEquals("1", shadowOf(game).getNextStartedActivity().getStringExtra("LEVEL"));

        // Rate Game finishes and opens the store page.
        game = timedOut();
        // The second choice finishes the game and opens the app's store page with ACTION_VIEW.
        clickDialogButton(ViewIds.buttonMenu2);
        assertTrue(game.isFinishing());
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.landavio.memory", store.getDataString());

        // With game version one, the first choice starts a new game instead.
        VersionOneGame versionOne = playing(Robolectric.buildActivity(VersionOneGame.class,
            new Intent()).setup());
        // The version one game, launched with an empty intent, also runs out after 60 seconds; its
        // first choice starts MemoryGameActivity.
        idleFor(60);
        clickDialogButton(ViewIds.buttonMenu1);
        assertEquals(MemoryGameActivity.class.getName(),
            shadowOf(versionOne).getNextStartedActivity().getComponent().getClassName());

        // Exit, and back, finish.
        game = timedOut();
        // The third choice finishes the game, and so does back on the time-up dialog below.
        clickDialogButton(ViewIds.buttonMenu3);
        assertTrue(game.isFinishing());
        game = timedOut();
        ShadowDialog.getLatestDialog().onKeyDown(KeyEvent.KEYCODE_BACK,
            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
    }

    /**
     * Answers GAME_VERSION with the text of VERSION_ONE, as Configured maps it; each getResources
     * call wraps the activity's own resources anew, and other strings pass through unchanged.
     */
    public static class VersionOneGame extends MemoryGameActivity {
        @Override
        public android.content.res.Resources getResources() {
            return new Configured(super.getResources(), Strings.GAME_VERSION, Strings.VERSION_ONE);
        }
    }

    @Test
    public void backPausesAndAsksToExit() {
        MemoryGameActivity game = newGame();
        // Back is consumed and opens the exit dialog with the clock paused: five seconds later it
        // still reads 60.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK,
            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idleFor(5);
        assertEquals("60s ", game.timeLeftText.getText().toString());
        // No closes the dialog and the clock runs again: 59 after one second.
        clickDialogButton(ViewIds.buttonNo);
        idleFor(1);
        assertEquals("59s ", game.timeLeftText.getText().toString());

        // Back again, this time with a null event, then back pressed on the dialog: the clock runs
        // again and reads 58 a second later.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        ShadowDialog.getLatestDialog().onKeyDown(KeyEvent.KEYCODE_BACK,
            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idleFor(1);
        assertEquals("58s ", game.timeLeftText.getText().toString());

        game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // Yes finishes the game and saves level 1 as the highest level reached.
        clickDialogButton(ViewIds.buttonYes);
        assertTrue(game.isFinishing());
        assertEquals(1, HighScoresManager.getInstance(game).getDatabase()
            .getHighestScore(ScoreType.HIGHEST_LEVEL));
    }

    @Test
    public void gameMenuStartsANewGameOrOpensOptionsWhoseSettingsApply() throws Exception {
        MemoryGameActivity game = newGame();
        ShadowActivity shadow = shadowOf(game);
        // New Game from the game's own menu starts a fresh MemoryGameActivity and finishes this
        // one.
        assertTrue(shadow.clickMenuItem(Ids.MENU_NEW_GAME));
        assertEquals(MemoryGameActivity.class.getName(),
            shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        game = newGame();
        shadow = shadowOf(game);
        // Options opens OptionsActivity for a result with request code 1; the test runs that
        // activity on the very intent it was asked with.
        assertTrue(shadow.clickMenuItem(Ids.MENU_OPTIONS));
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        OptionsActivity options =
            Robolectric.buildActivity(OptionsActivity.class, request.intent).setup().get();
        ((CheckBox) options.findViewById(Ids.click_sounds_check)).setChecked(false);
        ((CheckBox) options.findViewById(Ids.vibrate_check)).setChecked(true);
        ((EditText) options.findViewById(Ids.profile_text)).setText("Bo");
        // Saving with click sounds off, vibrate on and a new profile finishes the options screen.
        options.onSaveClick(null);
        assertTrue(options.isFinishing());
        // receiveResult hands the options' result code and intent back to the game, as a return
        // from the screen would.
        shadow.receiveResult(request.intent, shadowOf(options).getResultCode(),
            shadowOf(options).getResultIntent());

        // The new settings apply at once: the next tap plays no click and vibrates for 50 ms.
        assertEquals("Bo", game.settings.getProfile());
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        tap(pairs(game).get(0)[0]);
        assertFalse(played(R.raw.click));
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void soundsVibrationAndWakeLockFollowTheSettingsAndTheLife() throws Exception {
        ActivityController<MemoryGameActivity> controller = newGameFromMenu();
        MemoryGameActivity game = playing(controller);
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // The game holds a wake lock once it runs.
        assertTrue(lock.isHeld());

        List<CellImageView[]> pairs = pairs(game);
        // By default a tap plays the click and doesn't vibrate.
        tap(pairs.get(0)[0]);
        assertTrue(played(R.raw.click));
        assertFalse(shadowOf(vibrator).isVibrating());

        // Settings changed on the fly apply to the next tap: with match sounds off, the match
        // plays nothing.
        game.settings.setMatchSounds(false);
        tap(pairs.get(0)[1]);
        assertFalse(played(R.raw.match));
        game.settings.setClickSounds(false);
        game.settings.setVibrate(true);
        // Clears the shadow's record so the click of an earlier tap doesn't count below.
        shadowOf(soundPool()).clearPlayed();
        tap(pairs.get(1)[0]);
        assertFalse(played(R.raw.click));
        assertTrue(shadowOf(vibrator).isVibrating());

        // Pause releases the lock; resume takes one again, the latest; destroy leaves no sound
        // pool.
        controller.pause();
        assertFalse(lock.isHeld());
        controller.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause().stop().destroy();
        assertNull(soundPool());

        // A load that ends before the first resume: one lock, released on pause or on destroy.
        controller = Robolectric.buildActivity(MemoryGameActivity.class, new Intent()).create();
        loaded();
        lock = ShadowPowerManager.getLatestWakeLock();
        // Start, resume and pause leave neither the lock taken during the load nor any later one
        // held.
        controller.start().resume().pause();
        assertFalse(lock.isHeld() || ShadowPowerManager.getLatestWakeLock().isHeld());
        // A game destroyed without ever resuming also leaves its latest lock released.
        controller = Robolectric.buildActivity(MemoryGameActivity.class, new Intent()).create();
        loaded();
        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
