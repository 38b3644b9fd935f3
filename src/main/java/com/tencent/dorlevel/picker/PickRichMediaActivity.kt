package com.tencent.dorlevel.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.dorlevel.publisher.PublishActivityOpenHelper
import com.tencent.dorlevel.publisher.PublisherConfig
import com.tencent.dorlevel.utils.LogUtil

/**
 * Picks the media of a new post and opens the publisher with it: a video (onlyVideo) goes to the
 * video publisher, pictures (up to 9) to the image publisher with contentHint. pageInfo is passed
 * on to the publisher; source and from are the opener's report source. Nothing picked closes the
 * page.
 */
class PickRichMediaActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "PickRichMediaActivity"
        private const val KEY_PAGE_INFO = "keyPageInfo"
        private const val KEY_SOURCE = "keySource"
        private const val KEY_FROM = "keyFrom"
        private const val KEY_CONTENT_HINT = "keyContentHint"
        private const val KEY_ONLY_VIDEO = "keyOnlyVideo"

        fun open(activity: Activity, pageInfo: Bundle?, source: String, from: Int,
                 contentHint: String = "", onlyVideo: Boolean = false) {
            val intent = Intent(activity, PickRichMediaActivity::class.java).apply {
                pageInfo?.let { putExtra(KEY_PAGE_INFO, it) }
                putExtra(KEY_SOURCE, source)
                putExtra(KEY_FROM, from)
                putExtra(KEY_CONTENT_HINT, contentHint)
                putExtra(KEY_ONLY_VIDEO, onlyVideo)
            }
            activity.startActivity(intent)
        }
    }

    private var onlyVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onlyVideo = intent.getBooleanExtra(KEY_ONLY_VIDEO, false)
        if (savedInstanceState == null) {
            if (onlyVideo) {
                PickerActivity.openPicker(this, PickerConfig.PICK_RICH_MEDIA, PickerConfig.PICKER_TYPE_VIDEO,
                        PickerConfig.MAX_PICKED_VIDEO_COUNT)
            } else {
                PickerActivity.openPicker(this, PickerConfig.PICK_RICH_MEDIA, PickerConfig.PICKER_TYPE_IMAGE,
                        PickerConfig.MAX_PICKED_IMAGE_COUNT)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PickerConfig.PICK_RICH_MEDIA) {
            return
        }
        val files = data?.getStringArrayListExtra(PickerActivity.KEY_SELECTED_FILES)
        if (resultCode == Activity.RESULT_OK && !files.isNullOrEmpty()) {
            val pageInfo = intent.getBundleExtra(KEY_PAGE_INFO)
            val type = data.getIntExtra(PickerConfig.KEY_PICKER_TYPE, PickerConfig.PICKER_TYPE_UNKNOWN)
            LogUtil.i(TAG, "picked ${files.size} file(s) of type $type")
            if (type == PickerConfig.PICKER_TYPE_VIDEO) {
                PublishActivityOpenHelper.openVideoPublisher(this, files[0], pageInfo = pageInfo)
            } else {
                val config = PublisherConfig.getArticleConfig().also {
                    intent.getStringExtra(KEY_CONTENT_HINT)?.takeIf { hint -> hint.isNotEmpty() }?.let { hint -> it.contentHint = hint }
                }
                PublishActivityOpenHelper.openImagePublisher(this, files, pageInfo, config)
            }
        }
        finish()
    }
}
