package com.landavio.examples;

import android.os.Bundle;

import com.landavio.activities.LandaVioFileViewerActivity;
import com.landavio.memory.R;
import com.landavio.resources2.LabelIds;

/**
 * Example caller of the file viewer: hands createLayout its layout and runs the web panel.
 */
public class ExampleFileViewerActivity extends LandaVioFileViewerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id goes to createLayout together with the saved state; this class never calls
        // setContentView itself.
        onReady();
        createLayout(savedInstanceState, R.layout.example_file_viewer);
        runCallback(getString(LabelIds.webViewKey));
    }
}
