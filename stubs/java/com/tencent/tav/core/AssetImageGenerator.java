package com.tencent.tav.core;

import android.graphics.Bitmap;
import com.tencent.tav.coremedia.CMTime;

/** Stand-in for the TAV media SDK's frame generator types (not served): its listener and result. */
public class AssetImageGenerator {

    public enum AssetImageGeneratorResult {
        AssetImageGeneratorSucceeded, AssetImageGeneratorFailed, AssetImageGeneratorCancelled
    }

    public interface ImageGeneratorListener {
        void onCompletion(CMTime requestedTime, Bitmap bitmap, CMTime actualTime, AssetImageGeneratorResult result);
    }
}
