package com.tencent.dorlevel.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.view.data.PostData

/**
 * The gallery's controls over its pictures (written from the gallery screen's calls; neither version holds it):
 * back and the picture's place in its post at the top, the post's title, likes, comments and the danmaku switch at
 * the foot, with the entry to the picture's original ([DownloadView]). A tap on a picture shows or hides them; a long
 * press is a tap on that entry (download the original, or save it once downloaded).
 */
class GalleryControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnGalleryCallback {
        fun onBack()
        fun onDownloadFinish(smallUrl: String, bigUrl: String)
        fun onCommentClick(postId: String)
        fun onFollowClick()
        fun onLikeClick()
        fun onDanmakuSwitch(isLastStateIsOpen: Boolean)
        fun onDanmakuClick()
    }

    private val topBar: View
    private val bottomBar: View
    private val index: TextView
    private val title: TextView
    private val likes: TextView
    private val downloadView: DownloadView
    private var callback: OnGalleryCallback? = null
    private var restoreAlpha = false

    var controllerViewShown = true
        private set
    var currentPostData: PostData? = null
        private set
    /** The post whose controls were shown last (what the screen reports on). */
    val lastPostData: PostData?
        get() = currentPostData
    var indeInCurrentPost = 0
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.gallery_controller_view, this, true)
        topBar = findViewById(R.id.gallery_top_bar)
        bottomBar = findViewById(R.id.gallery_bottom_bar)
        index = findViewById(R.id.gallery_index)
        title = findViewById(R.id.gallery_title)
        likes = findViewById(R.id.gallery_likes)
        findViewById<View>(R.id.gallery_back).setOnClickListener { callback?.onBack() }
        findViewById<View>(R.id.gallery_comment).setOnClickListener { currentPostData?.let { callback?.onCommentClick(it.postId) } }
        findViewById<View>(R.id.gallery_danmaku).setOnClickListener { callback?.onDanmakuClick() }
        downloadView = findViewById(R.id.gallery_download)
        downloadView.setOnDownloadViewClickListener(object : DownloadView.OnDownLoadViewClickListener {
            override fun onLookOrigionImageExposure() {}
            override fun onDownLoadFinish(smallUrl: String, bigUrl: String) {
                callback?.onDownloadFinish(smallUrl, bigUrl)
            }
            override fun onSaveImageClick() {}
            override fun onLookOrigionImageClick() {}
        })
    }

    fun setOnGalleryCallback(callback: OnGalleryCallback) {
        this.callback = callback
    }

    fun bindPostData(postData: PostData, index: Int) {
        currentPostData = postData
        indeInCurrentPost = index
        this.index.text = "${index + 1}/${postData.imageList.size}"
        title.text = postData.title
        likes.text = resources.getString(R.string.reader_gallery_likes, postData.likeNum)
        val image = postData.imageList.getOrNull(index)
        downloadView.setOrigionImage(image?.url, image?.rawinfo?.raw_url, image?.rawinfo?.raw_bytes, controllerViewShown)
    }

    fun toggleController() {
        setControllerVisibility(!controllerViewShown)
    }

    fun setControllerVisibility(visible: Boolean) {
        controllerViewShown = visible
        topBar.visibility = if (visible) View.VISIBLE else View.GONE
        bottomBar.visibility = topBar.visibility
    }

    /** Fades the controls while the pages move from one post to the next; [restore] brings them back once the pages rest. */
    fun setControllerAlpha(alpha: Float, restore: Boolean) {
        topBar.alpha = alpha
        bottomBar.alpha = alpha
        restoreAlpha = restore && alpha < 1.0f
    }

    fun needRestoreAlpha(): Boolean = restoreAlpha

    fun updateFollowState(type: Int, fromOther: Boolean) {
        currentPostData?.authorInfo?.followStatus = type
    }

    fun updateCollectState(isCollect: Int, collectNum: Long) {
        currentPostData?.apply {
            collectType = isCollect
            this.collectNum = collectNum
        }
    }

    fun updateLikeState(isLike: Int, likeNum: Long) {
        currentPostData?.let {
            it.priseStatus = isLike
            it.likeNum = likeNum
            bindPostData(it, indeInCurrentPost)
        }
    }

    fun onResume() {
        currentPostData?.let { bindPostData(it, indeInCurrentPost) }
    }

    fun onLongPress() {
        downloadView.performClick()
    }
}
