package com.tencent.dorlevel.publisher.reedit

import android.os.Bundle
import com.tencent.dorlevel.publisher.PublisherViewModel
import com.tencent.dorlevel.publisher.category.PublishTagInfo
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.RelatedOriginalItemData

object PostDataConverter {

    fun fillPublishDataWithPostData(data: PostData, viewModel: PublisherViewModel) {
        // Status 401 switches publishMode to 4; any other status leaves the current mode as it is.
        if (data.status == 401) {
            viewModel.publishMode.value = 4
        }
        //填充mediatype到viewmodel
        viewModel.mediaType.value = convertPostType2ModelType(data.postType)
        //填充text到viewmodel
        viewModel.text.value = data.content
        //填充标题
        viewModel.title.value = data.title
        //填充自定义封面
        viewModel.setCustomCover(data.customCover)
        //填充编辑后的图、视频和语音data
        fillModelList(viewModel, data)
        //填充tag
        viewModel.tagInfo.value = PublishTagInfo.fromJsonString(data.tagJson)
        //填充媒体地址列表
        val tags = mutableListOf<String>()
        // This reads the list that fillModelList just filled, so it must run after that call. With
        // several audio items, the last one's cover size and duration win.
        viewModel.mediaList.value?.forEach {
            tags.add(it.path)
            if(it is PublisherViewModel.AudioItem){
                viewModel.setCoverWidth(it.coverWidth)
                viewModel.setCoverHeight(it.coverHeight)
                viewModel.setAudioDuration(it.duration)
            }
        }
        // Both fields get the same list object.
        viewModel.mediaPaths.value = tags
        viewModel.originalMediaPaths.value = tags
        viewModel.relatedOriginal.value = RelatedOriginalItemData.convert(data.relatedOriginalList)

        //填充梗新信息
        val stickerInfo = Bundle()
        val serialId = data.serialId
        stickerInfo.putLong("serialId", serialId )
        // If serialList is non-empty but no entry matches serialId, no serialName or serialContent
        // is put at all.
        if (data.serialList.isNotEmpty()){
            data.serialList.firstOrNull { it.id == serialId }?.also {
                stickerInfo.putString("serialName", it.title )
                stickerInfo.putString("serialContent", it.content )
            }
        }else{
            stickerInfo.putString("serialName", data.serialName)
            stickerInfo.putString("serialContent", data.serialContent)
        }
        stickerInfo.putInt("applyHot", data.applyHot)
        stickerInfo.putInt("isWaterMark", 1)
        viewModel.extraBundle.value = stickerInfo

        //填充视频源
        viewModel.setVideoSource(data.videoList.getOrNull(0)?.source?.toInt() ?: 0)

    }


    // 帖子类型转为发布器媒体类型：0 图片，1 视频，2 语音，-1 其他
    private fun convertPostType2ModelType(postType: Int): Int {
        return when (postType) {
            // Post types 1 and 6 both map to image mode.
            1, 6 -> 0
            3 -> 1
            4 -> 2
            else -> -1
        }
    }

    private fun fillModelList(viewModel : PublisherViewModel, postData: PostData){
        val list = arrayListOf<PublisherViewModel.MediaItem>()
        // This branches on mediaType, so mediaType must be set first. For -1 the list stays empty.
        when (viewModel.mediaType.value) {
            0 -> {
                postData.imageList.forEach {
                    list.add(PublisherViewModel.ImageItem(it.url, 0, 0, editType = it.editType))
                }
            }
            1 -> {
                postData.videoList.forEach {
                    // Each video overwrites the cover fields, so the last video's cover wins.
                    viewModel.coverUrl.value = it.coverUrl
                    viewModel.setCoverWidth(it.coverWidth)
                    viewModel.setCoverHeight(it.coverHeight)
                    list.add(PublisherViewModel.VideoItem(it.url, it.duration))
                }
            }
            2 -> {
                postData.audioList.forEach {
                    viewModel.coverUrl.value = it.coverUrl
                    list.add(PublisherViewModel.AudioItem(it.url,
                            it.duration ?: 0L,
                            it.coverWidth,
                            it.coverHeight,
                            it.type))
                }
            }
        }
        viewModel.mediaList.value = list
    }
}
