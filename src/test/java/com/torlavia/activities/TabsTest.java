/*
 * Checks the tab activity's two tabs and its options and share buttons under Robolectric, with a
 * custom TabHost shadow installed through @Config. The test looks up each tab's spec by tag and
 * reads its label and content intent. It then calls the button handlers directly and reads the
 * intents the activity started, in order.
 */
package com.torlavia.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.landavio.activities.LandaVioTabActivity;
import com.landavio.memory.MainMenuActivity;
import com.landavio.memory.highscores.HighScoresActivity;
import com.landavio.memory.options.OptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The tab activity on the project's tab arrays. Robolectric's TabHost keeps tabs as specs and
 * starts no tab activity; the real one fails under Robolectric, so this shadow adds each tab's
 * indicator view to the TabWidget as the real TabHost does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabsTest.IndicatorTabHost.class)
public class TabsTest {

    @Implements(TabHost.class)
    public static class IndicatorTabHost extends ShadowTabHost {
        @Implementation
        @Override
        protected void addTab(TabHost.TabSpec spec) {
            // Calling super keeps the spec bookkeeping, so getSpecByTag and getCurrentTabTag still
            // work.
            super.addTab(spec);
            View indicator = new View(getTabWidget().getContext());
            // The indicator gets explicit layout params because no layout inflated it.
            getTabWidget().addView(indicator, new ViewGroup.LayoutParams(100, 48));
        }
    }

    @Test
    public void tabsComeFromTheArraysAndTheButtonsOpenOptionsAndShare() {
        LandaVioTabActivity tabs =
            Robolectric.buildActivity(LandaVioTabActivity.class).setup().get();
        TabHost host = tabs.getTabHost();
        ShadowTabHost shadow = shadowOf(host);
        // After setup, the "menu" tab is the current one.
        assertEquals("menu", host.getCurrentTabTag());
        ShadowTabHost.ShadowTabSpec menu = shadowOf(shadow.getSpecByTag("menu"));
        assertEquals("Memory", menu.getIndicatorLabel());
        Intent menuIntent = menu.getContentAsIntent();
        assertEquals(MainMenuActivity.class.getName(), menuIntent.getComponent().getClassName());
        // The TAB_NUMBER extra holds the tab index; the default of -1 would show that the extra is
        // missing.
        assertEquals(0, menuIntent.getIntExtra("TAB_NUMBER", -1));
        ShadowTabHost.ShadowTabSpec scores = shadowOf(shadow.getSpecByTag("scores"));
        assertEquals("High Scores", scores.getIndicatorLabel());
        Intent scoresIntent = scores.getContentAsIntent();
        assertEquals(HighScoresActivity.class.getName(),
            scoresIntent.getComponent().getClassName());
        assertEquals(1, scoresIntent.getIntExtra("TAB_NUMBER", -1));

        // The handlers are called directly with a null view, not through a click on a button.
        tabs.onBtnOptionsClick(null);
        // getNextStartedActivity removes the intent it returns, so the next call sees the share
        // intent.
        Intent options = shadowOf(tabs).getNextStartedActivity();
        assertEquals(OptionsActivity.class.getName(), options.getComponent().getClassName());
        tabs.onBtnShareClick(null);
        // Sharing goes out through a chooser intent instead of naming a target activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(tabs).getNextStartedActivity().getAction());
    }
}
