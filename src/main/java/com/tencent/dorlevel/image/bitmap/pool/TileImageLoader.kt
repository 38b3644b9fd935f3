/*
 * Turns one image source (an asset, a file or an http/https URL) into a SourceData holding a
 * decoder, then builds the list of bitmap regions to draw for a given zoom scale and visible
 * rectangle. Loading runs on ImageLoaderConfig's load executor or on the downloader. Decoding of
 * image info, the thumbnail and each square tile runs as LoadTask instances on DecodeConfig's
 * decode executor. applyRegions is the main entry: it draws the thumbnail first, then full tiles
 * at a power-of-two sample size, and fills gaps from a cached half-resolution tile map. The
 * companion's initialize must run once before setSource, because it sets the shared application
 * context and tile side length.
 */
package com.tencent.dorlevel.image.bitmap.pool

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import androidx.core.util.Pools
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.downloader.image.ImageDownloader
import com.tencent.dorlevel.image.image.IImageLoadCallback
import com.tencent.dorlevel.image.worker.EncodedImageConverter
import com.tencent.dorlevel.image.worker.OkHttpImageDownloader
import com.tencent.dorlevel.image.config.DecodeConfig
import com.tencent.dorlevel.image.config.ImageLoaderConfig
import com.tencent.dorlevel.image.format.ImageFormatFilter
import com.tencent.dorlevel.image.interfaces.AnimatableImage
import com.tencent.dorlevel.image.interfaces.IDecoder
import com.tencent.dorlevel.image.interfaces.ImageEditor
import com.tencent.dorlevel.image.interfaces.ImageLoadCallback
import com.tencent.dorlevel.image.interfaces.ImageRegion
import com.tencent.dorlevel.image.interfaces.ImageRequest
import com.tencent.dorlevel.image.model.EncodedImage
import com.tencent.dorlevel.image.model.ImageBuffer
import com.tencent.dorlevel.image.model.ImageLoadException
import com.tencent.dorlevel.image.model.LoadTask
import com.tencent.dorlevel.image.worker.optloader.data.SourceData
import com.tencent.dorlevel.image.worker.optloader.data.TileData
import com.tencent.dorlevel.image.worker.optloader.data.TileLoadInfo
import com.tencent.dorlevel.image.worker.optloader.task.AssetLoadTask
import com.tencent.dorlevel.image.worker.optloader.task.FileLoadTask
import com.tencent.dorlevel.image.worker.optloader.task.LoadImageInfoTask
import com.tencent.dorlevel.image.worker.optloader.task.LoadThumbnailTask
import com.tencent.dorlevel.image.worker.optloader.task.LoadTileTask
import com.tencent.dorlevel.utils.Logger2
import com.tencent.dorlevel.utils.ScreenUtil
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * Keeps its state in sourceData, which holds two tile maps keyed by Point(row, col), with x as the
 * row and y as the column. The maps hold the current sample size and a sample size twice as
 * coarse. TileData and ImageRegion objects are reused through per-instance pools.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class TileImageLoader : ImageEditor {
    constructor() {

    }

    /**
     * A callback set here or through setCallback gets every progress, success and error event from
     * this loader and from the load and decode tasks it creates.
     */
    constructor(callback: IImageLoadCallback) {
        this.callback = callback
    }

    /**
     * The pending network request, kept so that reset can cancel it through imageTaskLoader.
     */
    private var imageDownloadTask: ImageRequest? = null
    /**
     * Set false by isReady and true by hasChanges, and passed to the next LoadImageInfoTask
     * created for the source.
     */
    private var autoPlay = false
    /**
     * Passed to obtainDownloadTask on each http/https load; it is set through setEnabled.
     */
    private var isReload = false
    private var header: Map<String, String>? = null


    /**
     * Process-wide state shared by every loader. Tile side length, app context and downloader are
     * static, so initialize affects all instances.
     */
    companion object {
        private const val TAG = "OptImageLoader"

        /**
         * 图片被分割时的边长
         */
        private var tileSideLength = 0

        /**
         * 屏幕高度
         */
        private val screenHeight = ScreenUtil.getScreenHeight()

        /**
         * 图片被分割时的边长
         */
        fun getTileSideLength(): Int {
            return tileSideLength
        }

        fun setTileSideLength(value: Int) {
            tileSideLength = value
        }

        /**
         * 屏幕高度
         */
        fun getScreenHeight(): Int {
            return screenHeight
        }

        fun getAppContext2(): Context {
            return appContext
        }

        /** The load tasks' name for the app context. */
        val context: Context
            get() = appContext

        fun setAppContext(context: Context) {
            this.appContext = context
        }

        /**
         * compareAndSet inside initialize lets only the first call set the context and tile side
         * length; later calls do nothing.
         */
        private val initFlag = AtomicBoolean(false)
        /**
         * 判断是否初始化过
         */
        fun isInitialized() = initFlag.get()

        /**
         * 初始化
         */
        fun initialize(app: Application) {
            if (initFlag.compareAndSet(false, true)) {
                setAppContext(app)
                val tmpLength = ImageLoaderConfig.getTileSideLength()
                // A configured positive length wins. Otherwise the tile side is half the longer
                // screen edge plus one, e.g. 1080x2340 gives 2340 / 2 + 1 = 1171 pixels.
                val length = if (tmpLength > 0) {
                    tmpLength
                } else {
                    val metrics = getAppContext2().resources.displayMetrics
                    (Math.max(metrics.widthPixels, metrics.heightPixels) / 2) + 1
                }
                setTileSideLength(length)
            }
        }


        /**
         * Both helpers accept null so callers can pass a task field without checking it first.
         */
        fun cancelDecodeTask(task: LoadTask?) {
            task?.cancel(true)
        }

        private fun doDecodeTask(task: LoadTask?) {
            task?.executeOnExecutor(DecodeConfig.getDecodeExecutor())
        }

        /**
         * Delegates.notNull makes reading appContext before setAppContext throw
         * IllegalStateException, so getAppContext2 and context fail until initialize has run.
         */
        private val downloader: ReadWriteProperty<Any?, Context> = Delegates.notNull<Context>()

        @set:JvmName("putAppContext")
        private var appContext by downloader

        /**
         * One downloader for all instances; it also receives back the encoded byte arrays released
         * in releaseSourceData.
         */
        private val imageTaskLoader = OkHttpImageDownloader()
    }

    /**
     * Null until a source has loaded and been decoded; isEditing, getWidth, getHeight and
     * applyRegions all read it.
     */
    private var sourceData: SourceData? = null
    private var callback: IImageLoadCallback? = null
    /**
     * Each pool holds at most 12 spare objects. Releasing an object already in an androidx
     * SynchronizedPool throws IllegalStateException, which is why releases are wrapped in
     * try/catch.
     */
    private val tileDataPool = Pools.SynchronizedPool<TileData>(12)
    private val drawDataPool = Pools.SynchronizedPool<ImageRegion>(12)
    /**
     * Filled by setOutputPath (null becomes empty) and handed to FileLoadTask as its base key; no
     * other branch uses it.
     */
    private var secretKey = ""


    override fun setOutputPath(path: String?) {
        secretKey = path ?: ""
    }

    private var url = ""

    override fun setSource(source: String) {
        // The source is stored before the initialization check, so the value is kept even when
        // loading is refused.
        url = source
        if (!isInitialized()) {
            // Reports 60001 when initialize has not run, and loads nothing.
            callback?.onError(60001, ImageLoadException(60001))
            return
        }
        // Clears the previous image before any new load starts, so callbacks get onReset before
        // onStart of the new source.
        reset()
        // The scheme prefix is matched case-insensitively. Anything that is not asset, file, http
        // or https gets error 60004 and nothing is loaded.
        when {
            source.startsWith("asset://", true) -> {
                AssetLoadTask(this, source, callback).executeOnExecutor(ImageLoaderConfig.getLoadExecutor())
            }
            source.startsWith("file://", true) -> {
                FileLoadTask(this, source, callback).setBaseKey(secretKey).executeOnExecutor(ImageLoaderConfig.getLoadExecutor())
            }
            source.startsWith("http://", true)
                    or source.startsWith("https://", true) -> {
                // Forwards start and progress to the callback. It sends memory buffers through
                // processRawData and cached files through a file-backed decoder.
                val loaderCallback = object : ImageLoadCallback {
                    override fun onStart() {
                        callback?.onStart()
                    }


                    override fun onProgress(progress: Int) {
                        callback?.onProgress(progress)
                    }

                    override fun onLoaded(imageData: ImageBuffer) {
                        // 0: 内存数据，1: 文件数据
                        when (imageData.type) {
                            0 -> processImageMemData(imageData)
                            1 -> processImageFileData(imageData)
                        }
                    }

                    override fun onError(error: Throwable) {
                        // An ImageLoadException keeps its own errCode; any other throwable is
                        // reported as 60005.
                        val code = when (error) {
                            is ImageLoadException -> error.errCode
                            else -> 60005
                        }
                        callback?.onError(code, error)
                    }
                }
                // The task comes from the shared downloader using the current isReload and header
                // values. It is dispatched only when its refCount is not 3.
                imageDownloadTask = imageTaskLoader.obtainDownloadTask(source, isReload, header, loaderCallback)
                imageDownloadTask?.apply {
                    if (refCount.get() != 3) {
                        imageTaskLoader.dispatchTask(this)
                    }
                }
            }
            else -> {
                callback?.onError(60004, ImageLoadException(60004))
            }
        }
    }

    fun setCallback(callback: IImageLoadCallback) {
        this.callback = callback
    }

    /**
     * Order matters: the callback is told first, then the download is cancelled, then animation is
     * paused before the decoder's data is released and sourceData cleared. imageDownloadTask
     * itself is not nulled.
     */
    override fun reset() {
        callback?.onReset()
        imageDownloadTask?.let {
            imageTaskLoader.cancelTask(it)
        }
        sourceData?.also {
            // 先暂停动画再释放数据
            isReady()
            releaseSourceData(it)
            sourceData = null
        }
    }

    /**
     * True as soon as a decoder exists, even before its image info has been read.
     */
    override fun isEditing(): Boolean {
        return sourceData != null
    }

    /**
     * True only once the source's image info is ready, which is also when applyRegions starts to
     * draw.
     */
    override fun canUndo(): Boolean {
        return sourceData?.isReady() ?: false
    }

    /**
     * Despite its name, this pauses playback: it clears autoPlay and pauses an AnimatableImage
     * decoder. It returns true only when the decoder is animatable.
     */
    override fun isReady(): Boolean {
        autoPlay = false
        (sourceData?.decoder as? AnimatableImage)?.apply {
            pause()
            return true
        }
        return false
    }

    /**
     * Sets autoPlay and resumes an AnimatableImage decoder, returning true only in that case;
     * static decoders are left alone.
     */
    override fun hasChanges(): Boolean {
        autoPlay = true
        (sourceData?.decoder as? AnimatableImage)?.apply {
            resume()
            return true
        }
        return false
    }

    /**
     * Both sizes are 0 until a source exists, and 0 while its info is unknown; applyRegions relies
     * on them for tile counts and clamping.
     */
    override fun getWidth(): Int {
        return sourceData?.imageWidth ?: 0
    }

    override fun getHeight(): Int {
        return sourceData?.imageHeight ?: 0
    }

    /**
     * With preload enabled, commit and release start the info and thumbnail decodes ahead of the
     * first applyRegions call.
     */
    override fun commit() {
        if (DecodeConfig.enablePreload) {
            sourceData?.also { checkAndLoadImageInfo(it) }
        }
    }

    override fun release() {
        if (DecodeConfig.enablePreload) {
            sourceData?.also { checkAndLoadThumbnail(it) }
        }
    }

    /**
     * Starts at most one LoadImageInfoTask per SourceData, because a non-null data.task blocks a
     * second one. It returns true only when info is ready, so callers draw nothing until then.
     */
    private fun checkAndLoadImageInfo(data: SourceData): Boolean {
        if (data.isReady()) {
            return true
        }
        if (data.task == null) {
            data.task = LoadImageInfoTask(data, callback, autoPlay)
            doDecodeTask(data.task)
        }
        return false
    }

    /**
     * Before info is ready and the dimensions are known, it returns a new TileData with no bitmap
     * that is never stored. addThumbDrawData then reports false and applyRegions draws nothing.
     */
    private fun checkAndLoadThumbnail(data: SourceData): TileData {
        val imageHeight = data.imageHeight
        val imageWidth = data.imageWidth
        val thumbData = data.thumbnailData ?: TileData()
        if (data.isReady() && imageHeight != 0 && imageWidth != 0) {
            if (data.thumbnailData == null) {
                val metrics = getAppContext2().resources.displayMetrics
                val maxWidth = metrics.widthPixels / 2
                val maxHeight = metrics.heightPixels / 2
                // The thumbnail must fit roughly in a half-screen area. For a 4000x3000 image on a
                // 1080x2340 screen, sqrt(12,000,000 / (540 x 1170)) = 4.36, ceil gives 5, and
                // calcSampleSize(5) gives 8.
                val scale = Math.ceil(Math.sqrt((imageWidth * imageHeight).toDouble() / (maxWidth * maxHeight).toDouble())).toFloat()
                data.thumbnailScale = calcSampleSize(scale)
                data.thumbnailData = thumbData
            }
            val scale = data.thumbnailScale
            val notAnimation = if (data.decoder is AnimatableImage) {
                !(data.decoder as AnimatableImage).isAnimation
            } else {
                false
            }
            // 缩略图和加载任务都缺失，或者为静态的 AnimatableImage 时，重新创建缩略图任务
            if ((thumbData.bitmap == null || notAnimation) && (thumbData.task == null || notAnimation)) {
                thumbData.task = LoadThumbnailTask(data, scale, imageWidth, imageHeight, callback)
                doDecodeTask(thumbData.task)
            }
        }
        return thumbData
    }

    override fun setEnabled(newEnableReloadFile: Boolean) {
        isReload = newEnableReloadFile
    }

    override fun setParams(newHeader: Map<String, String>?) {
        header = newHeader
    }

    /**
     * Returns the smallest power of two not below the integer part of scale. Values under 2 give
     * 1, so 0.7 gives 1, 3.5 gives 4 and 5 gives 8.
     */
    private fun calcSampleSize(scale: Float): Int {
        val val2 = scale.toInt()
        var width = 1
        while (width < val2) {
            width = width shl 1
        }
        return width
    }

    /**
     * Input rectangles are in image pixels, and scale is the display's downsampling factor. The
     * output list is rebuilt on each call in this order: thumbnail region, half-resolution
     * fill-ins, then current-scale tiles.
     */
    override fun applyRegions(drawDataList: MutableList<ImageRegion>, scale: Float, displayRect: Rect) {
        val data = sourceData ?: return
        // 根据目前需要展示的大小，分析目前的缓存图层
        val ratioInt = calcSampleSize(scale)
        // Old regions go back to the pool with their bitmaps dropped, so the caller must not keep
        // references to list entries between calls.
        drawDataList.forEach {
            it.bitmap = null
            try {
                drawDataPool.release(it)
            } catch (ex: Throwable) {
                Logger2.d(TAG, "fillDrawData throw: " + ex)
            }
        }
        drawDataList.clear()
        // 检查图片信息
        if (checkAndLoadImageInfo(data)) {
            // 检查并获取缩略图 确认缩略图有数据
            if (!addThumbDrawData(checkAndLoadThumbnail(data), displayRect, scale, data, drawDataList)) {
                // No thumbnail bitmap yet means nothing is drawn, not even available tiles, and
                // the list stays empty.
                return
            }
        } else {
            return
        }
        // 动图后续不处理
        if (data.isAnimation) { // 非静态图，只用加载的缩略图来展示
            // Animated images are drawn only through the thumbnail region, which uses the
            // decoder's own frame as source.
            return
        }
        // Tiles are decoded only when the display needs finer detail than the thumbnail. For
        // example, a thumbnail at 8 and a display sample of 2 passes this check.
        if (data.thumbnailScale <= ratioInt) { // 缩略图尺寸不小于当前展示的尺寸
            return
        }
        val newTileList = ArrayList<ImageRegion>()
        val tileScale: Int = ratioInt
        // The side of one tile in image pixels. Each tile's bitmap is getTileSideLength() pixels,
        // sampled by tileScale, e.g. 1171 x 2 = 2342.
        val tileSideLength = getTileSideLength() * tileScale
        val newSourceRects = LinkedList<Point>()

        // 1.分块总数
        val rowCount = Math.ceil((getHeight().toFloat() / tileSideLength).toDouble()).toInt()
        // With a 3000-pixel height and tile side 1171, rows = ceil(2.56) = 3. Indices are
        // row-major, and the edge tiles are smaller.
        val columnCount = Math.ceil((getWidth().toFloat() / tileSideLength).toDouble()).toInt()
        // 2.展示区域需要绘制的块数据范围
        val startRow = Math.max(0, displayRect.top / tileSideLength)
        // End indices are exclusive and clamped to the tile grid. A display from top 1000 to
        // bottom 2000 with side 1171 covers rows 0 until 2.
        val endRow = Math.min(rowCount, Math.ceil((displayRect.bottom.toFloat() / tileSideLength).toDouble()).toInt())
        val startCol = Math.max(0, displayRect.left / tileSideLength)
        val endCol = Math.min(columnCount, Math.ceil((displayRect.right.toFloat() / tileSideLength).toDouble()).toInt())
        // 3.比较相邻scale缓存
        checkCurrentScale(data, tileScale)
        // 4.生成展示图层
        val currentMap = data.currentScaleTileMap ?: HashMap<Point, TileData>()
        // Every tile visible or preloaded this pass is collected here. It then becomes
        // sourceData's current map, and whatever stays only in the old map is recycled.
        val newTileMap = ConcurrentHashMap<Point, TileData>()
        val tileInfo = TileLoadInfo(startRow, endRow, startCol, endCol, tileScale, currentMap, newTileMap)
        // Tiles already decoded become draw regions at once. Tiles still loading are listed by
        // (row, col) in newSourceRects so the half-resolution pass can cover them.
        generateDrawData(tileInfo, newTileList, newSourceRects)
        // 5.预加载展示区域周边区域的数据
        preloadAroundTile(tileInfo, displayRect, rowCount, columnCount)
        //清除没有复用到的块数据
        currentMap.keys.removeAll(newTileMap.keys)
        // removeAll leaves only the old tiles that were neither visible nor preloaded now; their
        // tasks are cancelled and bitmaps returned to BitmapCachePool.
        recycleMap(currentMap)
        // 6.充分利用老的半分辨率缓存图层，查漏补遗
        val subBlockRect = Rect(startCol, startRow, endCol, endRow)
        // The subBlockRect is built as (left=startCol, top=startRow, right=endCol, bottom=endRow),
        // matching how newDrawDataList reads rows from top/bottom.
        drawDataList.addAll(newDrawDataList(data, tileScale, newSourceRects, subBlockRect))
        drawDataList.addAll(newTileList)
    }

    /**
     * Widens the display by the preload margin multiplied by scale and clamps it to the image
     * bounds. It maps that area into thumbnail pixels by dividing by thumbnailScale, e.g. target
     * left 800 at scale 8 reads thumbnail x 100.
     */
    private fun addThumbDrawData(thumbData: TileData, displayRect: Rect, scale: Float, data: SourceData, drawDataList: MutableList<ImageRegion>): Boolean {
        if (thumbData.bitmap != null) {
            val drawData = drawDataPool.acquire() ?: ImageRegion()
            val targetRect = drawData.targetRect
            targetRect.set(displayRect)
            // The margin is multiplied by scale so the same screen margin covers more image pixels
            // when zoomed out.
            val reservedRegion = (ImageLoaderConfig.getPreloadMargin() * scale).toInt()
            // 从屏幕显示边缘再向外扩一定区域
            targetRect.right += reservedRegion
            targetRect.top = targetRect.top - reservedRegion
            targetRect.left -= reservedRegion
            targetRect.bottom += reservedRegion
            // 超出范围后，边缘处理
            targetRect.left = Math.max(0, targetRect.left)
            // Clamping keeps the thumbnail source rectangle inside the bitmap; without it, the
            // division below could point past its edges.
            targetRect.top = Math.max(0, targetRect.top)
            targetRect.right = Math.min(getWidth(), targetRect.right)
            targetRect.bottom = Math.min(getHeight(), targetRect.bottom)
            val sourceRect = drawData.sourceRect
            // An AnimatableImage thumbnail uses image coordinates directly as its source
            // rectangle, with no thumbnailScale division.
            if (data.decoder is AnimatableImage) {
                sourceRect.set(drawData.targetRect)
            } else {
                sourceRect.left = ((drawData.targetRect.left).toFloat() / data.thumbnailScale).toInt()
                sourceRect.right = ((drawData.targetRect.right).toFloat() / data.thumbnailScale).toInt()
                sourceRect.top = ((drawData.targetRect.top).toFloat() / data.thumbnailScale).toInt()
                sourceRect.bottom = ((drawData.targetRect.bottom).toFloat() / data.thumbnailScale).toInt()
            }
            drawData.bitmap = thumbData.bitmap
            drawDataList.add(drawData)
            return true
        }
        return false
    }

    // 当前分辨率变了，要及时重新生成
    private fun checkCurrentScale(data: SourceData, scale: Int) {
        // Called before the tile maps are read, so that data.currentScale always matches the scale
        // used for the current map.
        val oldScale = data.currentScale
        // With no current map yet, only the new scale is recorded.
        if (data.currentScaleTileMap != null && oldScale != scale) {
            var halfScaleMap: MutableMap<Point, TileData>? = data.halfScaleTileMap
            val currentScaleMap = data.currentScaleTileMap
            // 采样率变为两倍，半分辨率缓存成为当前缓存
            if (scale == oldScale * 2) {
                // Doubling the sample size means the old half map already holds tiles at the new
                // scale. It becomes current, and the old current map's tiles are recycled.
                data.currentScaleTileMap = halfScaleMap
                recycleMap(currentScaleMap)
                data.halfScaleTileMap = currentScaleMap
            } else {
                // 采样率减半，当前缓存转为半分辨率缓存
                if (scale == oldScale / 2) {
                    // Halving keeps the old current map as the half map. The old half map is
                    // cleared and then reused as the empty current map.
                    data.halfScaleTileMap = currentScaleMap
                    recycleMap(halfScaleMap)
                    data.currentScaleTileMap = halfScaleMap
                } else {
                    // 非两倍关系的变化，之前的缓存直接释放
                    recycleMap(halfScaleMap)
                    recycleMap(currentScaleMap)
                }
            }
        }
        // Any other change of scale recycles both maps, and neither map is replaced here.
        data.currentScale = scale
    }

    /**
     * 根据 bottom - top 的块数计算预加载周边图层的阈值
     */
    private fun getPreloadSize(top: Int, bottom: Int, tileSideLength: Int): Int {
        // Maps the count of visible tiles on the other axis to the minimum uncovered length that
        // triggers a preload. For 1 the length is 0, for 2 it is half a tile, and for 3 it is
        // seven-eighths.
        when (bottom - top) {
            1 -> return 0 // 预加载全长，所以直接返回0
            2 -> return tileSideLength / 2 // 预加载1/2长
            3 -> return (tileSideLength * 0.875f).toInt() // 预加载7/8长
        }
        // No region can exceed MAX_VALUE, so four or more visible tiles turn the preload off on
        // that axis.
        return Integer.MAX_VALUE // 默认不预加载
    }

    /**
     * Walks the visible rows and columns, then replaces sourceData's current map with
     * param.newTileMap once all visible tiles have been registered.
     */
    private fun generateDrawData(param: TileLoadInfo, newDrawDataList: MutableList<ImageRegion>, newSourceRectList: MutableList<Point>) {
        val data = sourceData ?: return
        val tileScale = param.scale
        // Target rectangles are in image pixels, while tileData.rect is in bitmap pixels.
        // Multiplying the bitmap width by tileScale gives the covered image width.
        val tileSideLength = getTileSideLength() * tileScale

        val point = Point()
        for (row in param.startRow until param.endRow) {
            for (col in param.startCol until param.endCol) {
                // A single Point is reused for lookup only. obtainTile stores the tile under its
                // own location object, so later set calls do not change map keys.
                point.set(row, col)
                val tileData = obtainTile(point, param.tileMap[point], param.newTileMap, tileScale, data.decoder)
                if (tileData.bitmap != null) {
                    val drawData = drawDataPool.acquire() ?: ImageRegion()
                    // For side 1171 at tileScale 2, the tile at row 1, column 3 starts at x = 7026
                    // and y = 2342 in image pixels.
                    drawData.targetRect.left = tileSideLength * col
                    drawData.targetRect.top = tileSideLength * row
                    drawData.targetRect.right = drawData.targetRect.left + tileData.rect.width() * tileScale
                    drawData.targetRect.bottom = drawData.targetRect.top + tileData.rect.height() * tileScale
                    drawData.sourceRect.set(0, 0, tileData.rect.width(), tileData.rect.height())
                    drawData.bitmap = tileData.bitmap
                    newDrawDataList.add(drawData)
                } else {
                    newSourceRectList.add(Point(row, col))
                }
            }
        }
        // From here on, checkCurrentScale and the next applyRegions call see this map as the
        // current one.
        data.currentScaleTileMap = param.newTileMap
    }

    /**
     * Extends the visible tile range by at most one row and one column. The side chosen is the one
     * where the display reaches further into an edge tile. With more than 16 visible tiles the
     * range is not extended.
     */
    private fun preloadAroundTile(param: TileLoadInfo, displayRect: Rect, tilesOfRow: Int, tilesOfColumn: Int) {
        val data = sourceData ?: return
        var newStartRow = param.startRow
        var newEndRow = param.endRow
        var newStartCol = param.startCol
        var newEndCol = param.endCol

        val tileScale = param.scale
        val tileSideLength = getTileSideLength() * tileScale
        val visibleValidTiles = (param.endCol - param.startCol) * (param.endRow - param.startRow)
        val canPreload = visibleValidTiles <= 16 // 可视区域的块数不超过16时，才考虑预加载周边图层

        if (canPreload) {
            // topRegion is how much of the first row lies below the display top, and bottomRegion
            // is how far the display goes into its last row. With side 1000, top 300 and bottom
            // 1800 they are 700 and 800.
            val topRegion = tileSideLength - displayRect.top % tileSideLength
            val bottomRegion = displayRect.bottom % tileSideLength
            val verticalPreloadSize = getPreloadSize(param.startCol, param.endCol, tileSideLength)
            if (topRegion > bottomRegion && topRegion > verticalPreloadSize) {// topRegion最大而且足够多，就多上方加载一块
                --newStartRow
            } else if (bottomRegion > verticalPreloadSize) {// bottomRegion最大而且足够多，就多下方加载一块
                ++newEndRow
            }

            val leftRegion = tileSideLength - displayRect.left % tileSideLength
            val rightRegion = displayRect.right % tileSideLength
            val horizonPreloadSize = getPreloadSize(param.startRow, param.endRow, tileSideLength)
            if (leftRegion > rightRegion && leftRegion > horizonPreloadSize) {
                --newStartCol
            } else if (rightRegion > horizonPreloadSize) {
                ++newEndCol
            }

            newStartRow = Math.max(0, newStartRow)
            newStartCol = Math.max(0, newStartCol)
            newEndRow = Math.min(tilesOfRow, newEndRow)
            newEndCol = Math.min(tilesOfColumn, newEndCol)
        }

        val decoder = data.decoder
        // The four strips are the rows above, the rows below, the left columns and the right
        // columns. The top and bottom strips use the widened column range, so corners are
        // included. Empty ranges skip their loops.
        loadTile(TileLoadInfo(newStartRow, param.startRow, newStartCol, newEndCol, tileScale, param.tileMap, param.newTileMap), decoder)
        loadTile(TileLoadInfo(param.endRow, newEndRow, newStartCol, newEndCol, tileScale, param.tileMap, param.newTileMap), decoder)
        loadTile(TileLoadInfo(param.startRow, param.endRow, newStartCol, param.startCol, tileScale, param.tileMap, param.newTileMap), decoder)
        loadTile(TileLoadInfo(param.startRow, param.endRow, param.endCol, newEndCol, tileScale, param.tileMap, param.newTileMap), decoder)
    }

    /**
     * Starts decodes for preload tiles and registers them in newTileMap, but creates no draw
     * regions for them.
     */
    private fun loadTile(param: TileLoadInfo, decoder: IDecoder?) {
        val point = Point()
        for (row in param.startRow until param.endRow) {
            for (col in param.startCol until param.endCol) {
                point.set(row, col)
                obtainTile(point, param.tileMap[point], param.newTileMap, param.scale, decoder)
            }
        }
    }

    /**
     * Reuses the tile from the old map, then a pooled TileData, then a new one. Its location is
     * reset to the given (row, col).
     */
    private fun obtainTile(point: Point, iterTile: TileData?, dstMap: MutableMap<Point, TileData>, scale: Int, decoder: IDecoder?): TileData {
        val tileData = iterTile ?: tileDataPool.acquire() ?: TileData(Point(point.x, point.y))
        val location = tileData.location ?: Point().also { tileData.location = it }
        location.set(point.x, point.y)
        // A new decode starts only when the tile has neither a bitmap nor a running task, so
        // reused tiles are not decoded twice.
        if (tileData.bitmap == null && tileData.task == null) {
            tileData.task = LoadTileTask(location, tileData, scale, getWidth(), getHeight(), decoder, callback)
            TileImageLoader.doDecodeTask(tileData.task)
        }
        // The tile's own location object is the key because the caller's point is mutated on each
        // loop step.
        dstMap[location] = tileData
        return tileData
    }

    // 只有提前预加载了，且有对应的缓存，才申请该数据
    private fun newDrawDataList(data: SourceData, tileScale: Int, newSourceRects: List<Point>, blockRect: Rect): List<ImageRegion> {
        // Cancels every pending decode in the half-resolution map and keeps only those tiles
        // needed to cover current-scale tiles that are still loading.
        val newDrawDataList = mutableListOf<ImageRegion>()
        val halfScaleMap: MutableMap<Point, TileData>? = data.halfScaleTileMap
        if (halfScaleMap != null && !halfScaleMap.isEmpty()) {
            // The half map is twice as coarse, so current-scale rows 4 until 7 fall in half-scale
            // rows 2 to 3. The bounds below are inclusive on both ends.
            val startRow = blockRect.top / 2
            val endRow = blockRect.bottom / 2
            val startCol = blockRect.left / 2
            val endCol = blockRect.right / 2

            var iter = halfScaleMap.iterator()
            var entry: MutableMap.MutableEntry<Point, TileData>
            while (iter.hasNext()) {
                entry = iter.next()
                val point = entry.key
                val tileData = entry.value
                cancelDecodeTask(tileData.task)
                tileData.task = null
                // When every visible tile already has a bitmap, the half map is left untouched
                // apart from the cancelled tasks.
                if (newSourceRects.isNotEmpty()) {
                    // 属于展示范围的小图才使用并保留
                    if (tileData.bitmap != null && startRow <= point.x && endRow >= point.x && startCol <= point.y && endCol >= point.y) {
                        fillDrawData(point, tileData, newSourceRects, tileScale, newDrawDataList)
                        continue
                    }
                    // Tiles outside the visible range, or without a bitmap, are removed through
                    // the iterator and recycled.
                    iter.remove()
                    recycleTile(tileData)
                }
            }
        }
        return newDrawDataList
    }

    /**
     * Splits one half-resolution tile into up to 2x2 sub-blocks, one per current-scale tile it
     * spans. Only sub-blocks whose current-scale tile is still loading are drawn.
     */
    private fun fillDrawData(point: Point, tile: TileData, newSourceRects: List<Point>, tileScale: Int, newDrawDataList: MutableList<ImageRegion>) {
        val double = 2 * tileScale
        val radixLength = getTileSideLength() * tileScale
        val insideSourceRect = Point()
        val lastRow = (point.x) * 2
        val endRow = lastRow + 2
        val lastCol = point.y * 2
        val endCol = lastCol + 2
        val width2 = tile.rect.width()
        val height2 = tile.rect.height()
        // 半分辨率图块中每个子块的边长
        val halfLength = Math.ceil(getTileSideLength().toDouble() / 2).toInt()
        // For half tile (1, 2) the candidates are current rows 2 to 3 and columns 4 to 5. With
        // side 1171, each sub-block is ceil(585.5) = 586 bitmap pixels.
        var rcount = 0
        for (p in lastRow until endRow) {
            // A sub-block that starts beyond the bitmap's edge belongs to no image area, so the
            // loop stops there for that row or column.
            val iTop = halfLength * rcount
            if (iTop >= height2) {
                break
            }
            var ccount = 0
            for (q in lastCol until endCol) {
                val iLeft = halfLength * ccount
                if (iLeft >= width2) {
                    break
                }
                insideSourceRect.set(p, q) // 这里相当于行列对调
                // contains relies on Point equality by x and y, so the reused insideSourceRect
                // matches the (row, col) points listed by generateDrawData.
                if (newSourceRects.contains(insideSourceRect)) {
                    var iRight = iLeft + halfLength
                    var iBottom = iTop + halfLength
                    if (iRight > width2) {
                        iRight = width2
                    }
                    if (iBottom > height2) {
                        iBottom = height2
                    }

                    val drawData = drawDataPool.acquire() ?: ImageRegion()
                    drawData.targetRect.left = (radixLength * q)
                    drawData.targetRect.top = (radixLength * p)
                    // Each bitmap pixel of the half tile spans 2 x tileScale image pixels, so a
                    // 586-pixel sub-block at tileScale 1 covers 1172 image pixels.
                    drawData.targetRect.right = drawData.targetRect.left + (iRight - iLeft) * double
                    drawData.targetRect.bottom = drawData.targetRect.top + (iBottom - iTop) * double
                    drawData.sourceRect.set(iLeft, iTop, iRight, iBottom)
                    drawData.bitmap = tile.bitmap
                    newDrawDataList.add(drawData)
                }
                ++ccount
            }
            ++rcount
        }
    }

    /**
     * Cancels the decode, hands the bitmap to BitmapCachePool and returns the TileData to the
     * pool. A tile already in the pool makes release throw, which is only logged.
     */
    private fun recycleTile(tile: TileData?) {
        tile?.also {
            cancelDecodeTask(it.task)
            it.task = null
            if (it.bitmap != null) {
                BitmapCachePool.recycleTileBitmap(it.bitmap)
                it.bitmap = null
            }
            try {
                tileDataPool.release(it)
            } catch (ex: Throwable) {
                Logger2.d(TAG, "recycleTile throw: " + ex)
            }
        }
    }

    /**
     * Recycles every tile over a HashMap copy of the values, then empties the map; the map object
     * itself stays in use.
     */
    private fun recycleMap(map: MutableMap<Point, TileData>?) {
        map?.also {
            HashMap(it).values.forEach {
                recycleTile(it)
            }
            it.clear()
        }
    }

    /**
     * Releases everything SourceData owns: the info task, the encoded bytes, the thumbnail bitmap
     * and task, and both tile maps. The SourceData object itself is not reused afterwards.
     */
    private fun releaseSourceData(data: SourceData?) {
        data?.also {
            cancelDecodeTask(it.task)
            it.task = null
            // The encoded bytes go back to the shared downloader's byte-array store.
            imageTaskLoader.returnByteArray(data.decoderWrapper.getEncodedImage().data)
            BitmapCachePool.recycleThumbBitmap(it.thumbnailData?.bitmap)
            cancelDecodeTask(it.thumbnailData?.task)
            it.thumbnailData = null
            recycleMap(it.halfScaleTileMap)
            recycleMap(it.currentScaleTileMap)
        }
    }

    /**
     * The old source is released before the new one is installed, so at most one SourceData per
     * loader holds bitmaps.
     */
    private fun setSourceData(info: SourceData?) {
        releaseSourceData(sourceData)
        sourceData = info
    }

    /**
     * Detects the format from the bytes, wraps the first dataLen bytes as an EncodedImage and
     * installs a new SourceData. It returns false and reports 60006 for an unknown format, or
     * 60007 when no decoder exists. It does not call onSuccess itself.
     */
    fun processRawData(rawData: ByteArray, dataLen: Int, callback: IImageLoadCallback?): Boolean {
        val format = ImageFormatFilter.checkImageFormat(rawData)
        val encodedImage = format?.let { EncodedImage(rawData, dataLen, it) }
        if (encodedImage == null) {
            Logger2.e(TAG, "processRawData: encodedImage is null")
            callback?.onError(60006, ImageLoadException(60006))
            return false
        } else {
            val decoderWrapper = EncodedImageConverter.convert(encodedImage)
            val decoder = DecodeConfig.getDecoder(decoderWrapper)
            if (decoder == null) {
                Logger2.e(TAG, "processRawData: decoder is null")
                callback?.onError(60007, ImageLoadException(60007))
                return false
            }

            // On success the new SourceData has no info task yet; the first commit or applyRegions
            // starts one.
            val info = SourceData(decoder)
            setSourceData(info)
            return true
        }
    }

    /**
     * Builds a file-backed decoder from the downloader's cache path instead of bytes in memory. It
     * reports onSuccess only when a decoder was created.
     */
    private fun processImageFileData(imageData: ImageBuffer) {
        val cacheFilePath = ImageDownloader.getCached(imageData.url)
        if (!cacheFilePath.isNullOrEmpty() && imageData.format != null) {
            if (Logger2.isDebug()) {
                Logger2.d(TAG, StringOptimizer.obtainStringBuilder()
                        .append("processImageData: loader use file decoder, url=").append(imageData.url).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            }
            val encodedImage = EncodedImage(null, imageData.length, imageData.format!!, cacheFilePath)
            val decoder = DecodeConfig.getDecoder(encodedImage)
            if (decoder == null) {
                Logger2.e(TAG, StringOptimizer.obtainStringBuilder()
                        .append("processRawData: decoder is null, url=").append(imageData.url).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                callback?.onError(60007, ImageLoadException(60007))
            } else {
                setSourceData(SourceData(decoder))
                callback?.onSuccess()
            }
        } else {
            Logger2.e(TAG, StringOptimizer.obtainStringBuilder()
                    .append("processImageFileData: failed. filePath=").append(cacheFilePath)
                    .append(", format=").append(imageData.format)
                    .append(", url=").append(imageData.url).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            // A missing cache path reports 60003; a path present with no detected format reports
            // 60006.
            val errorCode = if (cacheFilePath.isNullOrEmpty()) {
                60003
            } else {
                60006
            }
            callback?.onError(errorCode, ImageLoadException(errorCode))
        }
    }

    private fun processImageMemData(imageData: ImageBuffer) {
        val data = imageData.data
        when {
            data == null -> {
                callback?.onError(60006, ImageLoadException(60006))
            }
            // onSuccess follows only when processRawData installed a decoder. On failure,
            // processRawData has already reported the error, so this branch only logs.
            processRawData(data, imageData.length, callback) -> {
                if (Logger2.isDebug()) {
                    Logger2.d(TAG, StringOptimizer.obtainStringBuilder()
                            .append("processImageData: loader use memory decoder, url=").append(imageData.url).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                }
                callback?.onSuccess()
            }
            else -> Logger2.e(TAG, StringOptimizer.obtainStringBuilder()
                    .append("processImageData: failed, url=").append(imageData.url).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
    }

}
