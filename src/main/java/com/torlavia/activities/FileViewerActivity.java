/*
 * Browses the device file system as a list, starting at the root. Each directory load fills two
 * parallel lists, one of display rows and one of their paths, so a tapped position maps straight
 * to a path. Tapping a readable directory loads it. The back key walks a stack of parent paths
 * until the stack is empty, then asks before finishing. Callbacks, menus and app actions such as
 * sharing are handed to CallbackRegistry, MenuItemHandler and TorlaViaActivity's static helpers.
 */
package com.torlavia.activities;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landavio.resources.shared.DrawableIds;
import com.landavio.common.res.LayoutIds;
import com.landavio.common.res.TextIds;
import com.landavio.common.res.ViewIds;
import com.torlavia.activities.menu.MenuHandler;
import com.torlavia.activities.menu.MenuItemHandler;
import com.torlavia.items.ItemAdapter;
import com.torlavia.items.ListItem;
import com.torlavia.tasks.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class FileViewerActivity extends ListActivity implements ActivityContract, ActivityHost {

    /**
     * Row models and their paths: index i of one matches index i of the other, and loadDirectory
     * rebuilds both on every load.
     */
    private List items = null;
    private List paths = null;

    /**
     * Parent paths of the directories loaded so far, newest on top; an empty stack makes back
     * offer to exit.
     */
    private Stack history = new Stack();
    private TextView locationView;

    private CallbackRegistry callbacks = new CallbackRegistry();
    private MenuHandler menuHelper = new MenuItemHandler();
    private FileClickListener itemListener = null;

    // **********************************************************
    // ** This is the method that actually loads up the files. **
    // **********************************************************
    private void loadDirectory(String directory) {
        locationView.setText("Location: " + directory);
        
        items = new LinkedList();
        paths = new ArrayList();

        File file = new File(directory);
        File[] listed = file.listFiles();
        // A listing that is denied or fails gives null: the folder shows no entries.
        List dirs = listed == null ? new ArrayList() : Arrays.asList(listed);
        Collections.sort(dirs, new FileSortComparator());
        
        // The root gets no shortcut rows. Any other directory first gets a row for the root and
        // one for its parent; for example, "/a/b" gets "/" and then "../" mapped to "/a".
        if (!directory.equals("/")) {
            // put root
            items.add( new ListItem("/", DrawableIds.folderIcon));
            paths.add("/");

            // put up directory
            items.add(new ListItem("../", DrawableIds.folderIcon));
            paths.add(file.getParent());
            // Every load of a non-root directory pushes its parent; back drops it again.
            history.push(file.getParent());
        }

        Iterator fileList = dirs.iterator();
        File curFile = null;

        while (fileList.hasNext()) {
            curFile = (File) fileList.next();

            if (curFile.isDirectory()) {
                paths.add(curFile.getPath());
                items.add(new ListItem(curFile.getName() + "/", DrawableIds.folderIcon));
            } else {
                String name = curFile.getName();

                if (name.matches(".*")) {
                    paths.add(curFile.getPath());
                    items.add(new ListItem(name, DrawableIds.fileIcon));
                }
            }
        }

        // A new adapter is set on each load, so the list shows only this directory's rows.
        setListAdapter(new ItemAdapter(this, LayoutIds.fileRow, items));
    }

    @Override
	public void onReady() {}
    
    @Override
    public final void createLayout(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);

        setContentView(layoutId);
        locationView = findViewById(ViewIds.locationText);

        loadDirectory("/");
    }

    @Override
    public final void openActivity(Class activityClass) {
        TorlaViaActivity.launchActivity(this, activityClass);
    }

    @Override
    public final void runCallback(String callbackName) {
       callbacks.runCallback(callbackName);
    }

    /**
     * Fills the same registry that runCallback reads; registering a name again replaces its
     * callback.
     */
    public final void registerCallback(String callbackName, Callback callback) {
        callbacks.registerCallback(callbackName, callback);
    }

    /*
     * ActivityHost convenience methods.
     */

    @Override
    public final String formatString(String message) {
       return TorlaViaActivity.formatMessage(this, message);
    }

    @Override
    public final void showAboutDialog() {
       TorlaViaActivity.showAboutDialog(this);
    }

    @Override
    public final void openActivityForResult(Class activityClass) {
      TorlaViaActivity.launchForResult(this, activityClass);
    }

    @Override
    public final void shareApp() {
       TorlaViaActivity.shareApp(this);
    }

    @Override
    public final void rateApp() {
       TorlaViaActivity.openStorePage(this);
    }
 
    @Override
    public final void openAppPage() {
      TorlaViaActivity.openAppPage(this);
    }

    @Override
    public final Context asContext() {
        return this;
    }
   
    /*
     * Event handler implementations.
     */

    public void onBtnShareClick(View view) {
        shareApp();
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // menuHelper chooses which menu resource to inflate from this activity's state.
        inflater.inflate(menuHelper.getMenuState(this), menu);
        return true;
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean callSuper = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history, back asks for confirmation, and FinishOnClickListener finishes only
            // on the yes button.
            if (history.isEmpty()) {
                DialogUtils.showYesNo(this, getString(TextIds.exitTitle),
                   getString(TextIds.exitMessage), new FinishOnClickListener(this));
            } else {
                // Trace from "/a/b" with history "/", "/a": popping gives "/a", loading it pushes
                // "/" again, and the second pop removes that, leaving "/". Loading "/" pushes
                // nothing, so no second pop is needed.
                String parent = (String) history.pop();
                loadDirectory(parent);
                if (!parent.equals("/")) {
                    history.pop();
                }
            }
        } else {
            callSuper = true;
        }

        // Back is always consumed here; every other key goes to the framework.
        return callSuper ? super.onKeyDown(keyCode, event) : true;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // position indexes paths, which runs parallel to the rows, including the "/" and "../"
        // shortcuts.
        File file = new File((String) paths.get(position));

        // Taps on plain files do nothing; only directories are opened.
        if (file.isDirectory()) {
            if (file.canRead()) {
                loadDirectory((String) paths.get(position));
            } else {
                (new AlertDialog.Builder(this))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("[" + file.getName() + "] folder can't be read!")
                        .setPositiveButton("OK", new NoopClickListener(this)).show();
            }
        }
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Falls back to the framework when menuHelper does not handle the item.
        return menuHelper.onMenuItemSelected(item, this) ? true :
                super.onOptionsItemSelected(item);
    }

}
