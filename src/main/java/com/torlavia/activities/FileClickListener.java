package com.torlavia.activities;

/**
 * Listener for clicks on files.
 */
public interface FileClickListener {

}
