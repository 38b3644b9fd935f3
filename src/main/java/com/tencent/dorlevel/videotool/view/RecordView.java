/*
 * Draws a round record button: a filled disc, a thin stroked ring around it and a rounded white
 * square in the middle, all centred in the measured bounds. Three ValueAnimators change shared
 * fields (disc radius, ring size and alpha, square size and alpha) and request a redraw; onDraw
 * reads those fields through getters that write alpha into reused Paint objects and position into
 * reused RectF objects. startRecord plays the short start animation together with the endlessly
 * repeating ring pulse. stopRecord cancels the pulse and any running start animation, then plays
 * the short stop animation. stopAnimationAndReset cancels all three and restores the resting
 * values.
 */
package com.tencent.dorlevel.videotool.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.dorlevel.R;
import com.tencent.dorlevel.utils.ViewUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.DimensionsKt;

public final class RecordView extends View
  implements OutSetMeasuredDimension
{
  /**
   * Defaults to 0, so the centre square is invisible until the start animation raises it, even
   * though its length begins at full size.
   */
  private int centerBlockAlpha;
  private boolean isRecording;
  private Paint solidPaint;
  private Paint centerBlockPaint;
  private float defaultSolidR;
  /**
   * Disc radius in pixels; the animations keep it between defaultSolidR (27dp) and maxSolidR
   * (30dp).
   */
  private float solidR;
  private int maxSolidR;
  private final int centerBlockDefaultLength;
  private int centerBlockLength;
  private final float centerBlockCorner;
  private final RectF centerBlockRect;
  /**
   * Starts at 255, so the ring is fully visible before any recording begins.
   */
  private int circularRingAlpha;
  private float circularRingDefaultLength;
  /**
   * Side of the square the ring is drawn in, so this is the ring's diameter, not its radius; the
   * pulse moves it from 54dp to 85dp.
   */
  private float circularRingLength;
  private int maxCircularRingLength;
  private Paint circularRingPaint;
  private final RectF circularRingRect;
  /**
   * Repeats forever, so it only ends when stopRecord or stopAnimationAndReset cancels it.
   */
  private final ValueAnimator mRecordingAnimation;
  private final ValueAnimator mStartAnim;
  private final ValueAnimator mStopAnim;
  
  /**
   * Builds exactly the same state as the single-argument constructor, so any change to the initial
   * values must be made in both.
   */
  public RecordView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
    Paint paint = new Paint();
    paint.setColor(getResources().getColor(R.color.record_progress_color));
    paint.setAntiAlias(true);
    this.solidPaint = paint;
    paint = new Paint();
    paint.setColor(getResources().getColor(R.color.white));
    paint.setAntiAlias(true);
    this.centerBlockPaint = paint;
    // dip converts density-independent units to whole pixels for the current screen.
    this.defaultSolidR = DimensionsKt.dip(getContext(), 27);
    this.solidR = this.defaultSolidR;
    this.maxSolidR = DimensionsKt.dip(getContext(), 30);
    this.centerBlockDefaultLength = DimensionsKt.dip(getContext(), 18);
    this.centerBlockLength = this.centerBlockDefaultLength;
    this.centerBlockCorner = DimensionsKt.dip(getContext(), 2);
    this.centerBlockRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    this.circularRingDefaultLength = DimensionsKt.dip(getContext(), 54);
    this.maxCircularRingLength = DimensionsKt.dip(getContext(), 85);
    this.circularRingLength = this.circularRingDefaultLength;
    this.circularRingAlpha = 255;
    paint = new Paint();
    paint.setColor(getResources().getColor(R.color.white));
    paint.setAntiAlias(true);
    paint.setStrokeWidth(DimensionsKt.dip(getContext(), 2));
    paint.setStyle(Paint.Style.STROKE);
    this.circularRingPaint = paint;
    this.circularRingRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    // The value runs from 0 to 1150 over 1150 ms, so it equals the milliseconds elapsed in the
    // current cycle, which is what getAlpha expects; a repeat count of -1 means infinite.
    ValueAnimator animator = ValueAnimator.ofInt(new int[] { 0, 1150 }).setDuration(1150L);
    animator.setRepeatCount(-1);
    animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener()
    {
      public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Object animatedValue = it.getAnimatedValue();
        // Any value that is not an Integer is treated as 0.
        if (!(animatedValue instanceof Integer)) {
          animatedValue = null;
        }
        int value;
        if (animatedValue != null) {
          value = ((Integer)animatedValue).intValue();
        } else {
          value = 0;
        }
        RecordView.this.circularRingAlpha = RecordView.this.getAlpha(value);
        // The ring grows linearly across the cycle; at value 575 the length is 54dp + 0.5 × 31dp =
        // 69.5dp, then it snaps back to 54dp when the cycle repeats.
        RecordView.this.circularRingLength = RecordView.this.circularRingDefaultLength + value / 1150.0F * (RecordView.this.maxCircularRingLength - RecordView.this.circularRingDefaultLength);
        RecordView.this.postInvalidate();
      }
    });
    this.mRecordingAnimation = animator;
    // Runs from 0 to 100 over 200 ms, which the listener divides into a progress value from 0 to
    // 1.
    animator = ValueAnimator.ofInt(new int[] { 0, 100 }).setDuration(200L);
    animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener()
    {
      public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Object animatedValue = it.getAnimatedValue();
        if (!(animatedValue instanceof Integer)) {
          animatedValue = null;
        }
        float progress = (animatedValue != null ? ((Integer)animatedValue).intValue() : 0) / 100.0F;
        // Below 0.66 the ring alpha is left as it is; after that it ramps from 0 to 255, e.g.
        // progress 0.83 gives (0.17 / 0.34) × 255 = 127. The pulse animation, started at the same
        // time, also writes this field on each of its frames.
        if (progress >= 0.66D)
        {
          RecordView.this.circularRingAlpha = ((int)((progress - 0.66D) / 0.34D * 255.0D));
        }
        // The disc grows linearly from 27dp to 30dp; progress 0.5 gives 28.5dp.
        RecordView.this.solidR = RecordView.this.defaultSolidR + (RecordView.this.maxSolidR - RecordView.this.defaultSolidR) * progress;
        // The block grows and fades in over the first 80% of the start, then holds at full length
        // and alpha.
        if (progress <= 1.0D)
        {
          progress = Math.min(progress / 0.8F, 1.0F);
          RecordView.this.centerBlockAlpha = ((int)(255.0F * progress));
          // Example: progress 0.4 becomes min(0.5, 1) = 0.5, giving alpha 127 and a length of 9dp.
          RecordView.this.centerBlockLength = (int)(RecordView.this.centerBlockDefaultLength * progress);
        }
        RecordView.this.postInvalidate();
      }
    });
    this.mStartAnim = animator;
    // Mirrors the start animation: 0 to 100 over 200 ms, turned into a progress value from 0 to 1.
    animator = ValueAnimator.ofInt(new int[] { 0, 100 }).setDuration(200L);
    animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener()
    {
      public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Object animatedValue = it.getAnimatedValue();
        if (!(animatedValue instanceof Integer)) {
          animatedValue = null;
        }
        float progress = (animatedValue != null ? ((Integer)animatedValue).intValue() : 0) / 100.0F;
        // The disc shrinks from maxSolidR back to defaultSolidR. It always starts from the
        // maximum, so stopping part-way through the start animation makes the disc jump out to
        // 30dp first.
        RecordView.this.solidR = RecordView.this.maxSolidR - progress * (RecordView.this.maxSolidR - RecordView.this.defaultSolidR);
        // The ring fades back in from 0 to 255; stopRecord has already reset its length to the
        // default.
        RecordView.this.circularRingAlpha = ((int)(255.0F * progress));
        if (progress <= 1.0D)
        {
          progress = Math.min(progress / 0.8F, 1.0F);
          // The square fades and shrinks over the first 80%; progress 0.4 gives alpha 255 − 127 =
          // 128 and a length of 9dp, and from progress 0.8 on it has alpha 0 and length 0.
          RecordView.this.centerBlockAlpha = (255 - (int)(255.0F * progress));
          RecordView.this.centerBlockLength = (int)((1 - progress) * RecordView.this.centerBlockDefaultLength);
        }
        RecordView.this.postInvalidate();
      }
    });
    this.mStopAnim = animator;
  }
  
  /**
   * The same setup as the two-argument constructor, for views created in code without attributes.
   */
  public RecordView(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Paint paint = new Paint();
    paint.setColor(getResources().getColor(R.color.record_progress_color));
    paint.setAntiAlias(true);
    this.solidPaint = paint;
    paint = new Paint();
    paint.setColor(getResources().getColor(R.color.white));
    paint.setAntiAlias(true);
    this.centerBlockPaint = paint;
    this.defaultSolidR = DimensionsKt.dip(getContext(), 27);
    this.solidR = this.defaultSolidR;
    this.maxSolidR = DimensionsKt.dip(getContext(), 30);
    this.centerBlockDefaultLength = DimensionsKt.dip(getContext(), 18);
    this.centerBlockLength = this.centerBlockDefaultLength;
    this.centerBlockCorner = DimensionsKt.dip(getContext(), 2);
    this.centerBlockRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    this.circularRingDefaultLength = DimensionsKt.dip(getContext(), 54);
    this.maxCircularRingLength = DimensionsKt.dip(getContext(), 85);
    this.circularRingLength = this.circularRingDefaultLength;
    this.circularRingAlpha = 255;
    paint = new Paint();
    paint.setColor(getResources().getColor(R.color.white));
    paint.setAntiAlias(true);
    paint.setStrokeWidth(DimensionsKt.dip(getContext(), 2));
    paint.setStyle(Paint.Style.STROKE);
    this.circularRingPaint = paint;
    this.circularRingRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    ValueAnimator animator = ValueAnimator.ofInt(new int[] { 0, 1150 }).setDuration(1150L);
    animator.setRepeatCount(-1);
    animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener()
    {
      public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Object animatedValue = it.getAnimatedValue();
        if (!(animatedValue instanceof Integer)) {
          animatedValue = null;
        }
        int value;
        if (animatedValue != null) {
          value = ((Integer)animatedValue).intValue();
        } else {
          value = 0;
        }
        RecordView.this.circularRingAlpha = RecordView.this.getAlpha(value);
        RecordView.this.circularRingLength = RecordView.this.circularRingDefaultLength + value / 1150.0F * (RecordView.this.maxCircularRingLength - RecordView.this.circularRingDefaultLength);
        RecordView.this.postInvalidate();
      }
    });
    this.mRecordingAnimation = animator;
    animator = ValueAnimator.ofInt(new int[] { 0, 100 }).setDuration(200L);
    animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener()
    {
      public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Object animatedValue = it.getAnimatedValue();
        if (!(animatedValue instanceof Integer)) {
          animatedValue = null;
        }
        float progress = (animatedValue != null ? ((Integer)animatedValue).intValue() : 0) / 100.0F;
        if (progress >= 0.66D)
        {
          RecordView.this.circularRingAlpha = ((int)((progress - 0.66D) / 0.34D * 255.0D));
        }
        RecordView.this.solidR = RecordView.this.defaultSolidR + (RecordView.this.maxSolidR - RecordView.this.defaultSolidR) * progress;
        if (progress <= 1.0D)
        {
          progress = Math.min(progress / 0.8F, 1.0F);
          RecordView.this.centerBlockAlpha = ((int)(255.0F * progress));
          RecordView.this.centerBlockLength = (int)(RecordView.this.centerBlockDefaultLength * progress);
        }
        RecordView.this.postInvalidate();
      }
    });
    this.mStartAnim = animator;
    animator = ValueAnimator.ofInt(new int[] { 0, 100 }).setDuration(200L);
    animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener()
    {
      public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Object animatedValue = it.getAnimatedValue();
        if (!(animatedValue instanceof Integer)) {
          animatedValue = null;
        }
        float progress = (animatedValue != null ? ((Integer)animatedValue).intValue() : 0) / 100.0F;
        RecordView.this.solidR = RecordView.this.maxSolidR - progress * (RecordView.this.maxSolidR - RecordView.this.defaultSolidR);
        RecordView.this.circularRingAlpha = ((int)(255.0F * progress));
        if (progress <= 1.0D)
        {
          progress = Math.min(progress / 0.8F, 1.0F);
          RecordView.this.centerBlockAlpha = (255 - (int)(255.0F * progress));
          RecordView.this.centerBlockLength = (int)((1 - progress) * RecordView.this.centerBlockDefaultLength);
        }
        RecordView.this.postInvalidate();
      }
    });
    this.mStopAnim = animator;
  }
  
  /**
   * Writes the current animated alpha into the shared paint each time onDraw asks for it.
   */
  private final Paint getCenterBlockPaint() {
    Paint paint = this.centerBlockPaint;
    paint.setAlpha(this.centerBlockAlpha);
    return paint;
  }
  
  private final RectF getCenterBlockRect() {
    RectF rect = this.centerBlockRect;
    // Centres a square of side centerBlockLength in the view; width 200 and length 36 give left 82
    // and right 118.
    rect.left = ((getMeasuredWidth() - this.centerBlockLength) / 2.0F);
    rect.top = ((getMeasuredHeight() - this.centerBlockLength) / 2.0F);
    rect.right = ((getMeasuredWidth() + this.centerBlockLength) / 2.0F);
    rect.bottom = ((getMeasuredHeight() + this.centerBlockLength) / 2.0F);
    return rect;
  }
  
  private final Paint getCircularRingPaint() {
    Paint paint = this.circularRingPaint;
    paint.setAlpha(this.circularRingAlpha);
    return paint;
  }
  
  /**
   * Same centring as the square, using circularRingLength as the side, so the ring's radius is
   * half that length.
   */
  private final RectF getCircularRingRect() {
    RectF rect = this.circularRingRect;
    rect.left = ((getMeasuredWidth() - this.circularRingLength) / 2.0F);
    rect.top = ((getMeasuredHeight() - this.circularRingLength) / 2.0F);
    rect.right = ((getMeasuredWidth() + this.circularRingLength) / 2.0F);
    rect.bottom = ((getMeasuredHeight() + this.circularRingLength) / 2.0F);
    return rect;
  }
  
  // Ring alpha rises to 128 over the first 1000 ms of a cycle, then falls back over the last 150 ms.
  private final int getAlpha(int time) {
    if (time < 1000) {
      return (int)(128.0F * (time / 1000.0F));
    }
    // Continuous at 1000 ms (128), reaching 0 at 1150; time 1075 gives (1 − 75/150) × 128 = 64.
    return (int)((1 - (time - 1000) / 150.0F) * 128.0F);
  }
  
  /**
   * Cancels a running stop animation first, so its updates cannot overwrite the values the start
   * animation writes; starting an animator that is already running restarts it from the beginning.
   */
  public final void startRecord() {
    this.isRecording = true;
    if (this.mStopAnim.isRunning()) {
      this.mStopAnim.cancel();
    }
    this.mStartAnim.start();
    this.mRecordingAnimation.start();
  }
  
  /**
   * Order matters: the pulse is cancelled before the stop animation starts, so it can no longer
   * grow the ring that is reset below.
   */
  public final void stopRecord() {
    this.isRecording = false;
    this.mRecordingAnimation.cancel();
    if (this.mStartAnim.isRunning()) {
      this.mStartAnim.cancel();
    }
    this.mStopAnim.start();
    // The ring snaps back to its resting size and becomes fully transparent; the stop animation
    // then fades it back in over 200 ms.
    this.circularRingLength = this.circularRingDefaultLength;
    this.circularRingAlpha = 0;
    invalidate();
  }
  
  /**
   * Unlike stopRecord this jumps straight to the resting look with no animation: full-alpha ring,
   * default disc, and a square of length 0, leaving its alpha as it was.
   */
  public final void stopAnimationAndReset() {
    this.mStartAnim.cancel();
    this.mRecordingAnimation.cancel();
    this.mStopAnim.cancel();
    this.isRecording = false;
    this.circularRingLength = this.circularRingDefaultLength;
    this.circularRingAlpha = 255;
    this.centerBlockLength = 0;
    this.solidR = this.defaultSolidR;
    invalidate();
  }
  
  /**
   * The default measurement runs first, then ViewUtil.setExactlySize gets this view as an
   * OutSetMeasuredDimension, whose setDimension below sets the measured size.
   */
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    ViewUtil.INSTANCE.setExactlySize((OutSetMeasuredDimension)this, widthMeasureSpec, heightMeasureSpec);
  }
  
  public void setDimension(int width, int height) {
    setMeasuredDimension(width, height);
  }
  
  /**
   * Paint order sets the layering: the disc first, the ring over it, and the square on top.
   */
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (canvas != null) {
      canvas.drawCircle(getMeasuredWidth() / 2.0F, getMeasuredHeight() / 2.0F, this.solidR, this.solidPaint);
    }
    if (canvas != null) {
      // A 0 to 360 degree arc with useCenter false draws the whole ring outline using the 2dp
      // stroke paint.
      canvas.drawArc(getCircularRingRect(), 0.0F, 360.0F, false, getCircularRingPaint());
    }
    if (canvas != null) {
      canvas.drawRoundRect(getCenterBlockRect(), this.centerBlockCorner, this.centerBlockCorner, getCenterBlockPaint());
    }
  }
}
