package com.tencent.dorlevel.gallery

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toFloatOrDefault
import com.tencent.dorlevel.view.data.PostData
import java.io.Serializable

/**
 * The immersive gallery of a post: its pictures one screen each, swiped left and right, starting at
 * the picture that was tapped.
 */
class GalleryActivity : BaseActivity() {

  companion object {
    private const val TAG = "GalleryActivity"
    private const val GALLERY_INFO = "galleryInfo"
    private const val DEFAULT_SELECTION = "defaultSelection"
    private const val IS_PHOTO_MODE = "isPhotoMode"
    private const val SOURCE_ALGORITHM = "sourceAlgorithm"
    private const val TOPIC_NAME_KEY = "topicName"
    private const val FORBIDDEN_SCROLL = "forbiddenScroll"
    private const val THIRD_ID = "thirdId"

    /**
     * Opens the pictures of postData at selection. startView is the tapped view; pageId and
     * algorithmBundle are the opener's report page and recommendation info.
     */
    fun openGallery(activity: Activity, startView: View? = null, isPhotoMode: Boolean = true, postData: PostData,
                    selection: Int = 0, pageId: String, algorithmBundle: AlgorithmInfo? = null,
                    topicName: String = "", forbiddenScroll: Boolean = false, thirdId: String = "") {
      LogUtil.info(TAG, "openGallery post=${postData.postId}, selection=$selection, pageId=$pageId")
      val intent = Intent(activity, GalleryActivity::class.java)
      intent.putExtra(IS_PHOTO_MODE, isPhotoMode)
      intent.putExtra(GALLERY_INFO, postData as Serializable)
      intent.putExtra(DEFAULT_SELECTION, selection)
      intent.putExtra("pageId", pageId)
      if (algorithmBundle != null) {
        intent.putExtra(SOURCE_ALGORITHM, algorithmBundle as Serializable)
      }
      intent.putExtra(TOPIC_NAME_KEY, topicName)
      intent.putExtra(FORBIDDEN_SCROLL, forbiddenScroll)
      intent.putExtra(THIRD_ID, thirdId)
      activity.startActivity(intent)
    }
  }

  /** Width of the gallery's root view, the widest a picture can be drawn. */
  var containerMaxWidth = 0
    private set

  private val urls = ArrayList<String>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val postData = intent.getSerializableExtra(GALLERY_INFO) as? PostData
    if (postData == null) {
      LogUtil.error(TAG, "no post to show")
      finish()
      return
    }
    postData.imgList.forEach { urls.add(it.url) }
    val pager = RecyclerView(this)
    pager.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    pager.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    PagerSnapHelper().attachToRecyclerView(pager)
    pager.adapter = PhotoAdapter(urls)
    pager.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> containerMaxWidth = view.width }
    setContentView(pager)
    val selection = intent.getIntExtra(DEFAULT_SELECTION, 0)
    if (selection in 1 until urls.size) {
      pager.scrollToPosition(selection)
    }
  }

  /**
   * Gives a photo shown in a RelativeLayout a new width, kept against the left edge (isRight) or the
   * right edge, as the long-picture animation narrows or widens it.
   */
  fun setPhotoViewWidth(photoView: View, isRight: Boolean, width: Int) {
    val params = photoView.layoutParams as? RelativeLayout.LayoutParams ?: return
    val layoutParams = RelativeLayout.LayoutParams(width, params.height)
    if (isRight) {
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
    } else {
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
    }
    photoView.layoutParams = layoutParams
  }

  /** One whole-screen picture per page, scaled to fit. */
  private class PhotoAdapter(private val urls: List<String>) : RecyclerView.Adapter<PhotoHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
      val view = SimpleDraweeView(parent.context)
      view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      view.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
      return PhotoHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
      holder.photo.setImageURI(urls[position])
    }

    override fun getItemCount(): Int = urls.size
  }

  private class PhotoHolder(val photo: SimpleDraweeView) : RecyclerView.ViewHolder(photo)

  class LongImageAnimatorListener(private val view: View,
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
