/*
 * Runs activities whose resources are swapped for a Configured wrapper built from TextIds.network
 * and one panel key, then checks the view found under ViewIds.containerId. Each nested subclass
 * overrides getResources, so the wrapper is in place before setup inflates the layout. One test
 * follows a banner from setup to destroy. One counts pause and resume calls on a panel. One
 * expects creation to fail when the network has no layout.
 */
package com.landavio.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.caldavan.sdk.AdserveView;
import com.landavio.common.res.TextIds;
import com.landavio.memory.highscores.HighScoresActivity;
import com.landavio.resources2.LabelIds;
import com.landavio.resources2.ViewIds;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The network panels, with `network` set to a panel's key: the layout for that network shows and
 * the controller that onReady registered runs its view.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    /**
     * Overriding getResources limits the key to this one activity class. Robolectric builds the
     * activity from its class, so the class is public and static.
     */
    public static class MoPubHighScores extends HighScoresActivity {
        @Override
        public Resources getResources() {
            return new Configured(super.getResources(), TextIds.network, LabelIds.primaryPanelKey);
        }
    }

    public static class AdServeMenu extends MainMenuActivity {
        @Override
        public Resources getResources() {
            return new Configured(super.getResources(), TextIds.network,
                LabelIds.secondaryPanelKey);
        }
    }

    public static class WebViewMenu extends MainMenuActivity {
        @Override
        public Resources getResources() {
            return new Configured(super.getResources(), TextIds.network, LabelIds.webViewKey);
        }
    }

    @Test
    public void theMoPubBannerGetsItsAdUnitAndALoadAndIsDestroyedWithTheActivity() {
        ActivityController<MoPubHighScores> controller =
            Robolectric.buildActivity(MoPubHighScores.class).setup();
        MoPubView banner = controller.get().findViewById(ViewIds.containerId);
        assertEquals("memory-banner", banner.adUnitId);
        assertEquals(1, banner.loads);
        assertTrue(controller.get().findViewById(Ids.scores_list).isShown());
        assertFalse(banner.destroyed);
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }

    @Test
    public void theAdServeViewIsCalledOnPauseConfigurationChangeAndResume() {
        ActivityController<AdServeMenu> controller =
            Robolectric.buildActivity(AdServeMenu.class).setup();
        AdserveView panel = controller.get().findViewById(ViewIds.containerId);
        // Setup has already resumed the panel, so the count is taken here and the later checks are
        // relative to it rather than fixed numbers.
        int resumed = panel.resumeCalls;
        controller.pause();
        assertEquals(1, panel.pauseCalls);
        controller.resume();
        assertEquals(resumed + 1, panel.resumeCalls);
        // A configuration change is expected to pause and resume the panel once more, which brings
        // pauses to 2 and resumes to the base count plus 2.
        controller.get().onConfigurationChanged(new Configuration());
        assertEquals(2, panel.pauseCalls);
        assertEquals(resumed + 2, panel.resumeCalls);
    }

    @Test
    public void aNetworkWithNoLayoutIsRefused() {
        try {
            // Only create is run, because the failure is expected while the layout is chosen;
            // reaching fail() means no exception was thrown.
            Robolectric.buildActivity(WebViewMenu.class).create();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("No layout was defined for network: webview", e.getMessage());
        }
    }
}
