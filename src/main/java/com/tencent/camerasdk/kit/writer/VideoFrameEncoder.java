/*
 * Encodes a stream of GL texture frames into an H.264 (video/avc) MP4 file on a dedicated
 * HandlerThread. prepare captures the caller's current EGL context and starts that thread. The
 * thread then builds the codec, an EGL context sharing the captured one, and an EGL surface over
 * the codec's input surface. Producers call queueFrame from any thread; after start, the encode
 * loop drains encoded output into a MediaMuxer, draws each queued texture onto the codec surface
 * with its timestamp, and moves the frame to a scrap list collected by getScrapFrames. flush ends
 * the loop once the queue is empty, finishes the file and rebuilds codec and surface for the next
 * start; release tears everything down.
 */
package com.tencent.camerasdk.kit.writer;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.gl.EGLContextCore;
import com.tencent.aekit.target.gl.TextureRender;
import com.tencent.aekit.target.utils.CodecBuilder;
import com.tencent.aekit.target.utils.HandlerWrapper;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.view.RendererUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.internal.Intrinsics;

/**
 * API level 18 is the lowest level offering MediaMuxer and MediaCodec input surfaces, both used
 * here.
 */
@TargetApi(18)
public final class VideoFrameEncoder {
    /**
     * Callbacks made on the encode thread; onStarted fires at the beginning of every start run,
     * before the muxer is opened.
     */
    public interface Listener {
        void onStarted();
        void onFrameEncoded(int tex);
    }

    /**
     * Debug hook that gets a copy of each frame's texture just before it is drawn into the codec;
     * the bitmap is recycled as soon as the call returns, so it must not be kept.
     */
    public interface DebugCallback {
        void beforeCodecRender(Bitmap bmp);
    }

    /**
     * The hex identity hash tells the log lines of several encoders apart.
     */
    private final String TAG = "VideoFrameEncoder-" + Integer.toHexString(this.hashCode());
    private String path;
    private int width;
    private int height;
    /**
     * Built and released only inside tasks run on the encode thread; releaseEncoder nulls it so
     * that prepareEncoder builds a fresh one.
     */
    private volatile MediaCodec codec;
    private MediaFormat outputFormat;
    private MediaMuxer muxer;
    private HandlerThread encodeThread;
    private HandlerWrapper encodeHandler;

    private EGLContext sharedGLContext;
    private EGLContextCore glCore;
    private TextureRender render;
    /**
     * EGL_NO_SURFACE means no codec surface is attached yet; glAttachCodec and releaseGL test for
     * it before destroying anything.
     */
    private EGLSurface glSurface = EGL14.EGL_NO_SURFACE;
    private Surface inputSurface;
    /**
     * Reused for every dequeue; drainCodec reads its flags, offset and size right after each one.
     */
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    /**
     * Muxer track index, assigned when the codec reports its output format.
     */
    private int track;
    /**
     * The codec's output buffer array, fetched at codec start and refreshed when the codec reports
     * that its buffers changed.
     */
    private ByteBuffer[] outputBuffer;
    private int sampleCount;
    /**
     * Set once a drained buffer carries the end-of-stream flag; eof() spins until then and start
     * clears it.
     */
    private boolean eof;
    private Listener listener;
    /**
     * Volatile because start, flush and release write it on the caller's thread, while the encode
     * loop and queueFrame read it.
     */
    private volatile boolean flushed;
    /**
     * Lock-free handoff of (timestamp in ms, frame) pairs from producers to the encode loop.
     */
    private final ConcurrentLinkedQueue<Pair<Long, Frame>> frameQueue = new ConcurrentLinkedQueue<>();
    /**
     * Frames already drawn into the codec; guarded by synchronizing on the list itself, since the
     * encode thread and getScrapFrames both touch it.
     */
    private final LinkedList<Frame> scrapFrames  = new LinkedList<>();

    public final DebugCallback getDebugCallback() {
        return this.debugCallback;
    }

    public final void setDebugCallback(DebugCallback debugCallback) {
        this.debugCallback = debugCallback;
    }
    /**
     * Volatile so that a callback set from any thread is seen by the encode loop, which reads it
     * once per frame.
     */
    private volatile DebugCallback debugCallback;

