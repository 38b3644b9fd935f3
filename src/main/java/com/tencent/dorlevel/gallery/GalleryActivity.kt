package com.tencent.dorlevel.gallery

import android.animation.ValueAnimator
import com.tencent.dorlevel.image.impl.PageImageView
import com.tencent.dorlevel.utils.view.toFloatOrDefault

class GalleryActivity {
  class LongImageAnimatorListener(private val view: PageImageView,
      private val activity: GalleryActivity,
      private val index: Int,
      private val isLong: Boolean
  ) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
      // The animated value scales containerMaxWidth; for example, 0.5 with a width of 1080 gives
      // 540, truncated by toInt().
      activity.setPhotoViewWidth(view, isLong, (animator.animatedValue.toFloatOrDefault() * activity.containerMaxWidth).toInt())
    }
  }
}
