/*
 * Runs a share screen built around a poster view: it binds the layout's views, draws a QR code for
 * the subclass's share URL and lets the user tap the poster to zoom it in or out with animations.
 * Tapping a share or download button calls the subclass hook onShare first, then renders the
 * poster to a bitmap. When shareConfig.saveBackground is set, that bitmap is laid over a scaled
 * background image before it is saved or handed to ImageUtil for sharing. The zoom state lives in
 * mIsEnLarge and flips on every poster tap. Subclasses must call initView after their layout is
 * set, because views bound earlier come back null.
 */
package com.tencent.dorlevel.navigation.profile

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.QRCodeUtil
import com.tencent.dorlevel.utils.ToastUtil2

/**
 * Subclasses supply the share URL, the title and the onShare hook; clicks on the bound views come
 * back here through onClick.
 */
abstract class BaseShareActivity: BaseActivity(), View.OnClickListener {

    private var mShareTitle: TextView? = null
    private var mShareQRCode: ImageView? = null
    protected var mShareCloseBtn: ImageView? = null

    private var mShareZoomZone: LinearLayout? = null
    private var mShareImage: ViewGroup? = null
    private var mShareZoomHintLarge: TextView? = null
    private var mShareZoomHintSmall: TextView? = null
    private var mShareTitleBarContainer: RelativeLayout? = null
    private var mShareHintsImage: ImageView? = null
    private var mShareActionContainer: LinearLayout? = null
    private var mShareImageToQQContainer: LinearLayout? = null
    private var mShareImageToQZoneContainer: LinearLayout? = null
    private var mShareImageToWeChatContainer: LinearLayout? = null
    private var mShareImageToFriendCircleContainer: LinearLayout? = null
    private var mSaveImageContainer: LinearLayout? = null
    private var mShareMasking: RelativeLayout? = null

    /**
     * When true, the next poster tap enlarges it. The init block starts it as true because
     * configShareZoomZone first shows the poster at minScale.
     */
    private var mIsEnLarge: Boolean = false

    init {
        mIsEnLarge = true
    }

    companion object

    /**
     * Layout and scale settings that subclasses may replace through shareConfig before initView
     * runs; configShareZoomZone and the bitmap code read them.
     */
    class Config{
        var saveBackground:Boolean = true // 默认对分享出去的图片加一个背景图
        var widthMargin:Int = -1 // 图片边距，小于0时取dimen里的值
        var widthRatio:Int = 660

        var heightRatio:Int = 1032

        var minScale = 0.72f
        var maxScale = 1.388f
        /**
         * configShareZoomZone reads only pivotY, as a fraction of the zone height; pivotX there
         * comes from the screen width instead.
         */
        var pivotX = 0.5f // 0-1
        var pivotY = 0.15f // 0-1
    }

    var shareConfig: Config =
            Config()

    /**
     * findViewById returns null for views the layout lacks, and every use below is a safe call, so
     * missing views are simply skipped.
     */
    open fun initView() {
        mShareTitle = findViewById(R.id.share_title)
        mShareQRCode = findViewById(R.id.share_qr_code)
        mShareCloseBtn = findViewById(R.id.share_close)

        mShareZoomZone = findViewById(R.id.share_zoom_zone)
        mShareImage = findViewById(R.id.share_image_container)
        mShareZoomHintLarge = findViewById(R.id.share_zoom_hint_large)
        mShareZoomHintSmall = findViewById(R.id.share_zoom_hint_small)
        mShareTitleBarContainer = findViewById(R.id.share_image_title_bar)
        mShareHintsImage = findViewById(R.id.share_image_hint)
        mShareActionContainer = findViewById(R.id.share_action_container)

        mShareImageToQQContainer = findViewById(R.id.share_qq)
        mShareImageToQZoneContainer = findViewById(R.id.share_qzone)
        mShareImageToWeChatContainer = findViewById(R.id.share_wx_friend)
        mShareImageToFriendCircleContainer = findViewById(R.id.share_friend_circle)
        mSaveImageContainer = findViewById(R.id.share_download)
        mShareMasking = findViewById(R.id.bg_masking)

        mShareImage?.setOnClickListener(this)
        mShareCloseBtn?.setOnClickListener(this)
        mShareImageToQQContainer?.setOnClickListener(this)
        mShareImageToQZoneContainer?.setOnClickListener(this)
        mShareImageToWeChatContainer?.setOnClickListener(this)
        mShareImageToFriendCircleContainer?.setOnClickListener(this)
        mSaveImageContainer?.setOnClickListener(this)

        // 顶边距
        mShareTitleBarContainer?.let {
            (it.layoutParams as? RelativeLayout.LayoutParams)?.also { params -> params.topMargin = NotchUtils.getNotchHeight(it.context) }
        }

        // getTitleName is called here on every initView, so a subclass can return a computed
        // title.
        mShareTitle?.text = getTitleName()

        // 二维码按控件高度生成
        mShareQRCode?.post {
            mShareQRCode?.apply {
                // The bitmap is square, sized to the view's height. It runs inside post because
                // the height is still 0 before layout.
                val codeBitMap = QRCodeUtil.createQRCodeBitmap(getShareUrl(), this.height, this.height)
                setImageBitmap(codeBitMap)
            }
        }

        configShareZoomZone()
    }

