package com.landavio.memory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * Text view that clears its text once its animation ends.
 */
public class AnimatedTextView extends TextView {
  /**
   * Constructor.
   * @param context context of the parent activity
   * @param attrs attributes of the text view
   */
  public AnimatedTextView(Context context, AttributeSet attrs){
    super(context, attrs);
  }

  /**
   * Constructor.
   * @param context context of the parent activity
   */
  public AnimatedTextView(Context context){
    super(context);
  }

  /**
   * Starts the fade-out animation of the text.
   */
  final void fadeOut(){
    // getContext() is used here, so this works without a parent activity being set.
    Animation fade = AnimationUtils.loadAnimation(getContext(), Anims.fadeOut);
    startAnimation(fade);
  }

  @Override
  protected void onAnimationEnd(){
    super.onAnimationEnd();
    // The text is cleared after the animation, so the bonus label does not stay on screen once it
    // has faded.
    this.setText("");
  }
}
