/*
 * Maps hook ids to Callback objects in a HashMap. Registering an id again replaces its callback,
 * and running an unregistered id throws IllegalStateException.
 */
package com.torlavia.activities;

import java.util.HashMap;
import java.util.Map;

final class CallbackRegistry {

  Map callbacks = new HashMap();

  final void runCallback(String hookId) {
    Callback callback = (Callback) callbacks.get(hookId);

    if (callback == null) {
      throw new IllegalStateException();
    }

    callback.execute();
  }

  final void registerCallback(String hookId, Callback callback) {
    callbacks.put(hookId, callback);
  }

}