    abstract fun getShareUrl(): String

    /**
     * post delays the pivot and scale until the zone has been measured; without it the height
     * reads 0 and pivotY would be 0.
     */
    protected fun configShareZoomZone() {
        // 缩放区域高度确定后才能设置pivot及scale
        mShareZoomZone?.post {
            // For example, a zone 1500 px tall with pivotY 0.15 scales around y = 225.
            val pivotY = (mShareZoomZone?.height ?: 0) * shareConfig.pivotY
            mShareZoomZone?.pivotX = resources.displayMetrics.widthPixels / 2f
            mShareZoomZone?.pivotY = pivotY
            mShareZoomZone?.scaleX = shareConfig.minScale
            mShareZoomZone?.scaleY = shareConfig.minScale
        }
    }

    abstract fun getTitleName(): String

    /**
     * Returns a pair of (to, shareWay). The four listed types all set the same first value and
     * differ by shareWay "1" to "4". Null or any other type keeps the default pair ("29781", "").
     */
    protected fun getShareReportParam(shareType: ShareType?): Pair<String, String> {
        var to = "29781"
        var shareWay = ""
        when(shareType) {
            ShareType.SHARE_TYPE_QQ -> {
                to = "20087"
                shareWay = "1"
            }
            ShareType.SHARE_TYPE_QZONE -> {
                to = "20087"
                shareWay = "2"
            }
            ShareType.SHARE_TYPE_WECHAT -> {
                to = "20087"
                shareWay = "3"
            }
            ShareType.SHARE_TYPE_TIMELINE -> {
                to = "20087"
                shareWay = "4"
            }
            else -> {}
        }
        return Pair(to, shareWay)
    }

    abstract fun onShare(shareType: ShareType?)

    override fun onDestroy() {
        super.onDestroy()

        // 删除临时生成的文件
        ImageUtil.deleteTmpFile()
    }

    /**
     * Each share button and the download button render the same poster view; only the ShareType
     * differs, and download passes none.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // zoomShareImage gets the current state and returns its inverse. The apply block flips
            // mIsEnLarge to the same value before the assignment stores it, so onShareImageZoomed
            // gets the new state: false just after enlarging, true just after shrinking.
            R.id.share_image_container -> mIsEnLarge = zoomShareImage(mIsEnLarge).apply {
                mIsEnLarge = !mIsEnLarge
                onShareImageZoomed(mIsEnLarge)
            }
            R.id.share_close -> finish()
            R.id.share_qq -> mShareImage?.let { saveBitmap(it, ShareType.SHARE_TYPE_QQ) }
            R.id.share_qzone -> mShareImage?.let { saveBitmap(it, ShareType.SHARE_TYPE_QZONE) }
            R.id.share_wx_friend -> mShareImage?.let { saveBitmap(it, ShareType.SHARE_TYPE_WECHAT) }
            R.id.share_friend_circle -> mShareImage?.let { saveBitmap(it, ShareType.SHARE_TYPE_TIMELINE) }
            R.id.share_download -> mShareImage?.let { saveBitmap(it) }
        }
    }

    /**
     * Hook called after each zoom toggle; does nothing by default.
     */
    protected open fun onShareImageZoomed(isEnLarge: Boolean): Unit = Unit

    /*
     * 遮罩背景
     */
    private fun refreshBackgroundMask(isZoomed: Boolean) {
        // When enlarged, the zone background becomes transparent and the mask is removed;
        // otherwise both are restored fully opaque.
        if (isZoomed) {
            mShareZoomZone?.background?.alpha = 0
            mShareMasking?.visibility = View.GONE
        } else {
            mShareZoomZone?.background?.alpha = 255
            mShareMasking?.visibility = View.VISIBLE
        }
    }

