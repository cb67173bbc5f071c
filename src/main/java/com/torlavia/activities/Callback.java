/*
 * Single-method hook that CallbackRegistry stores under an id and runs later.
 */
package com.torlavia.activities;

public interface Callback {

    public void execute();

}
