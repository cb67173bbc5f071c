package com.landavio.memory;

/**
 * Animation resource ids of the cards and the bonus text.
 */
public final class Anims {
    /**
     * These are R.anim ids: view tween animations, not Animator resources.
     */
    public static final int scaleDown = R.anim.scale_down;
    public static final int scaleUp = R.anim.scale_up;
    public static final int fadeOut = R.anim.fade_out;
}
