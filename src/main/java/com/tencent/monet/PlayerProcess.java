/*
 * Post-processes video frames on the GPU for display. A producer draws frames into the
 * SurfaceTexture returned by getRenderObject, and its frame callback drives the per-frame path: on
 * the first sized frame, textures are built and linked to the OES plugin. After that, each frame
 * is rendered either straight from the input texture or after running the network set by
 * setProtocol on the process model. Expected order: construct, init, setFixSize before frames can
 * render, setProtocol, setArguments and setRenderSurface at any time, and finally stop. Once stop
 * runs, the engine is gone and init cannot succeed again. renderLock serialises rendering against
 * texture rebuilds from setProtocol and onSwitchEvent.
 */
package com.tencent.monet;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.api.EventCallback;
import com.tencent.monet.api.MonetEngine;
import com.tencent.monet.api.MonetEngineFactory;
import com.tencent.monet.api.MonetLoader;
import com.tencent.monet.api.MonetPlugin;
import com.tencent.monet.api.ProcessModel;
import com.tencent.monet.api.RenderModel;
import com.tencent.monet.core.TPMonetData;
import com.tencent.monet.core.TPMonetTexture;
import com.tencent.monet.log.GlUtils;
import com.tencent.monet.log.MonetLog;
import com.tencent.monet.plugin.Oes2CommonPlugin;
import com.tencent.monet.protocol.TPMonetProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlayerProcess
  implements MonetPlayer
{
  /**
   * Static, so the frame counter and interval are shared by every instance in the process.
   */
  private static int s_logInterval = 50;
  private static int s_frameCount = 0;
  private EventCallback eventCallback;
  private Context mContext = null;
  private MonetEngine mEngine = null;
  private RenderModel mRenderModel = null;
  private ProcessModel mProcessModel = null;
  private TPMonetTexture mInputTexture = null;
  private TPMonetTexture mOutputTexture = null;
  private TPMonetTexture mOesTexture = null;
  /**
   * Textures keyed by data name, holding the network's inputs and outputs plus the special
   * "_input" and "_output" entries the render path reads.
   */
  private HashMap<String, TPMonetData> mMonetMap = new HashMap<>();
  private MonetPlugin mMonetOESPlugin = null;
  private SurfaceTexture surfaceTexture = null;
  private boolean isInit = false;
  private Surface mSurface = null;
  private int mWidth = 0;
  private int mHeight = 0;
  private TPMonetProtocol.NetDef mNetDef = null;
  private HashMap<String, TPMonetProtocol.Argument> mArgsMap = new HashMap<>();
  private Oes2CommonPlugin.CropParams extraInfo = null;
  /**
   * Stays true until the first frame arrives with a known size; it also decides whether
   * setRenderSurface and setProtocol apply their changes now or leave them to dealFirstFrame.
   */
  private boolean isFirstFrame = true;
  /**
   * Held while rendering, switching state, changing protocol and stopping, so textures are never
   * rebuilt mid-frame.
   */
  private Object renderLock = new Object();
  private PlayerState state = PlayerState.Ready;
  private EventCallback eventListener = new EventCallback()
  {
    // The OES plugin calls this to latch the newest frame into the OES texture; exceptions from
    // updateTexImage are logged rather than propagated.
    @Override
    public void onEvent(int paramAnonymousInt, long paramAnonymousLong1, long paramAnonymousLong2, Object paramAnonymousObject)
    {
      try
      {
        if (PlayerProcess.this.surfaceTexture != null) {
          PlayerProcess.this.surfaceTexture.updateTexImage();
        }
      }
      catch (RuntimeException e)
      {
        MonetLog.e("[Monet]TPMonetPlayerProcess", "Monet: on Event callback failed");
      }
    }
  };
  
  /**
   * If engine init returns null, the engine is deinitialised and dropped, so a later init call
   * fails in setupModels.
   */
  public PlayerProcess(Context paramContext)
  {
    this.mContext = paramContext;
    this.mEngine = MonetEngineFactory.create(this.mContext);
    if (this.mEngine.init(null) == null)
    {
      MonetLog.e("[Monet]TPMonetPlayerProcess", "Process model init error!");
      this.mEngine.deinit();
      this.mEngine = null;
    }
  }
  
  /**
   * Builds the process model, the render model and the OES plugin in that order, stopping at the
   * first null. It returns true only if all three exist and the OES texture was created. Objects
   * created before a failure are kept and are released by stop.
   */
  private synchronized boolean setupModels()
  {
    boolean bool = false;
    if (this.mEngine != null)
    {
      this.mProcessModel = this.mEngine.createProcessModel();
      if (this.mProcessModel == null)
      {
        MonetLog.e("[Monet]TPMonetPlayerProcess", "Monet: MonetProcessModel init failed");
      }
      else
      {
        if (this.eventCallback != null) {
          this.mProcessModel.setEventCallback(this.eventCallback);
        }
        this.mRenderModel = this.mEngine.createRenderModel();
        if (this.mRenderModel == null)
        {
          MonetLog.e("[Monet]TPMonetPlayerProcess", "Monet: MonetRenderModel init failed");
        }
        else
        {
          // An invalid surface is skipped here, but it stays stored in mSurface and is applied
          // again in dealFirstFrame.
          if ((this.mSurface != null) && (this.mSurface.isValid())) {
            this.mRenderModel.setSurface(this.mSurface);
          }
          this.mMonetOESPlugin = this.mEngine.createMonetPlugin(10201);
          if (this.mMonetOESPlugin == null)
          {
            MonetLog.e("[Monet]TPMonetPlayerProcess", "Monet: MonetOESPlugin init failed");
          }
          else
          {
            this.mMonetOESPlugin.setEventCallback(this.eventListener);
            bool = prepareOesTexture();
          }
        }
      }
    }
    return bool;
  }
  
  @Override
  public synchronized int init()
  {
    // Stays as the failure code unless the library loads and the models are already set up or are
    // set up now.
    int result = 12000002;
    if (MonetLoader.load((Context) null))
    {
      // Only logged; a null engine still reaches setupModels, which then returns false.
      if (this.mEngine == null) {
        MonetLog.i("[Monet]TPMonetPlayerProcess", "Monet prepare failed");
      }
      if (this.isInit)
      {
        MonetLog.i("[Monet]TPMonetPlayerProcess", "Monet has already inited!");
        result = 12000000;
      }
      else if (!setupModels())
      {
        MonetLog.i("[Monet]TPMonetPlayerProcess", "Monet prepare core failed");
      }
      else
      {
        this.isInit = true;
        MonetLog.i("[Monet]TPMonetPlayerProcess", "init success!");
        result = 12000000;
      }
    }
    return result;
  }
  
  /**
   * Creates the "_input" texture at the current size only once. prepareTextures may later replace
   * the map entry and the field.
   */
  private void createInputTexture()
  {
    if ((this.mInputTexture == null) && (this.mProcessModel != null))
    {
      this.mInputTexture = this.mProcessModel.createTexture("_input", 0, 3, this.mWidth, this.mHeight);
      TPMonetData localTPMonetData = new TPMonetData();
      localTPMonetData.mTexture = this.mInputTexture;
      this.mMonetMap.put("_input", localTPMonetData);
    }
  }
  
  /**
   * The OES texture id must be positive to back a SurfaceTexture. On failure, setupModels and
   * therefore init fail.
   */
  private boolean prepareOesTexture()
  {
    boolean bool = false;
    this.mOesTexture = this.mMonetOESPlugin.createTexture("player", 10101, 0, 0);
    if (this.mOesTexture.mTextureId > 0)
    {
      this.surfaceTexture = new SurfaceTexture(this.mOesTexture.mTextureId);
      this.surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener()
      {
        @Override
        public void onFrameAvailable(SurfaceTexture paramAnonymousSurfaceTexture)
        {
          try
          {
            // Frames that arrive before init finishes or after stop are dropped without being
            // consumed.
            if (!PlayerProcess.this.isInit)
            {
              MonetLog.e("[Monet]TPMonetPlayerProcess", "Monet: no inited!");
              return;
            }
            if ((PlayerProcess.this.mHeight > 0) && (PlayerProcess.this.mWidth > 0))
            {
              // Setup runs on the first frame that has both dimensions positive, not merely the
              // first frame received.
              if (PlayerProcess.this.isFirstFrame)
              {
                PlayerProcess.this.dealFirstFrame();
                PlayerProcess.this.isFirstFrame = false;
              }
              PlayerProcess.this.renderFrame();
              return;
            }
            // Size not known yet: just consume the frame on the GL context
            PlayerProcess.this.mEngine.runOnEglContext(new Runnable()
            {
              @Override
              public void run()
              {
                PlayerProcess.this.surfaceTexture.updateTexImage();
              }
            }, true);
          }
          catch (Throwable e)
          {
            MonetLog.e("[Monet]TPMonetPlayerProcess", "Monet: on new frame available failed");
          }
        }
      });
      bool = true;
    }
    else
    {
      MonetLog.i("[Monet]TPMonetPlayerProcess", "prepareOesTexture surfaceTexture create Failed!");
    }
    return bool;
  }
  
  /**
   * Runs once, on the first sized frame, to link the pipeline together. It applies the stored
   * surface if it is null or valid, sizes the SurfaceTexture buffer, builds textures, and points
   * the OES plugin at the input texture.
   */
  private void dealFirstFrame()
  {
    if ((this.mRenderModel != null) && ((this.mSurface == null) || ((this.mSurface != null) && (this.mSurface.isValid())))) {
      this.mRenderModel.setSurface(this.mSurface);
    }
    this.surfaceTexture.setDefaultBufferSize(this.mWidth, this.mHeight);
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("Dealfirstframe: w").append(this.mWidth).append("h:").append(this.mHeight);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    MonetLog.e("Monet", localStringBuilder.toString());
    createInputTexture();
    // Skipped during a definition switch; in that case textures are built by onSwitchEvent with
    // event 1.
    if ((this.mWidth > 0) && (this.mHeight > 0) && (this.state == PlayerState.Ready)) {
      prepareTextures();
    }
    if (this.mMonetMap.containsKey("_output")) {
      this.mOutputTexture = this.mMonetMap.get("_output").mTexture;
    }
    if (this.mMonetOESPlugin != null) {
      this.mMonetOESPlugin.setInput(this.mInputTexture);
    }
  }
  
  /**
   * Each frame follows one of three paths. During a switch, the input texture is rendered as is.
   * When a network and an "_output" texture exist, the network runs and its output is rendered.
   * Otherwise the input texture is rendered. Timing is logged every 50th frame.
   */
  private void renderFrame()
  {
    synchronized (this.renderLock)
    {
      // s_frameCount cycles from 1 to 50. When it reaches 50, 50 % 50 == 0 resets it to 0 and the
      // increment makes it 1. The % 100 == 1 test below is therefore true once every 50 frames.
      if (s_frameCount % s_logInterval == 0) {
        s_frameCount = 0;
      }
      s_frameCount += 1;
      if (this.mMonetOESPlugin == null)
      {
        MonetLog.e("[Monet]TPMonetPlayerProcess", "mMonetOESPlugin is null, early return");
        return;
      }
      this.mMonetOESPlugin.setOutput(this.mOesTexture);
      // Bypasses the network while the stream changes definition, because its textures may not
      // match the new frames.
      if (this.state == PlayerState.SwitchDefintion)
      {
        this.mRenderModel.render(this.mInputTexture);
        return;
      }
      if ((this.mNetDef != null) && (this.mOutputTexture != null))
      {
        this.mProcessModel.run(this.mNetDef.getName());
        this.mRenderModel.render(this.mOutputTexture);
        long l;
        if (s_frameCount % 100 == 1)
        {
          // The total is the render time plus the process time reported by the models for this
          // frame.
          l = this.mRenderModel.getRenderTime() + this.mProcessModel.getRunTime();
          StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append(" PlayerPostProcess time(frame) = ").append(l).append("ms");
          StringOptimizer.recycleStringBuilder(localStringBuilder);
          MonetLog.i("[Monet]TPMonetPlayerProcess", localStringBuilder.toString());
        }
        return;
      }
      this.mRenderModel.render(this.mInputTexture);
    }
  }
  
  /**
   * Creates one data object per distinct input or output name across all ops, in op order; later
   * calls overwrite entries with the same name in mMonetMap. Sizes are normally the frame size,
   * but they are doubled for the input named "yassemble" and for every output of ops named
   * "Assemble" or "YUV2RGB". For example, 960x540 becomes 1920x1080. Without a network, it builds
   * a single RGBA8888 "_input" at frame size. The fields are refreshed from the map at the end.
   */
  private void prepareTextures()
  {
    if (this.mNetDef != null)
    {
      ArrayList localArrayList = new ArrayList();
      for (int i = 0; i < this.mNetDef.getOpCount(); i++)
      {
        for (int j = 0; j < this.mNetDef.getOp(i).getInputCount(); j++)
        {
          int width = this.mWidth;
          int height = this.mHeight;
          TPMonetProtocol.DataDef inputData = this.mNetDef.getOp(i).getInputDatas(j);
          String str = inputData.getName();
          if ("yassemble".equals(str))
          {
            width = this.mWidth * 2;
            height = this.mHeight * 2;
          }
          // The list dedupes within a single call, so a name produced by one op and consumed by
          // another is allocated only once, using the size of its first occurrence.
          if (!localArrayList.contains(str))
          {
            TPMonetData localTPMonetData = this.mProcessModel.createMonetData(str, inputData, width, height, 0);
            localArrayList.add(str);
            this.mMonetMap.put(str, localTPMonetData);
          }
        }
        for (int j = 0; j < this.mNetDef.getOp(i).getOutputCount(); j++)
        {
          int width = this.mWidth;
          int height = this.mHeight;
          TPMonetProtocol.DataDef outputData = this.mNetDef.getOp(i).getOutputDatas(j);
          String str = outputData.getName();
          String str2 = this.mNetDef.getOp(i).getName();
          if (("Assemble".equals(str2)) || ("YUV2RGB".equals(str2)))
          {
            width = this.mWidth * 2;
            height = this.mHeight * 2;
          }
          if (!localArrayList.contains(str))
          {
            TPMonetData localTPMonetData = this.mProcessModel.createMonetData(str, outputData, width, height, 0);
            localArrayList.add(str);
            this.mMonetMap.put(str, localTPMonetData);
          }
        }
      }
    }
    else
    {
      TPMonetProtocol.DataDef.Builder localBuilder = TPMonetProtocol.DataDef.newBuilder();
      localBuilder.setFormat(TPMonetProtocol.DataDef.DataFormat.RGBA8888);
      localBuilder.setIndex(0L);
      localBuilder.setName("_input");
      TPMonetData localTPMonetData1 = this.mProcessModel.createMonetData("_input", localBuilder.build(), this.mWidth, this.mHeight, 0);
      this.mMonetMap.put("_input", localTPMonetData1);
    }
    // If the network has no "_input" entry, the texture from createInputTexture stays in place.
    if (this.mMonetMap.containsKey("_input")) {
      this.mInputTexture = this.mMonetMap.get("_input").mTexture;
    }
    if (this.mMonetMap.containsKey("_output")) {
      this.mOutputTexture = this.mMonetMap.get("_output").mTexture;
    }
  }
  
  /**
   * Event 0 enters switch mode. Events 1 and 2 return to Ready and re-point the plugin input; only
   * event 1 also rebuilds textures. Any other id changes nothing.
   */
  public void onSwitchEvent(int paramInt1, int paramInt2, int paramInt3)
  {
    synchronized (this.renderLock)
    {
      if (paramInt1 == 0)
      {
        MonetLog.i("[Monet]TPMonetPlayerProcess", "Switching definition start");
        this.state = PlayerState.SwitchDefintion;
      }
      if ((paramInt1 == 1) || (paramInt1 == 2))
      {
        StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("Switching definition end or need refresh player : eventID ").append(paramInt1);
        StringOptimizer.recycleStringBuilder(localStringBuilder);
        MonetLog.i("[Monet]TPMonetPlayerProcess", localStringBuilder.toString());
        this.state = PlayerState.Ready;
        if ((this.mProcessModel != null) && (paramInt1 == 1)) {
          prepareTextures();
        }
        if (this.mMonetOESPlugin != null) {
          this.mMonetOESPlugin.setInput(this.mInputTexture);
        }
      }
      return;
    }
  }
  
  /**
   * Returns the SurfaceTexture that producers draw into, or null before a successful init or after
   * stop.
   */
  public synchronized Object getRenderObject()
  {
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("getRenderObject ").append(this.surfaceTexture);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    MonetLog.i("[Monet]TPMonetPlayerProcess", localStringBuilder.toString());
    return this.surfaceTexture;
  }
  
  /**
   * Before the first frame the surface is only stored, and dealFirstFrame applies it. After that,
   * a null or valid surface is applied immediately, while an invalid one is stored but not
   * applied.
   */
  public void setRenderSurface(Surface paramSurface)
  {
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("setRenderSurface ").append(paramSurface);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    MonetLog.i("[Monet]TPMonetPlayerProcess", localStringBuilder.toString());
    if ((!this.isFirstFrame) && (this.mRenderModel != null) && ((paramSurface == null) || ((paramSurface != null) && (paramSurface.isValid())))) {
      this.mRenderModel.setSurface(paramSurface);
    }
    this.mSurface = paramSurface;
  }
  
  /**
   * Only the buffer size and stored dimensions change here. Existing textures are rebuilt later,
   * by setProtocol or by onSwitchEvent with event 1.
   */
  public void setFixSize(int paramInt1, int paramInt2)
  {
    StringBuilder localStringBuilder1 = StringOptimizer.obtainStringBuilder().append("setFixSize width=").append(paramInt1).append("height = ").append(paramInt2).append(" current width and height").append(this.mWidth).append(", ").append(this.mHeight);
    StringOptimizer.recycleStringBuilder(localStringBuilder1);
    MonetLog.i("[Monet]TPMonetPlayerProcess", localStringBuilder1.toString());
    if (this.surfaceTexture != null) {
      this.surfaceTexture.setDefaultBufferSize(paramInt1, paramInt2);
    }
    int oldWidth = this.mWidth;
    int oldHeight = this.mHeight;
    this.mWidth = paramInt1;
    this.mHeight = paramInt2;
  }
  
  public void setExtraInfo(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Object paramObject)
  {
    StringBuilder localStringBuilder = StringOptimizer.obtainStringBuilder().append("setExtraInfo width=").append(paramInt1).append("height=").append(paramInt2).append("cropLeft=").append(paramInt3).append("cropRight=").append(paramInt4).append("cropTop=").append(paramInt5).append("cropBottom=").append(paramInt6);
    StringOptimizer.recycleStringBuilder(localStringBuilder);
    MonetLog.i("[Monet]TPMonetPlayerProcess", localStringBuilder.toString());
    // A string object found in the blacklist stops any crop data from reaching the plugin.
    if ((paramObject != null) && ((paramObject instanceof String))) {
      if (GlUtils.isInBlacklist((String)paramObject)) {
        return;
      }
    }
    if (this.mMonetOESPlugin != null)
    {
      // One CropParams instance is reused and overwritten on each call.
      if (this.extraInfo == null) {
        this.extraInfo = new Oes2CommonPlugin.CropParams();
      }
      this.extraInfo.frameWidth = paramInt1;
      this.extraInfo.frameHeight = paramInt2;
      this.extraInfo.cropLeft = paramInt3;
      this.extraInfo.cropRight = paramInt4;
      this.extraInfo.cropTop = paramInt6;
      this.extraInfo.cropWidth = paramInt5;
      this.mMonetOESPlugin.setData(this.extraInfo);
    }
  }
  
  /**
   * Releases in reverse dependency order while holding both this object's monitor and renderLock.
   * The frame listener is detached before the SurfaceTexture is released so no callback reaches
   * freed objects.
   */
  public synchronized void stop()
  {
    synchronized (this.renderLock)
    {
      MonetLog.i("[Monet]TPMonetPlayerProcess", "stop start");
      // Cleared first so that any frame still in flight is dropped by the frame callback.
      this.isInit = false;
      if (this.surfaceTexture != null) {
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surfaceTexture = null;
      }
      if (this.mProcessModel != null)
      {
        this.mProcessModel.release();
        this.mProcessModel = null;
      }
      if (this.mRenderModel != null)
      {
        this.mRenderModel.release();
        this.mRenderModel = null;
      }
      if (this.mMonetOESPlugin != null)
      {
        this.mMonetOESPlugin.release();
        this.mMonetOESPlugin = null;
      }
      this.mMonetMap.clear();
      this.mArgsMap.clear();
      // With the engine dropped, a later init fails in setupModels.
      if (this.mEngine != null)
      {
        this.mEngine.deinit();
        this.mEngine = null;
      }
      MonetLog.i("[Monet]TPMonetPlayerProcess", "stop end");
    }
  }
  
  @Override
  public void setProtocol(TPMonetProtocol.NetDef paramNetDef)
  {
    synchronized (this.renderLock)
    {
      MonetLog.i("[Monet]TPMonetPlayerProcess", "setProtocol");
      this.mNetDef = paramNetDef;
      if (this.mNetDef != null)
      {
        if (this.mProcessModel != null) {
          this.mProcessModel.addNet(paramNetDef.getName(), paramNetDef);
        }
        if ((this.mWidth > 0) && (this.mHeight > 0) && (!this.isFirstFrame))
        {
          if (this.mProcessModel != null) {
            prepareTextures();
          }
          if (this.mMonetOESPlugin != null) {
            this.mMonetOESPlugin.setInput(this.mInputTexture);
          }
        }
      }
      return;
    }
  }
  
  @Override
  public void setArguments(Map<String, TPMonetProtocol.Argument> paramMap)
  {
    this.mArgsMap.putAll(paramMap);
    if (this.mProcessModel != null)
    {
      for (Map.Entry<String, TPMonetProtocol.Argument> localEntry : paramMap.entrySet()) {
        this.mProcessModel.setParams(localEntry.getKey(), localEntry.getValue());
      }
    }
  }
  
  /**
   * Ready runs the normal render path; SwitchDefintion renders the input texture directly.
   */
  private static enum PlayerState
  {
    Ready,  SwitchDefintion;
    
    private PlayerState() {}
  }
}