    /**
     * Enlarges when isEnLarge is true and shrinks otherwise. The hint, action bar and title bar
     * hide while enlarged; the title bar turns INVISIBLE rather than GONE, so it keeps its layout
     * space.
     */
    private  fun zoomShareImage(isEnLarge: Boolean): Boolean {
        // 分享海报放大缩小判断
        mShareHintsImage?.visibility = if (isEnLarge) View.GONE else View.VISIBLE
        mShareActionContainer?.visibility = if (isEnLarge) View.GONE else View.VISIBLE
        mShareTitleBarContainer?.visibility = if (isEnLarge) View.INVISIBLE else View.VISIBLE
        // The outgoing hint hides at once and the other hint shows 150 ms later, so the two are
        // never visible together.
        if (isEnLarge) {
            mShareZoomHintSmall?.visibility = View.GONE
        } else {
            mShareZoomHintLarge?.visibility = View.GONE
        }
        ThreadManager.getUiHandler().postDelayed({
            if (isEnLarge) {
                mShareZoomHintLarge?.visibility = View.VISIBLE
            } else {
                mShareZoomHintSmall?.visibility = View.VISIBLE
            }
        }, 150)

        // 蒙版
        refreshBackgroundMask(isZoomed = isEnLarge)

        // Enlarging fades the title from 1 to 0 and slides the action bar from 0 to one full
        // own-height downward; shrinking reverses both.
        val animeAlphaFrom = if (isEnLarge) 1f else 0f
        val animeAlphaTo = if (isEnLarge) 0f else 1f
        val animeYFrom = if (isEnLarge) 0f else 1f
        val animeYTo = if (isEnLarge) 1f else 0f

        val animatorSet = AnimatorSet()
        // The scale range runs from shareConfig.minScale to 1, matching the starting scale set
        // in configShareZoomZone.
        val animatorX =
                if (isEnLarge) ObjectAnimator.ofFloat(mShareZoomZone,"scaleX", shareConfig.minScale, 1f)
                else ObjectAnimator.ofFloat(mShareZoomZone,"scaleX", 1f, shareConfig.minScale)
        val animatorY =
                if (isEnLarge) ObjectAnimator.ofFloat(mShareZoomZone,"scaleY", shareConfig.minScale, 1f)
                else ObjectAnimator.ofFloat(mShareZoomZone,"scaleY", 1f, shareConfig.minScale)

        // Both scale axes run together over 300 ms, the same length as the title and action-bar
        // animations below.
        animatorSet.play(animatorX).with(animatorY)
        animatorSet.duration = 300
        animatorSet.start()

        // 标题透明度
        val alphaAnim = AlphaAnimation(animeAlphaFrom, animeAlphaTo)
        // fillAfter keeps the faded title in its end state after the animation finishes.
        alphaAnim.fillAfter = true
        alphaAnim.duration = 300
        mShareTitle?.animation = alphaAnim
        alphaAnim.startNow()

        // 底部位移
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, animeYFrom, Animation.RELATIVE_TO_SELF, animeYTo)
        animation.fillAfter = true
        animation.duration = 300
        // The slide uses RELATIVE_TO_SELF, so it moves by the container's own height whatever its
        // size.
        mShareActionContainer?.animation = animation
        animation.startNow()

        // 收起的时候出一下提示
        if(!isEnLarge) showHintShakeAnimation()

