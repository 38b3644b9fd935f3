package com.tencent.dorlevel.videotool.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0007\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a\f\u0010\0\u001a\u00020\u0001*\u0004\u0018\u00010\u0002\u001a\f\u0010\u0003\u001a\u00020\u0001*\u0004\u0018\u00010\u0002\u00a8\u0006\u0004", d2 = {"getAudioVolume",
        "", "Lcom/tencent/dorlevel/videotool/viewmodel/CameraViewModel;", "getMusicVolume", "app_release"})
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
