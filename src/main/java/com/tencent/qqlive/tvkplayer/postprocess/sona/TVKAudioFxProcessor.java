/*
 * Runs audio frames through a Sona engine effect. addFxModel creates the engine lazily and
 * installs a single surround effect. onAudioData tags each frame with the effect's first input
 * name, runs the engine, and returns the output whose name matches the effect's first output. It
 * returns the frame unchanged when no effect is recorded, when the engine is absent, or when
 * processing throws. removeFx releases the engine once the effect list is empty, and destroy
 * releases it in every case; all public methods are synchronized on the instance.
 */
package com.tencent.qqlive.tvkplayer.postprocess.sona;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.sona.engine.SonaConfig;
import com.tencent.sona.engine.SonaData;
import com.tencent.sona.engine.SonaEngine;
import com.tencent.sona.engine.SonaManager;
import com.tencent.sona.engine.Logger2;
import com.tencent.sona.engine.effect.Effect;

import java.util.ArrayList;

public class TVKAudioFxProcessor implements ITVKAudioFxProcessorInternal {

    /**
     * Created by the first addFxModel call; null before that, and again after removeFx empties the
     * list or destroy runs.
     */
    private SonaEngine sonaProcessor = null;
    private Context    context;
    /**
     * Holds at most one model, because addFxModel only adds to an empty list.
     */
    private ArrayList<ITVKAudioFx> audioFxes = new ArrayList<>();
    /**
     * Engine effect whose first input and first output names key the data passed to and taken from
     * the engine in onAudioData.
     */
    private Effect audioFx;
    private static String TAG = "TVKAudioFxProcessor";
    private boolean init = false;
    /**
     * onAudioData logs only when the frame counter is a multiple of this; with 100, the 1st, 101st
     * and 201st calls are logged.
     */
    private static int LOG_INTERNAL = 100; // 日志打印频率
    /**
     * Routes the engine's log output into the player log at the same level; each method returns 0.
     */
    private Logger2 logListener  = new Logger2() {
        @Override
        public int v(String tag, String msg) {
            TVKLogUtil.v(tag, msg);
            return 0;
        }

        @Override
        public int d(String tag, String msg) {
            TVKLogUtil.d(tag, msg);
            return 0;
        }

        @Override
        public int i(String tag, String msg) {
            TVKLogUtil.i(tag, msg);
            return 0;
        }

        @Override
        public int w(String tag, String msg) {
            TVKLogUtil.w(tag, msg);
            return 0;
        }

        @Override
        public int e(String tag, String msg) {
            TVKLogUtil.e(tag, msg);
            return 0;
        }
    };
    private int logCount = 0;

    public TVKAudioFxProcessor(Context context) {
        this.context = context;
        // The logger is set through a static SonaManager call when the processor is built, before
        // any engine exists.
        SonaManager.setLogger(logListener);
    }

    /**
     * 销毁音效处理器
     */
    @Override
    public synchronized void destroy() {
        TVKLogUtil.i(TAG, "destroy!");
        if (null != sonaProcessor) {
            // The effect list is left as it is, so later onAudioData calls return frames unchanged
            // through its null-engine check.
            sonaProcessor.release();
            sonaProcessor = null;
        }
    }

    @Override
    public synchronized boolean addFxModel(ITVKAudioFx fxModel) {
        boolean result = true;
        // 初始化Sona算法处理器
        if (null == sonaProcessor) {
            sonaProcessor = new SonaEngine(context);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("init sona version =").append(SonaManager.getLibraryVersion());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());
        }

        // A model that is already in the list counts as success and is not installed again.
        if (audioFxes.contains(fxModel)) {
            TVKLogUtil.w(TAG, "effect has added!");
            return result;
        } else if (audioFxes.isEmpty() && null != fxModel) {
            // Only TVKSurroundFx can be installed; any other model type returns false without
            // touching the engine.
            if (fxModel instanceof TVKSurroundFx) {
                // 设置新的音效
                audioFx = ((TVKSurroundFx) fxModel).getSonaAudioFx();
                result = sonaProcessor.setEffect(audioFx);
                // The model is recorded only when the engine accepts the effect, so onAudioData
                // starts processing only after a successful install.
                if (result) {
                    init = true;
                    audioFxes.add(fxModel);
                }
            } else {
                result = false;
            }

            TVKLogUtil.i(TAG, "addFxModel!");
            return result;

        } else {
            TVKLogUtil.w(TAG, "effect has failed!");
            result = false;
            return result;
        }
    }

    @Override
    public synchronized boolean flush() {
        boolean result = false;
        // With no engine there is nothing to flush, and that is reported as false.
        if (sonaProcessor != null) {
            result = sonaProcessor.flush();
        }

        return result;
    }

    @Override
    public synchronized void removeFx(ITVKAudioFx fxModel) {
        TVKLogUtil.i(TAG, "removeFxModel!");
        // Removing a model that was never added leaves the list as it is, but the release below
        // still runs if the list is empty.
        if (audioFxes.contains(fxModel)) {
            audioFxes.remove(fxModel);
        }

        // Once the engine is released here, the next addFxModel builds a new engine.
        if (audioFxes.isEmpty() && null != sonaProcessor) {
            sonaProcessor.release();
            sonaProcessor = null;
            init = false;
        }
    }

    /**
     * 处理原始音频数据
     *
     * @param sonaConfig 原始音频数据
     * @return 音效处理后数据
     */
    @Override
    public synchronized SonaConfig onAudioData(SonaConfig sonaConfig) {
        // Pass-through cases: no installed effect, or an engine already released by destroy, which
        // keeps the list.
        if (audioFxes.isEmpty()) {
            TVKLogUtil.w(TAG, "onAudioData empty effect!");
            return sonaConfig;
        } else if (sonaProcessor == null) {
            TVKLogUtil.w(TAG, "sonaProcessor is null!");
            return sonaConfig;
        }

        // Tags the frame with the effect's first input name so the engine routes it to that
        // effect.
        SonaData sonaData = new SonaData(audioFx.getInputs().get(0), sonaConfig, SonaData.DataType.AUDIO_DATA);
        ArrayList<SonaData> inputData = new ArrayList<>();
        inputData.add(sonaData);
        ArrayList<SonaData> outputData;

        try {
                if (logCount % LOG_INTERNAL ==0) {
                    TVKLogUtil.i(TAG, "sonaProcessor! name="+audioFx.getInputs().get(0));
                }
                logCount++;
                outputData = sonaProcessor.process(inputData);
                // Scans the outputs for the one named after the effect's first output; if no
                // output matches, the input frame is returned.
                for (int i = 0; i < outputData.size(); i++) {
                    if (outputData.get(i).getName().equals(audioFx.getOutputs().get(0))) {
                        sonaConfig = (SonaConfig) outputData.get(i).getValue();
                        break;
                    }
                }
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sonaProcessor failed!").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.w(TAG, builder.toString());
        }
        return sonaConfig;
    }
}
