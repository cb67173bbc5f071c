/*
 * Empty interface; the slider holds one as its listener type.
 */
package com.torlavia.views;

public interface PageListener {

}
