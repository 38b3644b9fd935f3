/*
 * Helpers for publisher screens that write results into a PublisherViewModel's observable values:
 * labels, extra settings, keyPath and media. Results arrive by two routes. One is PublisherEvent
 * posts on RxBus, subscribed through addPublishEventDisposable. The other is activity results that
 * commonActivityResultCallback routes by request code. Setting bundles from both routes go through
 * updateExtraSetting. The caller holds the returned Disposable to end the subscription.
 */
package com.tencent.dorlevel.publisher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.publisher.data.PublishTagInfo
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PublisherImageData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.json.JSONArray

object PublisherCommonUtil {

  const val TAG = "PublisherCommonUtil"

  fun updateLabels(model: PublisherViewModel?, labels: ArrayList<PublishTagInfo>) {
    model?.labels?.apply {
      value = labels
    }
  }

  fun updateExtraSetting(model: PublisherViewModel?, settingInfo: Bundle) {
    var newSetting = settingInfo
    // When the model already holds an extra bundle, the five known keys are copied into it,
    // overwriting old values. Keys missing from settingInfo read as 0 or null. Without an existing
    // bundle, the incoming one is stored as is.
    model?.extra?.value?.run {
      putLong("serialId", settingInfo.getLong("serialId"))
      putString("serialName", settingInfo.getString("serialName"))
      putString("serialContent", settingInfo.getString("serialContent"))
      putInt("isWaterMark", settingInfo.getInt("isWaterMark"))
      putInt("applyHot", settingInfo.getInt("applyHot"))
      newSetting = this
    }
    // The value is reassigned even when it is the same bundle, so observers are told of the
    // change.
    model?.extra?.apply {
      value = newSetting
    }
  }

  fun addPublishEventDisposable(activity: Activity, model: PublisherViewModel?): Disposable {
    // Events are received on a background scheduler and handled on the main thread, so the model
    // updates below run there.
    return RxBus.toFlowable(PublisherEvent::class.java)
        .subscribeOn(ThreadManager2.Schedulers.background)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { event ->
          when (event.type) {
            2 -> {
              val settingInfo = event.data?.getBundle("keyConfig")
              // Null or empty config bundles are ignored.
              if (settingInfo?.isEmpty?.not() == true) {
                updateExtraSetting(model, settingInfo)
              }
            }
            3 -> {
              event.data?.getString("keyMediaPath")?.let { mediaPath ->
                val paths = ArrayList<String>()
                paths.add(mediaPath)
                // Opens the picker on a one-item list with start index 0, the lone path.
                PickerActivity.open(activity, 1, paths, 0)
              }
            }
          }
        }
  }

  fun openHybridActivityForResult(context: Context, model: PublisherViewModel?) {
    var params: String? = null
    model?.extra?.value?.run {
      // This only runs when extra is set; otherwise params stays null and the hybrid page opens
      // without them.
      val paramsMap = hashMapOf<String, Any?>(
          "serialId" to getLong("serialId"),
          "serialName" to getString("serialName"),
          "serialContent" to getString("serialContent"),
          "isWaterMark" to getInt("isWaterMark"),
          "applyHot" to getInt("applyHot")
      )
      val sb = StringOptimizer.obtainStringBuilder()
      sb.append("params=")
      sb.append(JSON.toJSONString(paramsMap))
      StringOptimizer.recycleStringBuilder(sb)
      params = sb.toString()
    }
    // Request code 203 is handled in commonActivityResultCallback, which writes the returned
    // config back through updateExtraSetting.
    HybridHelper.openHybridActivityForResult(context, 203, "publisher",
        "serial_select", 0, params)
  }

  fun commonActivityResultCallback(requestCode: Int, resultCode: Int, data: Intent?, model: PublisherViewModel?) {
    when (requestCode) {
      103 -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          val keyPath = data.getStringExtra("keyPath")
          keyPath?.run {
            model?.keyPath?.apply {
              value = keyPath
            }
          }
        }
      }
      201 -> {
        if (resultCode == Activity.RESULT_OK && data != null) {
          try {
            val text = data.getStringExtra("keyLabels")
            text?.run {
              // Malformed JSON throws here; the catch logs it and leaves the labels unchanged.
              val array = JSONArray(this)
              val labels = PublishTagInfo.parse(array)
              updateLabels(model, labels)
            }
          } catch (e: Exception) {
            LogUtil.error(TAG, e.toString())
          }
        }
      }
      202,
      203 -> {
        // Unlike 103 and 201, data may be null here; the safe call then skips the update.
        if (resultCode == Activity.RESULT_OK) {
          val settingInfo = data?.getBundleExtra("keyConfig")
          if (settingInfo != null) {
            updateExtraSetting(model, settingInfo)
          }
        }
      }
    }
  }

  fun openPicker(activity: Activity, v: View, data: BaseData, model: PublisherViewModel?) {
    if (data !is PublisherImageData) {
      return
    }
    model?.media?.value?.run {
      // indexOf yields -1 when the tapped path is not in the media list, and that value goes to
      // the picker unchanged.
      PickerActivity.open(activity, 0, this, this.indexOf(data.path), v)
    }
  }
}
