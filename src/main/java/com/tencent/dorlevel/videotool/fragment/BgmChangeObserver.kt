/*
 * Reacts to each background-music change from a MusicInfo observable and updates the camera
 * preview fragment. It sets the fragment's change flag, logs the new name, loads the track path
 * into the fragment's audio player and relabels the music button.
 */
package com.tencent.dorlevel.videotool.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.videotool.viewmodel.MusicInfo

internal class BgmChangeObserver(private val owner: FragmentActivity, private val fragment : CameraPreviewFragment) : Observer<MusicInfo?> {
    override fun onChanged(info: MusicInfo?) {
        fragment.isBgmChanged = true
        LogUtil.d(fragment.TAG, "bgm changed now is " + info?.name)
        LogUtil.buryPoint(fragment.TAG, "[ID64753587] initViewModel currentBgm=" + info?.name)
        // If info or its path is null, the player keeps its current source, while the flag and
        // label are still updated.
        info?.path?.let {
            fragment.audioPlayer.setSource(it)
        }
        // Falls back to the default label when no background music is selected
        fragment.musicSelectButton?.text = info?.name ?: fragment.getString(R.string.ae_bgm)
        LogUtil.buryPoint(fragment.TAG,"[ID64753587] initViewModel musicSelectButtonShow=" + fragment.musicSelectButton?.text)
    }
}
