/*
 * Drives the example file viewer activity under Robolectric through its list rows, its location
 * label and the back key. The helpers read row titles from the list adapter, click a row by its
 * title, read the location text and send a back key-down that must be consumed. Each test starts
 * at "/" and walks down to a folder built in a JUnit temporary folder by opening one "name/" row
 * per path segment. The tests then check the sort order, the up row, an unreadable folder, the
 * exit dialog at the root and the web panel's settings.
 */
package com.torlavia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.landavio.common.res.ViewIds;
import com.landavio.examples.ExampleFileViewerActivity;
import com.torlavia.items.ListItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The file viewer as the example's onCreate sets it up, with its web panel.
 */
@RunWith(RobolectricTestRunner.class)
public class FileViewerTest {

    /**
     * JUnit makes a fresh temporary folder for each test, so both tests can create their own
     * "tree" folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static List<String> rows(FileViewerActivity viewer) {
        // Titles come back in adapter order, and the cast expects every item to be a ListItem.
        ListAdapter adapter = viewer.getListAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(((ListItem) adapter.getItem(i)).getTitle());
        }
        return rows;
    }

    static void open(FileViewerActivity viewer, String row) {
        // Matches the exact title; the assert names the missing row and stops before a click at
        // position -1.
        int position = rows(viewer).indexOf(row);
        assertTrue(row, position >= 0);
        // Passes a null view and uses the position as the row id too.
        viewer.getListView().performItemClick(null, position, position);
    }

    static String location(FileViewerActivity viewer) {
        return ((TextView) viewer.findViewById(ViewIds.locationText)).getText().toString();
    }

    static void back(FileViewerActivity viewer) {
        // The activity must return true, meaning it handled back itself instead of leaving it to
        // the default, which would finish it.
        assertTrue(viewer.onKeyDown(KeyEvent.KEYCODE_BACK,
            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void browsesFoldersDirectoriesFirstAndGoesBackUp() throws Exception {
        File tree = folder.newFolder("tree");
        new File(tree, "b_dir").mkdir();
        new File(tree, "Zeta").mkdir();
        new File(tree, "a.txt").createNewFile();
        new File(tree, "B.txt").createNewFile();
        File locked = new File(tree, "locked");
        locked.mkdir();
        // Clears read permission for every user, so the viewer cannot list this folder.
        locked.setReadable(false, false);

        ExampleFileViewerActivity viewer =
            Robolectric.buildActivity(ExampleFileViewerActivity.class).setup().get();
        assertEquals("Location: /", location(viewer));
        List<String> root = rows(viewer);
        // The root has no "../" row, because there is nothing above it.
        assertFalse(root.contains("../"));
        int firstFile = 0;
        // Counts the leading rows that end in "/"; the loop below then checks that no folder row
        // comes after a file.
        while (firstFile < root.size() && root.get(firstFile).endsWith("/")) {
            firstFile++;
        }
        for (String row : root.subList(firstFile, root.size())) {
            assertFalse(row, row.endsWith("/"));
        }

        // Dropping the leading "/" keeps an empty first segment out of the split;
        // "/tmp/junit1/tree" gives tmp, junit1 and tree.
        for (String name : tree.getAbsolutePath().substring(1).split("/")) {
            open(viewer, name + "/");
        }
        assertEquals("Location: " + tree.getAbsolutePath(), location(viewer));
        // "/" and "../" come first, then folders, then files, each group in case-sensitive order,
        // so "Zeta" sorts before "b_dir" and "B.txt" before "a.txt".
        assertEquals("[/, ../, Zeta/, b_dir/, locked/, B.txt, a.txt]", rows(viewer).toString());

        open(viewer, "b_dir/");
        // An empty folder shows only the two navigation rows.
        assertEquals("[/, ../]", rows(viewer).toString());
        back(viewer);
        assertEquals("Location: " + tree.getAbsolutePath(), location(viewer));

        open(viewer, "locked/");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The folder name appears in brackets in the alert title, and the location stays where it
        // was.
        assertEquals("[locked] folder can't be read!", shadowOf(alert).getTitle().toString());
        assertEquals("Location: " + tree.getAbsolutePath(), location(viewer));

        // The "/" row jumps straight to the root instead of climbing one level at a time.
        open(viewer, "/");
        assertEquals("Location: /", location(viewer));
    }

    @Test
    public void backGoesUpAFolderAPressAndAtTheRootAsksToExit() throws Exception {
        File tree = folder.newFolder("tree");
        new File(tree, "inner").mkdir();
        ExampleFileViewerActivity viewer =
            Robolectric.buildActivity(ExampleFileViewerActivity.class).setup().get();
        // The same segments serve for the way down and, one back press each, for the way up.
        String[] names = tree.getAbsolutePath().substring(1).split("/");
        for (String name : names) {
            open(viewer, name + "/");
        }
        open(viewer, "inner/");
        // Back into a folder whose listing is denied shows it without entries.
        tree.setReadable(false, false);
        back(viewer);
        assertEquals("Location: " + tree.getAbsolutePath(), location(viewer));
        assertEquals("[/, ../]", rows(viewer).toString());
        // Restores read permission before moving on, so the following steps work with a readable
        // folder again.
        tree.setReadable(true, false);
        // From tree, each segment takes one back press; for /tmp/junit1/tree, three presses reach
        // junit1, tmp and then "/".
        for (String name : names) {
            back(viewer);
        }
        assertEquals("Location: /", location(viewer));
        // At the root, back opens an "Exit" dialog instead of moving anywhere.
        back(viewer);
        assertEquals("Exit", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.buttonNo).performClick();
        // Answering No keeps the activity running, so the next back press asks again.
        assertFalse(viewer.isFinishing());
        back(viewer);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.buttonYes).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theWebPanelLoadsItsPageWithJavaScript() {
        ExampleFileViewerActivity viewer =
            Robolectric.buildActivity(ExampleFileViewerActivity.class).setup().get();
        // The web view is found by an id from a different ViewIds class than the one used above.
        WebView web = viewer.findViewById(com.landavio.resources2.ViewIds.containerId);
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
