package com.landavio.examples;

import android.app.Activity;
import android.os.Bundle;

import com.landavio.memory.R;
import com.torlavia.tasks.DialogUtils;
import com.torlavia.views.ViewSlider;

/**
 * Example caller of the views: an ExpandablePanel, a ViewSlider through the card faces and an
 * AutoScrollableTextView.
 */
public class ExampleViewsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.example_views);
        Integer[] faces = DialogUtils.getResourceIds(this, R.array.cardFaces);
        // setPageImages takes an int array, so the boxed ids are unboxed one by one. A null
        // element would throw NullPointerException here.
        int[] images = new int[faces.length];
        for (int i = 0; i < faces.length; i++) {
            images[i] = faces[i];
        }
        ((ViewSlider) findViewById(R.id.exampleSlider)).setPageImages(images);
    }
}