    /**
     * Call this on the thread whose EGL context owns the frame textures: the captured context is
     * shared with the encoder's context so that it can draw those textures. Width and height are
     * read later by prepareEncoder.
     */
    public final void prepare(int width, int height) {
        LogUtils.d(TAG, "prepare: " + width + ", " + height);

        this.sharedGLContext = EGL14.eglGetCurrentContext();
        this.width = width;
        this.height = height;
        this.assureEncodeThread();
    }

    /**
     * Only the first call creates the thread and runs setup. A later prepare updates the size
     * fields, which take effect only when flush rebuilds the codec.
     */
    private final void assureEncodeThread() {
        LogUtils.d(TAG, "assureEncodeThread");
        if (this.encodeThread == null) {
            String threadName = this.TAG + "-encode";
            this.encodeThread = new HandlerThread(threadName);
            HandlerThread thread = this.encodeThread;
            if (thread == null) {
                Intrinsics.throwNpe();
            }

            thread.start();

            // wait until the encode thread is running
            do {
                thread = this.encodeThread;
                if (thread == null) {
                    Intrinsics.throwNpe();
                }
            } while(!thread.isAlive());

            thread = this.encodeThread;
            if (thread == null) {
                Intrinsics.throwNpe();
            }

            // getLooper returns the thread's looper once the thread has prepared it.
            Looper looper = thread.getLooper();
            this.encodeHandler = new HandlerWrapper(looper);
            HandlerWrapper handler = this.encodeHandler;
            if (handler == null) {
                Intrinsics.throwNpe();
            }

            // The order matters: the codec must exist before glAttachCodec takes its input
            // surface, the EGL context must exist before a surface can be made, and TextureRender
            // is prepared while the encoder surface is current.
            handler.call((Runnable)(new Runnable() {
                public final void run() {
                    if (!prepareEncoder()) {
                        LogUtils.e(VideoFrameEncoder.this.TAG, "prepare encoder failed");
                    } else {
                        if (!prepareGL()) {
                            LogUtils.e(VideoFrameEncoder.this.TAG, "prepare GL failed");
                            return;
                        }

                        VideoFrameEncoder.this.glAttachCodec();
                        VideoFrameEncoder.this.render = new TextureRender();
                        TextureRender textureRender = VideoFrameEncoder.this.render;
                        if (textureRender == null) {
                            Intrinsics.throwNpe();
                        }

                        textureRender.prepare();
                    }
                }
            }));
        }
    }

    /**
     * Clearing flushed and eof opens a new session. The posted task keeps the encode thread inside
     * encodeLoop until flush or release sets flushed and the queue empties.
     */
    public final void start(String outputPath) {
        Intrinsics.checkParameterIsNotNull(outputPath, "outputPath");
        LogUtils.d(TAG, "start: " + outputPath);
        this.path = outputPath;
        this.flushed = false;
        this.eof = false;
        HandlerWrapper handler = this.encodeHandler;
        if (handler == null) {
            Intrinsics.throwNpe();
        }

        handler.post((Runnable)(new Runnable() {
            public final void run() {
                if (VideoFrameEncoder.this.listener != null) {
                    Listener startListener = VideoFrameEncoder.this.listener;
                    if (startListener == null) {
                        Intrinsics.throwNpe();
                    }

                    startListener.onStarted();
                }

                // A muxer is opened only when none exists: on the first start, or after flush has
                // released the old one. Mode 0 is MPEG-4 output. If opening fails, flushed is set
                // so that queueFrame drops further frames and no loop runs.
                if (VideoFrameEncoder.this.muxer == null) {
                    try {
                        String outPath = VideoFrameEncoder.this.path;
                        if (outPath == null) {
                            Intrinsics.throwNpe();
                        }
                        VideoFrameEncoder.this.muxer = new MediaMuxer(outPath, 0);
                    } catch (IOException e) {
                        e.printStackTrace();
                        VideoFrameEncoder.this.flushed = true;
                        return;
                    }
                }

                VideoFrameEncoder.this.encodeLoop();
            }
        }));
    }

