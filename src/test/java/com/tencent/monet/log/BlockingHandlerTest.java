package com.tencent.monet.log;

import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;
import android.os.Message;

import com.tencent.dorlevel.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The player's render thread runs a posted task and the caller waits for it: a task that ends before the
 * caller starts to wait does not keep the caller waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class BlockingHandlerTest {
    @Test
    public void taskDoneBeforeTheWaitDoesNotHoldTheCaller() {
        HandlerThread thread = new HandlerThread("render");
        thread.start();
        // the caller is slow to reach its wait, so the render thread has run the task by then
        BlockingHandler handler = new BlockingHandler(thread.getLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                boolean sent = super.sendMessageAtTime(msg, uptimeMillis);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return sent;
            }
        };
        boolean[] ran = new boolean[1];
        long start = System.nanoTime();
        assertTrue(handler.runAndWait(() -> ran[0] = true));
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        assertTrue(ran[0]);
        assertTrue("waited " + tookMs + " ms", tookMs < 1500);
        thread.quit();
    }
}
