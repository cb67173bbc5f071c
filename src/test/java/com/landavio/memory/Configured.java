package com.landavio.memory;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/**
 * The project's own resources with some configuration strings set otherwise, as editing
 * strings.xml would set them. A test's subclass of an app activity returns it from getResources.
 */
final class Configured extends Resources {

    private final Map<Integer, String> strings = new HashMap<Integer, String>();

    Configured(Resources base, int... idsThenValueIds) {
        // The class-loader constructor plus setImpl share the base's resource implementation, so
        // ids that are not overridden resolve exactly as in the app.
        super(base.getClassLoader());
        setImpl(base.getImpl());
        // The arguments come in pairs: an id, then the id whose text replaces it. An odd count
        // throws on the last index.
        for (int i = 0; i < idsThenValueIds.length; i += 2) {
            strings.put(idsThenValueIds[i], base.getString(idsThenValueIds[i + 1]));
        }
    }

    @Override
    public String getString(int id) {
        // Only getString(int) is overridden. Other lookups of an overridden id still see the
        // original text.
        return strings.containsKey(id) ? strings.get(id) : super.getString(id);
    }
}
