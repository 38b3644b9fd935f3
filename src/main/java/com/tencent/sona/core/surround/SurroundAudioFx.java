/*
 * Provides a surround-sound effect that supplies a fixed byte model, one input name and one output
 * name, and passes a model path on to a message handler. setSource and setCore work together. A
 * path given before any handler is attached is held in pendingModelPath. It is replayed through
 * setSource once setCore receives a non-null handler, so the two calls may come in either order.
 * Only the latest path set before attachment is kept.
 */
package com.tencent.sona.core.surround;

import android.os.Message;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.sona.core.MessageHandler;
import com.tencent.sona.engine.effect.MutableEffect;
import com.tencent.sona.logging.Log2;

import java.util.ArrayList;

public class SurroundAudioFx implements MutableEffect, SurroundModel {
    private String description = "环绕声特效";
    /**
     * getModelData returns this array itself, so a caller that writes into it changes what later
     * callers see.
     */
    private byte[] modelData = new byte[] { 0x0A, 0x08, 0x73, 0x75,
            0x72, 0x72, 0x6F, 0x75, 0x6E, 0x64, 0x12, 0x60, 0x0A, 0x14,
            0x72, 0x65, 0x67, 0x69, 0x73, 0x74, 0x65, 0x72, 0x5F, 0x6F,
            0x70, 0x5F, 0x73, 0x75, 0x72, 0x72, 0x6F, 0x75, 0x6E, 0x64,
            0x12, 0x07, 0x66, 0x69, 0x6E, 0x61, 0x6C, 0x6F, 0x70, 0x1A,
            0x1E, 0x0A, 0x0B, 0x66, 0x75, 0x6C, 0x6C, 0x63, 0x68, 0x61,
            0x6E, 0x6E, 0x65, 0x6C, 0x12, 0x0B, 0x61, 0x75, 0x64, 0x69,
            0x6F, 0x70, 0x6C, 0x61, 0x79, 0x65, 0x72, 0x1A, 0x02, 0x08,
            0x00, 0x22, 0x1F, 0x0A, 0x0B, 0x66, 0x75, 0x6C, 0x6C, 0x63,
            0x68, 0x61, 0x6E, 0x6E, 0x65, 0x6C, 0x12, 0x0C, 0x70, 0x6C,
            0x61, 0x79, 0x65, 0x72, 0x72, 0x65, 0x6E, 0x64, 0x65, 0x72,
            0x1A, 0x02, 0x08, 0x00 };
    /**
     * Single-entry lists filled by the constructor and returned directly by getInputs and
     * getOutputs.
     */
    private ArrayList<String> audioPlayerNames = new ArrayList<String>();
    private ArrayList<String> renderNames = new ArrayList<String>();
    private MessageHandler handler;
    /**
     * Holds a path set while no handler was attached; it is cleared before being replayed in
     * setCore.
     */
    private String pendingModelPath;

    public SurroundAudioFx() {
        audioPlayerNames.add("audioplayer");
        renderNames.add("playerrender");
    }

    @Override
    public void setCore(MessageHandler core) {
        this.handler = core;
        // A null handler leaves any pending path waiting; the field is cleared before the replay
        // so that a later setCore call does not send the same path again.
        if (core != null && this.pendingModelPath != null) {
            String path = this.pendingModelPath;
            this.pendingModelPath = null;
            setSource(path);
        }
    }

    @Override
    public byte[] getModelData() {
        return modelData;
    }

    @Override
    public ArrayList<String> getInputs() {
        return audioPlayerNames;
    }

    @Override
    public ArrayList<String> getOutputs() {
        return renderNames;
    }

    /**
     * Logs the description under the SonaSurroundAudioFx tag on every call, then returns it
     * unchanged.
     */
    @Override
    public String getName() {
        StringBuilder desc = StringOptimizer.obtainStringBuilder();
        desc.append("description = ").append(description);
        StringOptimizer.recycleStringBuilder(desc);
        Log2.info("SonaSurroundAudioFx", desc.toString());
        return description;
    }

    @Override
    public void setSource(String modelPath) {
        StringBuilder desc = StringOptimizer.obtainStringBuilder();
        desc.append("setModelPath,").append(modelPath);
        StringOptimizer.recycleStringBuilder(desc);
        Log2.info("SonaSurroundAudioFx", desc.toString());
        if (this.handler != null) {
            // A pooled message whose only payload is the path in obj.
            Message msg = Message.obtain();
            msg.obj = modelPath;
            handler.handle(msg);
        } else {
            // With no handler yet, each call overwrites the previous pending path, so only the
            // most recent one survives.
            this.pendingModelPath = modelPath;
        }
    }

}
