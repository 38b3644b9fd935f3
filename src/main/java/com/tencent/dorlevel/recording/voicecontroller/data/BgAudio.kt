/*
 * Holds one background-music choice and passes it across Android Parcel boundaries. Every
 * construction path, including the Parcel one, runs the init block, so out-of-range volumes are
 * reset before use. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.tencent.dorlevel.recording.voicecontroller.data

import android.os.Parcel
import android.os.Parcelable

import com.tencent.dorlevel.view.FeedDataConverter

class BgAudio(
  //播放源的id
  var id: Long = 0,
  //创作端质朴兼容字段，点击去静音打点jce刷出来的musicid兼容质朴
  var classicid: Int = 0,
  //背景音乐标题
  var title: String = "",
  //这个字段是本地 bgm 用的
  var file: String = "",
  //网络音乐url,BGM试听使用
  var url: String = "",
  //系数
  var orginvolume: Double = 0.9,
  var bgvolume: Double = 0.1,
  //点播音乐url
  var coverurl: String = ""
) : Parcelable {

  /**
   * Runs after the primary constructor, and so also after the Parcel constructor delegates to it.
   */
  init {
    checkVolume()
  }

  constructor(source: Parcel) : this(
    source.readLong(), source.readInt(), FeedDataConverter.convert(source.readString()),
    FeedDataConverter.convert(source.readString()), FeedDataConverter.convert(source.readString()),
    source.readDouble(), source.readDouble(), FeedDataConverter.convert(source.readString())
  )

  fun checkVolume() {
    //去静音打点的会脏数据，没具体的值，就全部取默认值
    if (orginvolume < MIN_VOLUME_LIMIT || orginvolume > MAX_VOLUME_LIMIT) {
      orginvolume = DEFAULT_ORIGIN_VOLUME
    }
    if (bgvolume < MIN_VOLUME_LIMIT || bgvolume > MAX_VOLUME_LIMIT) {
      bgvolume = DEFAULT_BACKGROUND_VOLUME
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Field order is long, int, three strings, two doubles, then a string, matching the Parcel
    // constructor. Reordering either side shifts every later field.
    dest.writeLong(id)
    dest.writeInt(classicid)
    dest.writeString(title)
    dest.writeString(file)
    dest.writeString(url)
    dest.writeDouble(orginvolume)
    dest.writeDouble(bgvolume)
    dest.writeString(coverurl)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    private const val MIN_VOLUME_LIMIT = 0.0001
    private const val MAX_VOLUME_LIMIT = 1.0
    private const val DEFAULT_ORIGIN_VOLUME = 0.9
    private const val DEFAULT_BACKGROUND_VOLUME = 0.1
    @JvmField val CREATOR: Parcelable.Creator<BgAudio> = object : Parcelable.Creator<BgAudio> {
      override fun createFromParcel(source: Parcel): BgAudio {
        return BgAudio(source)
      }

      override fun newArray(size: Int): Array<BgAudio?> {
        return arrayOfNulls(size)
      }
    }
  }
}