        return !isEnLarge // false 变大；true 变小
    }

    // 提示图滑入并抖动的动画
    fun showHintShakeAnimation() {
        // animeSet02 slides the hint image in from the right edge (translationX = screen width
        // down to 0) while fading it in. After that, shakeAnim wobbles it ±10 then ±5 px over 500
        // ms.
        val animeSet01 = AnimatorSet()
        val animeSet02 = AnimatorSet()

        // set 1
        val alphaAnim = ObjectAnimator.ofFloat(mShareHintsImage, "alpha", 0f, 1f)
        val translationAnim = ObjectAnimator.ofFloat(mShareHintsImage, "translationX", resources.displayMetrics.widthPixels.toFloat(), 0f)
        animeSet02.duration = 300
        animeSet02.playTogether(alphaAnim,translationAnim)

        // set 2

        val shakeAnim = ObjectAnimator.ofFloat(mShareHintsImage,"translationX", 0f, 10f, -10f, 5f, -5f, 0f)
        shakeAnim.duration = 500

        animeSet01.playSequentially(animeSet02,shakeAnim)
        animeSet01.start()
    }

    /**
     * Renders the view through its drawing cache, then scales it to the screen width minus a
     * margin on each side, keeping the aspect ratio. For example, screen 1080 and margin 60 give
     * width 960; a 900×1400 cache scales by about 1.067 to 960×1493.
     */
    private fun convertViewToBitmap(view: View): Bitmap? {
        // Get the DrawingCache
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()

        val bitMap = view.drawingCache

        val screenWidth  = resources.displayMetrics.widthPixels

        // Sizing
        val imageMargin =
                if (this.shareConfig.widthMargin < 0) resources.getDimension(R.dimen.share_image_margin).toInt()
                else shareConfig.widthMargin
        val imageWidth  = screenWidth - imageMargin * 2
        val changeScale = imageWidth * 1f / bitMap.width
        val imageHeight = (bitMap.height * changeScale).toInt()

        val scaled = Bitmap.createScaledBitmap(view.drawingCache, imageWidth, imageHeight, true)
        // createScaledBitmap returns the source itself when the size is unchanged. A copy is taken
        // then because destroyDrawingCache below releases the cache bitmap, and the returned image
        // must outlive it.
        val result = if (scaled === bitMap) bitMap.copy(bitMap.config, false) else scaled
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        return result
    }

    /**
     * Scales the resource to the screen width with height = width × 667 / 375 in integer
     * arithmetic; for example, width 1080 gives 1920.
     */
    private fun convertBackgroundDrawableToBitmap(id: Int): Bitmap {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenRatio = 667 // H/W

        val bgWidth  = screenWidth
        val bgHeight = bgWidth * screenRatio / 375

        // Sizing
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, id), bgWidth, bgHeight, true)
    }

    /**
     * Draws topBitmap centred on a copy of baseBitmap in RGB_565, so the result has no alpha
     * channel. If the vertical gap is smaller than the margin, the top image is shrunk to fit
     * between margins. Example: base 1080×1920, margin 40, top 1000×1900 give offset 10 < 40,
     * width 968, and a destination rectangle of (56, 40, 1024, 1880).
     */
    private fun mergeBitmap(baseBitmap: Bitmap, topBitmap: Bitmap?): Bitmap? {
        val resultBitmap = Bitmap.createBitmap(baseBitmap.width, baseBitmap.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(resultBitmap)

        canvas.drawBitmap(baseBitmap, Rect(0, 0, baseBitmap.width, baseBitmap.height), Rect(0, 0, baseBitmap.width, baseBitmap.height), null)
        topBitmap?.let {
            val margin = resources.getDimension(R.dimen.share_background_margin).toInt()
            val topOffset = (baseBitmap.height - topBitmap.height) / 2
            val (newLeft, newTop) =
                    if (topOffset < margin) {
                        // 按前景图宽高比缩放到背景高度减去上下边距
                        val scaledWidth = ((baseBitmap.height - margin * 2) * (topBitmap.width.toFloat() / topBitmap.height)).toInt()
                        (baseBitmap.width - scaledWidth) / 2 to margin
                    } else {
                        (baseBitmap.width - topBitmap.width) / 2 to topOffset
                    }
            // Right and bottom mirror left and top, so the destination rectangle stays centred in
            // the base.
            val newRight = baseBitmap.width - newLeft
            val newBottom = baseBitmap.height - newTop
            canvas.drawBitmap(topBitmap, Rect(0, 0, it.width, it.height), Rect(newLeft, newTop, newRight, newBottom), null)
        }
        return resultBitmap
    }

    private fun saveBitmap(targetView: View, shareType: ShareType? = null) {
        // onShare runs before the bitmap is built, also for download, where shareType is null.
        onShare(shareType)
        val bitmap =
            if (shareConfig.saveBackground) {
                val drawbleMap = convertViewToBitmap(targetView)
                mergeBitmap(convertBackgroundDrawableToBitmap(R.drawable.bg_mine_tab), drawbleMap)
            } else {
                convertViewToBitmap(targetView)
            }
        bitmap ?: return
        // With no shareType, the image is saved as a non-temporary JPEG and the success toast
        // shows only when saveImage returns true. Otherwise the bitmap goes to saveAndShareImage
        // for the chosen target.
        if (shareType == null) ImageUtil.saveImage(bitmap, Bitmap.CompressFormat.JPEG, tmp = false).takeUnless { !it }?.let { ToastUtil2.show2(this, getString(R.string.share_save_image_success)) }
        else ImageUtil.saveAndShareImage(this, bitmap, Bitmap.CompressFormat.JPEG, shareType)
    }
}