    /**
     * Releases the input surface, then the codec, then the muxer. Each field is nulled in a
     * finally block even when release throws, so later setup always builds fresh objects.
     */
    private final void releaseEncoder() {
        LogUtils.d(TAG, "releaseEncoder");
        if (this.inputSurface != null) {
            this.inputSurface.release();
            this.inputSurface = null;
        }

        try {
            if (this.codec != null) {
                MediaCodec mediaCodec = this.codec;
                if (mediaCodec == null) {
                    Intrinsics.throwNpe();
                }

                mediaCodec.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.codec = (MediaCodec)null;
        }

        try {
            if (this.muxer != null) {
                MediaMuxer mediaMuxer = this.muxer;
                if (mediaMuxer == null) {
                    Intrinsics.throwNpe();
                }

                mediaMuxer.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.muxer = (MediaMuxer)null;
        }

    }

    /**
     * The EGL surface is destroyed before its context is released.
     */
    private final void releaseGL() {
        LogUtils.d(TAG, "releaseGL");
        if (this.glCore != null) {
            if (this.glSurface != EGL14.EGL_NO_SURFACE) {
                EGLContextCore core = this.glCore;
                if (core == null) {
                    Intrinsics.throwNpe();
                }

                core.destroyEGLSurface(this.glSurface);
                this.glSurface = EGL14.EGL_NO_SURFACE;
            }

            EGLContextCore core = this.glCore;
            if (core == null) {
                Intrinsics.throwNpe();
            }

            core.release();
            this.glCore = (EGLContextCore)null;
        }
    }

    /**
     * On any exception it returns false and leaves glCore null.
     */
    private final boolean prepareGL() {
        LogUtils.d(TAG, "prepareGL");
        boolean success;
        try {
            this.glCore = new EGLContextCore(this.sharedGLContext);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * An existing codec is kept. On IOException the encoder side is released and false is
     * returned. The value 25 is passed to the builder as given.
     */
    private final boolean prepareEncoder() {
        LogUtils.d(TAG, "prepareEncoder");

        try {
            if (this.codec == null) {
                this.codec = CodecBuilder.INSTANCE.buildEncoder("video/avc", this.width, this.height, 25);
            }

        } catch (IOException e) {
            e.printStackTrace();
            this.releaseEncoder();
            return false;
        }

        MediaCodec mediaCodec = this.codec;
        if (mediaCodec == null) {
            Intrinsics.throwNpe();
        }

        LogUtils.d(this.TAG, "prepareEncoder: codec@" + Integer.toHexString(mediaCodec.hashCode()));
        return true;
    }

    /**
     * Starts the codec, then repeats two steps: drain pending output so the codec keeps room, and
     * draw at most one queued frame. It exits only when flushed is set and the queue is empty, so
     * frames queued before flush are still encoded; with 3 frames left at flush, 3 more draws
     * happen before eof.
     */
    private final void encodeLoop() {
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec == null) {
            Intrinsics.throwNpe();
        }

        LogUtils.d(this.TAG, "encodeLoop: codec@" + Integer.toHexString(mediaCodec.hashCode()) + " start");
        mediaCodec = this.codec;
        if (mediaCodec == null) {
            Intrinsics.throwNpe();
        }

        mediaCodec.start();
        mediaCodec = this.codec;
        if (mediaCodec == null) {
            Intrinsics.throwNpe();
        }

        this.outputBuffer = mediaCodec.getOutputBuffers();

        do {
            this.drainCodec();
            Pair<Long, Frame> p = this.frameQueue.poll();
            if (p != null) {
                // glFinish blocks until the GL commands issued so far on this thread's context
                // have completed.
                GLES20.glFinish();
                if (this.debugCallback != null) {
                    Bitmap bmp = RendererUtils.saveTexture(p.second.getTextureId(), p.second.width, p.second.height);
                    DebugCallback callback = this.debugCallback;
                    if (callback != null) {
                        Intrinsics.checkExpressionValueIsNotNull(bmp, "bmp");
                        callback.beforeCodecRender(bmp);
                    }

                    // Recycled right after the callback, which is why callbacks must copy the
                    // bitmap if they need it later.
                    bmp.recycle();
                }

                TextureRender textureRender = this.render;
                if (textureRender == null) {
                    Intrinsics.throwNpe();
                }

                // Draws into the codec's EGL surface, which glAttachCodec made current. The swap
                // below submits it with a timestamp; for example, 40 ms becomes 40,000,000 ns.
                textureRender.drawFrame(p.second.getTextureId());
                EGLContextCore core = this.glCore;
                if (core == null) {
                    Intrinsics.throwNpe();
                }

                // presentation time: milliseconds to nanoseconds
                core.swapBuffer(this.glSurface, (long) p.first * (long)1000 * (long)1000);
                // Once swapped into the codec, the frame moves to the scrap list for the caller to
                // collect.
                synchronized(this.scrapFrames) {
                    this.scrapFrames.add(p.second);
                }
            }
        } while(!this.flushed || !this.frameQueue.isEmpty());

        this.eof();
    }

    /**
     * Signals end of input on the surface, then drains until the end-of-stream buffer appears. A
     * failing muxer stop is only logged. The muxer object stays set until releaseEncoder runs
     * during flush or release.
     */
    private final void eof() {
        LogUtils.d(TAG, "eof");
        MediaCodec mediaCodec = this.codec;
        if (mediaCodec == null) {
            Intrinsics.throwNpe();
        }

        mediaCodec.signalEndOfInputStream();

        do {
            this.drainCodec();
        } while(!this.eof);

        try {
            MediaMuxer mediaMuxer = this.muxer;
            if (mediaMuxer == null) {
                Intrinsics.throwNpe();
            }

            mediaMuxer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sample count covers one session and restarts at zero.
        this.sampleCount = 0;
    }

    /**
     * Writes every available encoded buffer to the muxer. It returns only when dequeueOutputBuffer
     * reports -1 (INFO_TRY_AGAIN_LATER) after waiting up to 10000 µs, that is 10 ms.
     */
    private final void drainCodec() {
        while(true) {
            while(true) {
                MediaCodec mediaCodec = this.codec;
                if (mediaCodec == null) {
                    Intrinsics.throwNpe();
                }

                int index = mediaCodec.dequeueOutputBuffer(this.info, 10000);
                if (index == -1) {
                    return;
                }

                // -2 is INFO_OUTPUT_FORMAT_CHANGED, which the codec reports before its first
                // encoded buffer. The track is added and the muxer started here because MediaMuxer
                // takes no samples before start and no tracks after it.
                if (index == -2) {
                    mediaCodec = this.codec;
                    if (mediaCodec == null) {
                        Intrinsics.throwNpe();
                    }

                    this.outputFormat = mediaCodec.getOutputFormat();
                    MediaMuxer mediaMuxer = this.muxer;
                    if (mediaMuxer == null) {
                        Intrinsics.throwNpe();
                    }

                    MediaFormat format = this.outputFormat;
                    if (format == null) {
                        Intrinsics.throwNpe();
                    }

                    this.track = mediaMuxer.addTrack(format);
                    mediaMuxer = this.muxer;
                    if (mediaMuxer == null) {
                        Intrinsics.throwNpe();
                    }

                    mediaMuxer.start();
                } else if (index == -3) {
                    mediaCodec = this.codec;
                    if (mediaCodec == null) {
                        Intrinsics.throwNpe();
                    }

                    this.outputBuffer = mediaCodec.getOutputBuffers();
                } else {
                    // skip codec config and end-of-stream buffers
                    if ((this.info.flags & 6) == 0) {
                        ByteBuffer[] buffers = this.outputBuffer;
                        if (buffers == null) {
                            Intrinsics.throwNpe();
                        }

                        // Position and limit bound the valid encoded bytes; for example, offset 0
                        // and size 5120 give position 0 and limit 5120.
                        buffers[index].position(this.info.offset);
                        buffers = this.outputBuffer;
                        if (buffers == null) {
                            Intrinsics.throwNpe();
                        }

                        buffers[index].limit(this.info.offset + this.info.size);
                        MediaMuxer mediaMuxer = this.muxer;
                        if (mediaMuxer == null) {
                            Intrinsics.throwNpe();
                        }

                        int trackIndex = this.track;
                        buffers = this.outputBuffer;
                        if (buffers == null) {
                            Intrinsics.throwNpe();
                        }

                        ByteBuffer sample = buffers[index];
                        MediaCodec.BufferInfo bufferInfo = this.info;
                        mediaMuxer.writeSampleData(trackIndex, sample, bufferInfo);
                        ++this.sampleCount;
                    }

                    mediaCodec = this.codec;
                    if (mediaCodec == null) {
                        Intrinsics.throwNpe();
                    }

                    // Every dequeued buffer goes back to the codec, skipped ones too; false means
                    // it is not rendered to a surface.
                    mediaCodec.releaseOutputBuffer(index, false);
                    // Checking after the release lets eof()'s loop end once the final buffer has
                    // been returned.
                    if ((this.info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        this.eof = true;
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; it is read on the encode thread when start runs.
     */
    public final void setListener(Listener l) {
        Intrinsics.checkParameterIsNotNull(l, "l");
        this.listener = l;
    }

    /**
     * MediaCodec allows createInputSurface only after configure and before start, so this runs on
     * a fresh codec, before encodeLoop starts it. Any old surface is first made non-current, then
     * destroyed, because flush calls this again for each new codec.
     */
    private final void glAttachCodec() {
        LogUtils.d(TAG, "glAttachCodec");
        if (this.glSurface != EGL14.EGL_NO_SURFACE) {
            EGLContextCore core = this.glCore;
            if (core == null) {
                Intrinsics.throwNpe();
            }

            core.makeCurrent(EGL14.EGL_NO_SURFACE);
            core = this.glCore;
            if (core == null) {
                Intrinsics.throwNpe();
            }

            core.destroyEGLSurface(this.glSurface);
        }

        MediaCodec mediaCodec = this.codec;
        if (mediaCodec == null) {
            Intrinsics.throwNpe();
        }

        this.inputSurface = mediaCodec.createInputSurface();
        EGLContextCore core = this.glCore;
        if (core == null) {
            Intrinsics.throwNpe();
        }

        // Wrapping the codec surface in an EGL window surface and making it current routes later
        // draws and swaps into the encoder.
        this.glSurface = core.createSurface(this.inputSurface);
        core = this.glCore;
        if (core == null) {
            Intrinsics.throwNpe();
        }

        core.makeCurrent(this.glSurface);
        mediaCodec = this.codec;
        if (mediaCodec == null) {
            Intrinsics.throwNpe();
        }
        LogUtils.d(this.TAG, "glAttachCodec: glSurface@" + Integer.toHexString(this.glSurface.hashCode()) + " -> codec@" + Integer.toHexString(mediaCodec.hashCode()));
    }

    /**
     * Only the first call after start acts. Setting flushed first lets encodeLoop drain the queue
     * and finish the file. The rebuild task then runs on the encode thread, so it cannot overlap
     * the loop there; it releases the codec and muxer and attaches a new codec for the next start.
     */
    public final void flush() {
        if (!this.flushed) {
            LogUtils.d(TAG, "flush");
            this.flushed = true;
            HandlerWrapper handler = this.encodeHandler;
            if (handler == null) {
                Intrinsics.throwNpe();
            }

            handler.call((Runnable)(new Runnable() {
                public final void run() {
                    LogUtils.d(VideoFrameEncoder.this.TAG, "run: flush encode thread");
                    VideoFrameEncoder.this.releaseEncoder();
                    VideoFrameEncoder.this.prepareEncoder();
                    VideoFrameEncoder.this.glAttachCodec();
                }
            }));
        }
    }

    /**
     * Setting flushed ends any running loop and blocks new frames. GL is released before the
     * encoder so that the EGL surface is destroyed before the codec input surface it wraps.
     * Quitting the looper ends the encode thread, so the encoder cannot be used after this.
     */
    public final void release() {
        LogUtils.d(TAG, "release");
        this.flushed = true;
        HandlerWrapper handler = this.encodeHandler;
        if (handler == null) {
            Intrinsics.throwNpe();
        }

        handler.call((Runnable)(new Runnable() {
            public final void run() {
                VideoFrameEncoder.this.releaseGL();
                VideoFrameEncoder.this.releaseEncoder();
                HandlerThread thread = VideoFrameEncoder.this.encodeThread;
                if (thread == null) {
                    Intrinsics.throwNpe();
                }

                thread.getLooper().quit();
            }
        }));
        LogUtils.d(TAG, "release");
    }

    /**
     * Frames are dropped while flushed is set, that is, after flush or release and until the next
     * start. The frame is queued by reference, so it comes back through getScrapFrames once drawn.
     * tsMs is in milliseconds.
     */
    public final void queueFrame(Frame f, long tsMs) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        if (!this.flushed) {
            this.frameQueue.offer(new Pair<>(tsMs, f));
        }

    }

    /**
     * Moves every scrapped frame into res and empties the list under one lock, so each frame is
     * handed out once; a null list is ignored.
     */
    public final void getScrapFrames(List<Frame> res) {
        if (res != null) {
            synchronized(this.scrapFrames) {
                res.addAll((Collection<Frame>)this.scrapFrames);
                this.scrapFrames.clear();
            }
        }

    }
}
