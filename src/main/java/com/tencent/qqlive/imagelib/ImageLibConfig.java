/*
 * Configures and starts the Fresco image pipeline and keeps the process-wide settings it reads.
 * Every initialize overload builds a drawable-factory builder and a pipeline builder from
 * getCommonBuilder, calls Fresco's initializer, then registers the memory-warning listener and
 * stores the application context. The static fields are shared between this setup and later
 * callers: some are copied into the builder once, at build time, while FrescoHostVerifierConfig
 * reads sHostVerifierMode again on every call. The swappable Config interface decides whether
 * OkHttp fetching is used and supplies a default network executor.
 */
package com.tencent.qqlive.imagelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.O00000o0.O000O0OO;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.pipeline_context.INetPipelineReporter;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.binary.ColorBinaryOffset;
import com.tencent.qqlive.imagelib.firstframe.CustomFirstFrameConfigurator;
import com.tencent.qqlive.imagelib.format.CustomImageFormatConfigurator;
import com.tencent.qqlive.imagelib.okhttp.OkHttpNetworkHelper;
import com.tencent.qqlive.imagelibapi.ITimeoutConfig;
import com.tencent.qqlive.imagelibapi.ImageCacheConfig;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.MemoryWarningManager;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@Keep
public class ImageLibConfig {
    public static final int CONNECTION_TIMEOUT_WIFI = 10000;
    public static final int CONNECTION_TIMEOUT_MOBILE = 15000;
    public static final int READ_TIMEOUT_WIFI = 20000;
    public static final int READ_TIMEOUT_MOBILE = 30000;
    /**
     * Set only at the end of an initialize overload; until then isDebuggable cannot compute a
     * value and returns false.
     */
    private static Context sContext;
    /**
     * Null until isDebuggable first succeeds, after which the cached flag is returned without
     * reading ApplicationInfo again.
     */
    private static Boolean sIsDebuggable;
    private static int sImageFadeDuration = -1;
    private static int sHostVerifierMode = 0;
    /**
     * Copied into the pipeline builder inside getCommonBuilder, so changing it after initialize
     * has no effect on the running pipeline.
     */
    private static boolean sBitmapCacheUseLru = true;
    private static float sTrimRatio = 1.0f;
    private static Config sConfig = Config.DEFAULT;

    /**
     * Registered after Fresco's initializer has run, so the pipeline exists by the time a warning
     * calls into it.
     */
    private final static MemoryWarningManager.IMemoryWarningListener sIMemoryWarningListener = new MemoryWarningManager.IMemoryWarningListener() {
        @Override
        public void onMemoryWarning() {
            Fresco.getImagePipeline().O000000o();
        }
    };

    private static INetPipelineReporter sNetPipelineReporter;

