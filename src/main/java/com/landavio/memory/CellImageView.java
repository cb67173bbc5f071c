package com.landavio.memory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.torlavia.util.IndexPair;

/**
 * Image view that represents a card cell.
 */
public class CellImageView extends ImageView {
  /**
   * Parent activity.
   */
  private MemoryGameActivity activity = null;
  /**
   * Position of the cell (row and column).
   */
  private IndexPair position = new IndexPair();
  /**
   * Animation currently playing.
   */
  private CardAnimation animation = CardAnimation.SCALE_DOWN;

  /**
   * Constructor.
   * @param context context of the parent activity
   * @param attrs attributes of the image view
   */
  public CellImageView(Context context, AttributeSet attrs){
    super(context, attrs);
  }

  /**
   * Constructor.
   * @param context context of the parent activity
   */
  public CellImageView(Context context){
    super(context);
  }

  /**
   * Gets the position of the cell.
   * @return position (row and column)
   */
  final IndexPair getPosition(){
    return position;
  }

  /**
   * Sets the row of this card view.
   * @param row row to set
   */
  final void setRow(int row){
    // Row and column are set one at a time, so the position is partial until both calls have
    // run.
    position.first = row;
  }

  /**
   * Sets the activity this view belongs to.
   * @param activity parent activity
   */
  final void setActivity(MemoryGameActivity activity){
    this.activity = activity;
  }

  /**
   * Starts the 'scale-down' animation.
   */
  final void animateScaleDown(){
    // The kind is stored before the animation starts so onAnimationEnd can report which step
    // finished.
    animation = CardAnimation.SCALE_DOWN;
    // Needs setActivity first; a null activity fails here.
    startAnimation(AnimationUtils.loadAnimation(activity, Anims.scaleDown));
  }

  /**
   * Sets the column of this card view.
   * @param column column to set
   */
  final void setColumn(int column){
    position.second = column;
  }

  /**
   * Starts the 'scale-up' animation.
   */
  final void animateScaleUp(){
    animation = CardAnimation.SCALE_UP;
    startAnimation(AnimationUtils.loadAnimation(activity, Anims.scaleUp));
  }

  /**
   * Flips the card back by playing the first stage of the animation.
   */
  final void animateWrongPair(){
    animation = CardAnimation.WRONG_PAIR;
    // Uses the same animation as scale-down; only the stored kind makes the end callback choose
    // the wrong-pair step.
    startAnimation(AnimationUtils.loadAnimation(activity, Anims.scaleDown));
  }

  /**
   * Flips the card back by playing the second stage of the animation.
   */
  final void animateWrongPairAlt(){
    animation = CardAnimation.WRONG_PAIR2;
    startAnimation(AnimationUtils.loadAnimation(activity, Anims.scaleUp));
  }

  @Override
  protected void onAnimationEnd(){
    super.onAnimationEnd();
    // The activity picks the next step of the flip from this kind; a null activity throws here.
    activity.onCellAnimationEnd(this, animation);
  }
}
