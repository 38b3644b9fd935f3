/*
 * Copies a PostData into a PublisherViewModel's live values so a post can be edited again in the
 * publisher. The order of steps matters. The media type is set first. fillModelList then branches
 * on that type to build publishData. The path lists and duration are then derived from
 * publishData, and a Bundle of extra fields is added last.
 */
package com.tencent.dorlevel.publisher.reedit

import android.os.Bundle
import com.tencent.dorlevel.publisher.PublisherViewModel
import com.tencent.dorlevel.publisher.data.PublishTagInfo
import com.tencent.dorlevel.view.data.PostData

object PostDataConverter {

    fun fillPublishDataWithPostData(data: PostData, viewModel: PublisherViewModel) {
        //填充mediatype到viewmodel
        viewModel.type.value = convertPostType2ModelType(data.postType)
        //填充text到viewmodel
        viewModel.content.value = data.content
        //填充标题
        viewModel.title.value = data.title
        //填充编辑后的图、视频和语音data（视频、语音的封面一并填入）
        fillModelList(viewModel, data)
        //填充tag
        viewModel.labels.value = data.tagList.mapTo(ArrayList()) { PublishTagInfo(it.name) }
        //填充媒体地址列表
        val paths = ArrayList<String>()
        // This reads the list that fillModelList just filled, so it must run after that call. With
        // several audio items, the last one's duration wins.
        viewModel.publishData.value?.forEach {
            paths.add(it.source)
            if (it is PublisherViewModel.AudioData) {
                viewModel.mediaDuration = it.durationInSec
            }
        }
        viewModel.media.value = paths
        // mediaPatch gets its own ArrayList copy, so later changes to one path list do not change
        // the other.
        viewModel.mediaPatch.value = ArrayList(paths)

        //填充梗新信息（连载）
        val stickerInfo = Bundle()
        stickerInfo.putLong("serialId", data.serialId)
        // isWaterMark is set to 1 whatever the post holds.
        stickerInfo.putInt("isWaterMark", 1)
        viewModel.extra.value = stickerInfo
    }


    // 帖子类型转为发布器媒体类型：0 图片，1 视频，2 语音，-1 其他
    private fun convertPostType2ModelType(postType: Int): Int {
        // For example, postType 6 maps to 0 just as 1 does, so it is treated as images, while 2 or
        // 5 fall through to -1.
        return when (postType) {
            1, 6 -> 0
            3 -> 1
            4 -> 2
            else -> -1
        }
    }

    private fun fillModelList(viewModel : PublisherViewModel, postData: PostData){
        val list = arrayListOf<PublisherViewModel.BaseData>()
        // This branches on type, so type must be set first. For -1 the list stays empty.
        when (viewModel.type.value) {
            0 -> {
                postData.imgList.forEach {
                    // Images are added with width and height of 0.
                    list.add(PublisherViewModel.ImageData(it.url, 0, 0))
                }
            }
            1 -> {
                postData.videoList.forEach {
                    // With several videos, cover, videoWidth and videoHeight keep the last item's
                    // values, while every video URL is still added to the list.
                    viewModel.cover.value = it.coverUrl
                    viewModel.videoWidth = it.videoWidth
                    viewModel.videoHeight = it.videoHeight
                    list.add(PublisherViewModel.VideoData(it.videoUrl))
                }
            }
            2 -> {
                postData.audioList.forEach {
                    viewModel.cover.value = it.coverUrl
                    list.add(PublisherViewModel.AudioData(it.audioUrl, it.duration, null, null))
                }
            }
        }
        // publishData is replaced with a new list on each call rather than appended to.
        viewModel.publishData.value = list
    }
}
