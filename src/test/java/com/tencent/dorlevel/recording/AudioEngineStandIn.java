package com.tencent.dorlevel.recording;

import com.dorlevel.audio.AudioChangeParams;
import com.dorlevel.audio.AudioEqualizerParams;
import com.dorlevel.audio.AudioProcessorManager;
import com.dorlevel.audio.AudioReverbParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stands in for the app's native audio library ("dorlevel-audio", not in the tree), which
 * AudioProcessorManager loads and calls: a plain engine that leaves the voice as it is, writing the
 * input to the output and answering success (0), or -1 when the input cannot be read.
 */
@Implements(AudioProcessorManager.class)
public class AudioEngineStandIn {

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation
    protected static int nativeProcessAudioData(String inputPath, String outputPath, AudioEqualizerParams equalizer,
                                                AudioReverbParams reverb, AudioChangeParams change) {
        return copy(inputPath, outputPath);
    }

    @Implementation
    protected static int nativeNs(int enableNS, String inputPath, String outputPath) {
        return copy(inputPath, outputPath);
    }

    private static int copy(String inputPath, String outputPath) {
        try {
            Files.copy(Paths.get(inputPath.replaceFirst("^file://", "")), Paths.get(outputPath.replaceFirst("^file://", "")),
                    StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
