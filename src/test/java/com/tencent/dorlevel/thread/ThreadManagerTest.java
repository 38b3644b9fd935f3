package com.tencent.dorlevel.thread;

import com.tencent.dorlevel.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.tencent.interfaces.thread.IThreadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Posting jobs: the outer object is held weakly while queued and handed back when the job runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class ThreadManagerTest {
    private final List<String> events = new ArrayList<>();

    private IThreadListener recorder() {
        return new IThreadListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onEnd() {
                events.add("end");
            }
        };
    }

    @Test
    public void postedJobRunsWithItsOuterObjectRestored() throws Exception {
        final CountDownLatch done = new CountDownLatch(2);
        final Object[] outer = new Object[1];
        ThreadManager.INSTANCE.post(new Runnable() {
            @Override
            public void run() {
                outer[0] = ThreadManagerTest.this; // reads this$0, detached while queued
                done.countDown();
            }
        }, 5, new IThreadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                done.countDown();
            }
        }, true);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(this, outer[0]);
    }

    @Test(expected = IllegalArgumentException.class)
    public void postingNoJobIsRefused() {
        ThreadExecutor.Companion.getInstance().post(5, null, null, true);
    }

    @Test
    public void jobWhoseOuterObjectWasCollectedIsSkipped() {
        final boolean[] ran = {false};
        Job job = new Job(new Object(), "t", 5, () -> ran[0] = true, recorder(), true);
        job.clear(); // as the collector does once the page is gone
        job.run();
        assertFalse(ran[0]);
        assertTrue(events.isEmpty());
    }

    @Test
    public void jobWithoutOuterObjectRunsBetweenListenerCalls() {
        Job job = new Job(null, "t", 5, () -> events.add("run"), recorder(), true);
        job.run();
        assertEquals(List.of("start", "run", "end"), events);
    }
}
