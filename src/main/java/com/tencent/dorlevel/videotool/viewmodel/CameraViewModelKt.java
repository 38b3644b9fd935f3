package com.tencent.dorlevel.videotool.viewmodel;

import androidx.lifecycle.MutableLiveData;


public final class CameraViewModelKt {
    public static final float getMusicVolume(CameraViewModel model) {
        MutableLiveData<Float> musicVolume;
        Float value;
        if (model == null || (musicVolume = model.getMusicVolume()) == null || (value = musicVolume.getValue()) == null) {
            return 1.0f;
        }
        return value.floatValue();
    }

    public static final float getAudioVolume(CameraViewModel model) {
        MutableLiveData<Float> audioVolume;
        Float value;
        if (model == null || (audioVolume = model.getAudioVolume()) == null || (value = audioVolume.getValue()) == null) {
            return 1.0f;
        }
        return value.floatValue();
    }
}
