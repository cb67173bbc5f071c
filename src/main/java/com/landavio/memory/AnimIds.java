/*
 * Fixed ids of the typed-array resources listing card face images and sounds.
 */
package com.landavio.memory;

public final class AnimIds {
    public static final int CARD_FACES = 2131492869;
    public static final int SOUNDS = 2131492868;
}
