/*
 * Public entry point that owns one Processor and passes process, flush and release straight
 * through to it. setEffect initializes that processor with the effect's model data and, only on
 * ERROR_CODE_OK, hands the effect a MessageHandler that forwards messages to the processor.
 */
package com.tencent.sona.engine;

import android.content.Context;
import android.os.Message;

import com.tencent.sona.core.MessageHandler;
import com.tencent.sona.core.Processor;
import com.tencent.sona.core.ProcessorFactory;
import com.tencent.sona.core.surround.SurroundModel;
import com.tencent.sona.engine.effect.Effect;

import java.util.ArrayList;

public class SonaEngine {
    private SurroundModel effect;
    private Processor processor;
    private MessageHandler listener = new MessageHandler() {
        @Override
        public void handle(Message message) {
            SonaEngine.this.processor.processMessage(message);
        }
    };

    public SonaEngine(Context context) {
        this.processor = ProcessorFactory.create(context);
    }

    public boolean setEffect(Effect effect) {
        // The cast throws ClassCastException for any Effect that is not a SurroundModel; the field
        // is assigned before init runs, so it changes even when init fails.
        this.effect = (SurroundModel)effect;
        ResultCode2 ret = this.processor.init(this.effect.getModelData());
        boolean ok = false;
        if (ret == ResultCode2.ERROR_CODE_OK) {
            this.effect.setCore(this.listener);
            ok = true;
        }

        return ok;
    }

    public void release() {
        this.processor.release();
    }

    public ArrayList<SonaData> process(ArrayList<SonaData> dataList) throws IllegalStateException {
        return this.processor.process(dataList);
    }

    public boolean flush() {
        return this.processor.flush();
    }

    public static enum ResultCode2 {
        ERROR_CODE_OK,
        ERROR_CODE_GENERAL_ERROR;

        private ResultCode2() {
        }
    }
}