    /**
     * Default entry point; it does nothing if Fresco is already initialized. The User-Agent
     * becomes the system http.agent value followed by a space, the platform tag, another space,
     * and an empty id string, sent along with Accept: image/webp.
     */
    public static void initialize(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            String ua = System.getProperty("http.agent");
            String platform = "TencentVideo_AndroidPhone" ;
            String imei = "";
            ua += " " + platform +  ' ' + imei;
            HashMap<String, String> header = new HashMap<>();
            header.put("Accept", "image/webp");
            header.put("User-Agent", ua);
            ImageLibConfig.initialize(context, header);
        }
    }

    /**
     * A null argument is ignored and the previous Config is kept. Call this before any initialize,
     * because getCommonBuilder reads useOkHttp while building.
     */
    public static void setConfig(Config config) {
        if (null != config) {
            sConfig = config;
        }
    }

    /**
     * 初始化图片库.
     *
     * @param context 上下文
     */
    public static void initialize(Context context, HashMap<String, String> requestHeader, O000O0OO threshold) {
        // Same sequence as the two-argument overload, plus the threshold passed to the builder's
        // O000000o. Unlike initialize(Context), it does not check whether Fresco is already
        // initialized.
        DraweeConfig.Builder factoryBuilder= DraweeConfig.newBuilder();
        CustomImageFormatConfigurator.addCustomDrawableFactories(context, factoryBuilder);
        ImagePipelineConfig config= ((ImagePipelineConfig.Builder) getCommonBuilder(context)
                .setHttpConnectionRequestProperty(requestHeader)
                .setTimeoutConfig(new FrescoTimeoutConfig()))
                .O000000o(threshold)
                .O000000o();
        Fresco.initialize(context, config, factoryBuilder.O000000o());
        MemoryWarningManager.getInstance().register(sIMemoryWarningListener);
        sContext = context.getApplicationContext();
    }

    /**
     * 初始化图片库.
     *
     * @param context 上下文
     */
    public static void initialize(Context context, HashMap<String, String> requestHeader) {
        DraweeConfig.Builder factoryBuilder= DraweeConfig.newBuilder();
        CustomImageFormatConfigurator.addCustomDrawableFactories(context, factoryBuilder);
        ImagePipelineConfig config= ((ImagePipelineConfig.Builder) getCommonBuilder(context)
                .setHttpConnectionRequestProperty(requestHeader)
                .setTimeoutConfig(new FrescoTimeoutConfig()))
                .O000000o();
        Fresco.initialize(context, config, factoryBuilder.O000000o());
        MemoryWarningManager.getInstance().register(sIMemoryWarningListener);
        sContext = context.getApplicationContext();
    }

    /**
     * 初始化图片库.
     *
     * @param context 上下文
     */
    @Keep
    public static void initialize(Context context, ImageCacheConfig imageCacheConfig) {
        // A null config is rejected before any static field changes, so a failed call leaves the
        // earlier settings in place.
        if (imageCacheConfig == null) {
            throw new IllegalArgumentException("imageCacheConfig must not be null");
        }

        // These two values are stored before the pipeline is built. FrescoHostVerifierConfig reads
        // sHostVerifierMode live, so it sees the value set here.
        sImageFadeDuration = imageCacheConfig.getFadeDuration();
        sHostVerifierMode = imageCacheConfig.getHostVerifierMode();
        com.tencent.qqlive.imagelibapi.INetPipelineReporter reporter = imageCacheConfig.getNetPipelineReporter();
        // With no reporter, any reporter set earlier through setNetPipelineReporter stays in
        // place.
        if (reporter != null) {
            sNetPipelineReporter = new LinkNetPipelineReporter(reporter);
        }

        DraweeConfig.Builder factoryBuilder= DraweeConfig.newBuilder();
        CustomImageFormatConfigurator.addCustomDrawableFactories(context, factoryBuilder);

        Supplier<MemoryCacheParams> memoryCacheParamsSupplier =
                getMemoryCacheSupplier(imageCacheConfig);
        // The request header, the timeouts and the main disk cache come from the caller's config;
        // the rest comes from getCommonBuilder.
        ImagePipelineConfig.Builder builder = ((ImagePipelineConfig.Builder) getCommonBuilder(context)
                .setHttpConnectionRequestProperty(imageCacheConfig.getRequestHeader())
                .setTimeoutConfig(getTimeoutConfig(imageCacheConfig)))
                .O000000o(getMainDiskCacheConfig(context, imageCacheConfig));
        // A null supplier means a negative size was configured, so the builder keeps its own
        // memory cache defaults.
        if (memoryCacheParamsSupplier != null) {
            builder.O000000o(memoryCacheParamsSupplier);
        }
        Fresco.O000000o(context, builder.O000000o(), factoryBuilder.O000000o());
        MemoryWarningManager.getInstance().register(sIMemoryWarningListener);
        sContext = context.getApplicationContext();
    }

    public static Config getConfig() {
        return sConfig;
    }

    private static ImagePipelineConfig.Builder getCommonBuilder(Context context) {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.O000000o(context);
        // Only the current sConfig is consulted. Without OkHttp, no fetcher is set on the builder
        // here.
        if (sConfig.useOkHttp()) {
            builder.O000000o(OkHttpNetworkHelper.createFetcher());
        }

        // Fade duration and host-verifier mode are not copied here. The fixed true flag, the
        // decoder config, the first-frame list, the LRU flag and the trim ratio are shared by
        // every overload. A disk cache config named image_cache_small is handed to O00000Oo.
        return ((ImagePipelineConfig.Builder) builder.O000000o(true)
                .O000000o(CustomImageFormatConfigurator.createImageDecoderConfig(context))
                .setFirstFrameTypeList(CustomFirstFrameConfigurator.createFirstFrameConfig())
                .setHostVerifierConfig(new FrescoHostVerifierConfig())
                .setBitmapCacheUseLru(sBitmapCacheUseLru)
                .setTrimRatio(sTrimRatio))
                .O00000Oo(DiskCacheConfig.newBuilder(context)
                        .O000000o("image_cache_small")
                        .O000000o());
    }

    private static NetworkFetcher.TimeoutConfig getTimeoutConfig(ImageCacheConfig imageCacheConfig) {
        ITimeoutConfig timeoutConfig = imageCacheConfig.getTimeoutConfig();
        // With no caller timeouts, the network-dependent defaults are used; otherwise each call is
        // delegated to the caller's ITimeoutConfig.
        return timeoutConfig == null ? new FrescoTimeoutConfig()
                : new LinkTimeoutConfig(timeoutConfig);
    }

    private static DiskCacheConfig getMainDiskCacheConfig(Context context, ImageCacheConfig imageCacheConfig) {
        DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder(context);
        String baseDirPath = imageCacheConfig.getBaseDirPath();
        // A null or empty path keeps the builder's default directory.
        if (!TextUtils.isEmpty(baseDirPath)) {
            builder.O000000o(new File(baseDirPath));
        }

        long diskCacheMaxSize = imageCacheConfig.getDiskCacheMaxSize();
        // Zero or negative sizes keep the builder's default maximum.
        if (diskCacheMaxSize > 0) {
            builder.O000000o(diskCacheMaxSize);
        }

        return builder.O000000o();
    }

    private static Supplier<MemoryCacheParams> getMemoryCacheSupplier(ImageCacheConfig imageCacheConfig) {
        final int memoryCacheMaxSize = imageCacheConfig.getMemoryCacheMaxSize();
        // Only negative values opt out; zero passes through and yields a cache limit of 0.
        if (memoryCacheMaxSize < 0) {
            return null;
        }

        /*
        只设置最大内存缓存大小，最大缓存条目数为256，其余参数取Integer.MAX_VALUE
         */
        return new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                // For example, a configured 20971520 gives MemoryCacheParams(20971520, 256, MAX,
                // MAX, MAX). A new params object is created on each get call.
                return new MemoryCacheParams(memoryCacheMaxSize, 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
        };

    }

    /**
     * 获取淡入动效的时长
     * @return fade duration
     */
    public static int getImageFadeDuration() {
        return sImageFadeDuration;
    }

    /**
     * 设置全局的淡入动效时长
     */
    public static void setImageFadeDuration(int duration) {
        // Updates only the stored value read back by getImageFadeDuration; no pipeline state is
        // rebuilt.
        sImageFadeDuration = duration;
    }

    /**
     * 设置域名校验模式
     */
    public static void setHostVerifierMode(int hostVerifierMode) {
        // Takes effect on the next getHostVerifierMode call of any FrescoHostVerifierConfig, even
        // after initialization.
        sHostVerifierMode = hostVerifierMode;
    }

    public static void setBitmapCacheUseLru(boolean enable){
        sBitmapCacheUseLru = enable;
    }

    public static void setTrimRatio(float trimRatio){
        // Read only when getCommonBuilder runs, so set it before initialize.
        sTrimRatio = trimRatio;
    }

    public interface Config {
        Config DEFAULT = new Config() {
            @Override
            public boolean useOkHttp() {
                return false;
            }

            @Override
            public Executor networkExecutor() {
                // Each call builds a new pool with no core threads, at most 64 threads and a
                // 30-second idle keep-alive. The SynchronousQueue holds no tasks, so a 65th
                // concurrent task is rejected with the default abort policy.
                return new ThreadPoolExecutor(0,
                        64,
                        30,
                        TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(),
                        new ThreadFactory() {

                            // Counter per pool, so threads are named
                            // OkHttpNetworkFetcher-Thread-0, -1 and so on in creation order.
                            private AtomicInteger threadCounter = new AtomicInteger();

                            @Override
                            public Thread newThread(Runnable runnable) {
                                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                                sb.append("OkHttpNetworkFetcher-Thread-")
                                        .append(threadCounter.getAndIncrement());
                                StringOptimizer.recycleStringBuilder(sb);
                                return new Thread(null, runnable, sb.toString());
                            }
                        });
            }

            @Override
            public ColorBinaryOffset getColorBinaryOffset() {
                // The default applies no colour offset and uses neither OkHttp nor sharp static
                // images.
                return ColorBinaryOffset.NO_OP;
            }

            @Override
            public boolean useSharpStaticImage() {
                return false;
            }
        };

        /**
         * 获得网络请求使用的线程池
         */
        Executor networkExecutor();

        /**
         * 是否使用okhttp
         */
        boolean useOkHttp();

        /**
         * 是否使用sharp静态图片
         */
        boolean useSharpStaticImage();

        ColorBinaryOffset getColorBinaryOffset();
    }

    /**
     * Adapts the public imagelibapi reporter to the Fresco pipeline_context interface. Every
     * argument is forwarded unchanged, in the same order.
     */
    private static class LinkNetPipelineReporter implements INetPipelineReporter {

        private final com.tencent.qqlive.imagelibapi.INetPipelineReporter mNetPipelineReporter;

        public LinkNetPipelineReporter(com.tencent.qqlive.imagelibapi.INetPipelineReporter netPipelineReporter) {
            mNetPipelineReporter = netPipelineReporter;
        }

        @Override
        public void onReport(int type, String url, String key, String token, String errCode, String errDesc,
                             String mainSeqNo, String serverInfo, String cdnSeq, String cdnBusInfo, int statusCode,
                             String traceId, String clientSeq, String cdnVia, String cdnHost, String serverIp,
                             Throwable throwable) {
            mNetPipelineReporter.onReport(type, url, key, token, errCode, errDesc, mainSeqNo, serverInfo,
                    cdnSeq, cdnBusInfo, statusCode, traceId, clientSeq, cdnVia, cdnHost, serverIp, throwable);
        }
    }

    /**
     * Forwards both timeouts to the caller's object on every call, so values that change over time
     * are picked up per request.
     */
    private static class LinkTimeoutConfig implements NetworkFetcher.TimeoutConfig {
        private ITimeoutConfig mTimeoutConfig;

        public LinkTimeoutConfig(ITimeoutConfig timeoutConfig) {
            mTimeoutConfig = timeoutConfig;
        }

        @Override
        public int getConnectTimeout() {
            return mTimeoutConfig.getConnectTimeout();
        }

        @Override
        public int getReadTimeout() {
            return mTimeoutConfig.getReadTimeout();
        }
    }

    public static class FrescoHostVerifierConfig implements NetworkFetcher.HostVerifierConfig {

        @Override
        public int getHostVerifierMode() {
            // Reads the static field on each call rather than capturing it, so setHostVerifierMode
            // changes apply immediately.
            return sHostVerifierMode;
        }
    }

    public static class FrescoTimeoutConfig implements NetworkFetcher.TimeoutConfig {

        @Override
        public int getConnectTimeout() {
            // Network type is checked per call. Wi-Fi gets 10000 for connect and 20000 for read;
            // mobile and any other or unknown state get 15000 and 30000.
            if (AppNetworkUtils.isWifi()) {
                return CONNECTION_TIMEOUT_WIFI;
            }
            if (AppNetworkUtils.isMobile()) {
                return CONNECTION_TIMEOUT_MOBILE;
            }
            return CONNECTION_TIMEOUT_MOBILE;
        }

        @Override
        public int getReadTimeout() {
            if (AppNetworkUtils.isWifi()) {
                return READ_TIMEOUT_WIFI;
            }
            if (AppNetworkUtils.isMobile()) {
                return READ_TIMEOUT_MOBILE;
            }
            return READ_TIMEOUT_MOBILE;
        }
    }

    public static INetPipelineReporter getNetPipelineReporter() {
        return sNetPipelineReporter;
    }

    public static void setNetPipelineReporter(INetPipelineReporter netPipelineReporter) {
        // Replaces the reporter outright; null is accepted and returned by getNetPipelineReporter.
        sNetPipelineReporter = netPipelineReporter;
    }


    /**
     * 如果没有初始化过，那么使用默认的方式进行初始化.
     */
    public static void checkInit(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            // This goes through initialize(Context), which checks again and then applies the
            // default headers.
            initialize(context);
        }
    }

    public static boolean isDebuggable() {
        // Without a stored context nothing is cached, so a later call after initialize can still
        // compute the flag.
        if (sIsDebuggable == null && sContext != null) {
            sIsDebuggable = (0 != (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        return sIsDebuggable != null && sIsDebuggable.booleanValue();
    }

}
