package com.tencent.dorlevel.gallery.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.tencent.dorlevel.ad.ImmersiveAdData
import com.tencent.dorlevel.image.impl.PageImageView
import com.tencent.dorlevel.view.data.PostData

/**
 * The gallery's pages (written from the gallery screen's calls; neither version holds it): the pictures of the
 * posts shown, one page each, post after post (an ad page after its post). Each page is tagged with its position
 * and holds its [ViewHolder] under tag -3023, where the screen looks for it. A tap on a page toggles the screen's
 * controls; a long press hands on the picture's URL.
 */
class GalleryAdapter : PagerAdapter() {

    interface OnViewClickListener {
        fun onViewClick()
        fun onViewLongClick(url: String)
    }

    interface MarkCallback {
        fun onPostExposure(postData: PostData, selection: Int, isFirstTimeRead: Boolean)
        fun onPostFinishedReading(postData: PostData, isFirstTimeRead: Boolean, location: Int)
    }

    class ViewHolder(val photoView: PageImageView)

    private val photos = ArrayList<PhotoData>()
    private val posts = LinkedHashMap<String, PostData>()
    private val exposedPosts = HashSet<String>()
    private val finishedPosts = HashSet<String>()
    private val downloadedUrls = HashSet<String>()
    private var listener: OnViewClickListener? = null
    private var currentItem = 0

    fun setOnViewClickListener(listener: OnViewClickListener) {
        this.listener = listener
    }

    /** The first post's pictures; returns the page count. */
    fun adaptPostToData(list: List<PhotoData>, postData: PostData): Int {
        photos.clear()
        posts.clear()
        posts[postData.postId] = postData
        photos.addAll(list)
        notifyDataSetChanged()
        return photos.size
    }

    /** Takes a post fetched for the pages to come: its index among the posts, or -1 when it is already shown. */
    fun prepareInsertPost(postData: PostData): Int {
        if (posts.containsKey(postData.postId)) {
            return -1
        }
        posts[postData.postId] = postData
        return posts.size - 1
    }

    fun appendPhotos(list: List<PhotoData>, isFirst: Boolean): Int {
        photos.addAll(list)
        notifyDataSetChanged()
        return photos.size
    }

    /** An ad page after the pictures of the post it was asked for; returns the page count. */
    fun insertAd(adData: ImmersiveAdData): Int {
        val after = photos.indexOfLast { it.postId == adData.insertPostId }
        if (after >= 0) {
            posts[adData.postId] = adData
            photos.add(after + 1, PhotoData(adData.postId, "", "", true))
            notifyDataSetChanged()
        }
        return photos.size
    }

    /** Takes the ad's page out: the page count and the index of the post now shown in its place. */
    fun deleteAd(adData: ImmersiveAdData): Map<String, Int> {
        val index = photos.indexOfFirst { it.isAd && it.postId == adData.postId }
        if (index < 0) {
            return mapOf("key_total_photo_size" to photos.size)
        }
        photos.removeAt(index)
        posts.remove(adData.postId)
        notifyDataSetChanged()
        val shown = getPhotoData(Math.min(index, photos.size - 1))
        return mapOf("key_total_photo_size" to photos.size, "key_delete_ad_index" to getPostIndex(shown?.postId ?: ""))
    }

    /** Tells the callback that the page's post is seen (and read to its end at its last picture); returns the page's index in its post. */
    fun markPageExposure(position: Int, callback: MarkCallback): Int {
        val photo = getPhotoData(position) ?: return 0
        val post = posts[photo.postId] ?: return 0
        val index = getPhotoIndex(position)
        callback.onPostExposure(post, index, exposedPosts.add(photo.postId))
        if (getPhotoData(position + 1)?.postId != photo.postId) {
            callback.onPostFinishedReading(post, finishedPosts.add(photo.postId), getPostIndex(photo.postId))
        }
        return index
    }

    fun getPhotoData(position: Int): PhotoData? = photos.getOrNull(position)

    fun getPostData(position: Int): PostData? = getPhotoData(position)?.let { posts[it.postId] }

    fun getPostDataById(postId: String): PostData? = posts[postId]

    fun getPostByIndex(index: Int): PostData? = posts.values.elementAtOrNull(index)

    fun getPostIndex(postId: String): Int = posts.keys.indexOf(postId)

    /** The page's index among the pictures of its post. */
    fun getPhotoIndex(position: Int): Int {
        val photo = getPhotoData(position) ?: return 0
        return (0 until position).count { photos[it].postId == photo.postId }
    }

    fun getCurrentPostId(): String? = getPhotoData(currentItem)?.postId

    fun setCurrentItem(position: Int) {
        currentItem = position
    }

    /** More posts are fetched once the last post's pictures are reached. */
    fun shouldLoadMore(): Boolean = getPostData(currentItem) == posts.values.lastOrNull()

    fun notifyUserFollow(author: Long, type: Int) {
        posts.values.filter { it.authorInfo.uin == author }.forEach { it.authorInfo.followStatus = type }
    }

    fun notifyLikeState(postId: String, likeNum: Long, isLike: Int) {
        posts[postId]?.apply {
            this.likeNum = likeNum
            priseStatus = isLike
        }
    }

    /** The original of [url] is downloaded: its pages show it from now on. */
    fun notifyHasDownloadPhotoData(url: String) {
        downloadedUrls.add(url)
    }

    fun release() {
        photos.clear()
        posts.clear()
        listener = null
    }

    override fun getCount(): Int = photos.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = photos[position]
        val page = RelativeLayout(container.context)
        val photoView = PageImageView(container.context)
        page.addView(photoView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val url = if (photo.rawUrl in downloadedUrls) photo.rawUrl else photo.url
        if (url.isNotEmpty()) {
            photoView.load(url)
        }
        photoView.setOnClickListener { listener?.onViewClick() }
        photoView.setOnLongClickListener {
            listener?.onViewLongClick(url)
            true
        }
        page.tag = position
        page.setTag(-3023, ViewHolder(photoView))
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
