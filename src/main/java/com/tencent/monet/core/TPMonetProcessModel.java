/*
 * Drives one native processing instance by routing every native call through the shared worker
 * handler. The constructor initialises the native side synchronously. Nets, parameters and input
 * data are then queued in call order, so a net registered with addNet is registered before a later
 * run of that name executes. Texture creation blocks until the native texture exists, and release
 * deinitialises the native instance synchronously.
 */
package com.tencent.monet.core;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.api.EventCallback;
import com.tencent.monet.api.ProcessModel;
import com.tencent.monet.log.BlockingHandler;
import com.tencent.monet.log.MonetLog;
import com.tencent.monet.protocol.TPMonetProtocol;

/**
 * @Description: 渲染引擎处理部分，在处理线程上调用 native 处理能力；
 */
public class TPMonetProcessModel implements ProcessModel {

  private static final String TAG = "[Monet]TPMonetProcessModel";

  private BlockingHandler mProcessHandler = null;
  private Context mContext = null;
  private TPMonetProcessNativeWrapper mMonetProcess = null;
  private EventCallback mCallback = null;
  /**
   * Written by the task that run posts, on the worker thread.
   */
  private boolean mRunRet = false;
  /**
   * Wall-clock milliseconds of the last native run, set on the worker thread and read by
   * getRunTime.
   */
  public long runtime;

  public TPMonetProcessModel(Context context, BlockingHandler handler) {
    mProcessHandler = handler;
    mContext = context;
    mMonetProcess = new TPMonetProcessNativeWrapper();

    // Blocks so the native instance is initialised before any queued addNet, setData or setParams
    // task can reach it.
    mProcessHandler.runAndWait(new Runnable() {
      @Override
      public void run() {
        mMonetProcess.initProcess(mMonetProcessCallback);
      }
    });
  }

  /**
   * Passed to the native side at init; its onEvent ignores every event.
   */
  private ITPMonetProcessCallback mMonetProcessCallback = new ITPMonetProcessCallback() {
    @Override
    public void onEvent(int eventId, long accuracy, long reason, Object customData) {

    }
  };

  @Override
  public void addNet(final String netName, final TPMonetProtocol.NetDef netDef) {
    // Queued, not waited on: the net bytes are produced and registered later on the worker thread,
    // and the native result is discarded.
    mProcessHandler.post(new Runnable() {
      @Override
      public void run() {
       MonetLog.i("Monet","register monet protocol"); 
        mMonetProcess.registerProcessProtocol(netName, netDef.toByteArray());
      }
    });

  }

  public void setData(final String name, final TPMonetData monetData) {
      mProcessHandler.post(new Runnable() {
          @Override
          public void run() {
          mMonetProcess.setData(name, monetData);
          }
        });
  }

  @Override
  public void setParams(final String netName, final TPMonetProtocol.Argument params) {
      // Like addNet, this is queued; the Argument is serialised only when the task runs.
      mProcessHandler.post(new Runnable() {
          @Override
          public void run() {
            mMonetProcess.setParams(netName,params.toByteArray());
          }
        });
  }

  @Override
  public boolean run(final String netName) {
      mRunRet=false;
      mProcessHandler.post(new Runnable() {
          @Override
          public void run() {
             // Timing brackets only the native run call; for example, a start of 1000 ms and an
             // end of 1016 ms give a runtime of 16.
             long startTime = System.currentTimeMillis();
             mRunRet = mMonetProcess.run(netName);
             long endTime = System.currentTimeMillis();
             runtime = endTime-startTime;
          }
        });
      return mRunRet;
  }

  @Override
  public long getRunTime() {
    return runtime;
  }

  @Override
  public void setEventCallback(EventCallback callback) {
    mCallback = callback;
  }

  @Override
  public  TPMonetTexture createTexture(final String name,
                                         final int type,
                                         final  int format,
                                         final int width,
                                         final int height) {
    // The texture object is created here and filled on the worker thread. If native creation
    // returns null or throws, the caller still gets this object with its fields left at their
    // defaults.
    final TPMonetTexture texture = new TPMonetTexture();
    mProcessHandler.runAndWait(new Runnable() {
          @Override
          public void run() {
            _createMonetTexture(name,type,format,width,height,texture);
          }
        });
    return texture;
  }

    /**
     * Proto-based variant: the DataDef is serialised to bytes on the worker thread, and the call
     * blocks like the other createTexture.
     */
    public TPMonetTexture createTexture(final String name, final TPMonetProtocol.DataDef proto,
                                        final int width, final int height,
                                        final int type) {
        final TPMonetTexture texture = new TPMonetTexture();
        mProcessHandler.runAndWait(new Runnable() {
            @Override
            public void run() {
                _createMonetTexture(name,proto,width,height,type,texture);
            }
        });
        return texture;
    }

    @Override
    public TPMonetData createMonetData(String name, TPMonetProtocol.DataDef proto, int width, int height, int textureType) {
        TPMonetData data = new TPMonetData();
        data.mTexture = createTexture(name,proto, width, height, textureType);
        // Converts by enum name, so each protocol format name must match a TPMonetDataFormat
        // constant or valueOf throws IllegalArgumentException; mType keeps its GL_TEXTURE default.
        data.mFormat = TPMonetData.TPMonetDataFormat.valueOf(proto.getFormat().name());
        return data;
    }


    private void _createMonetTexture(String name,
                                     TPMonetProtocol.DataDef proto,
                                     int width,
                                     int height,
                                     int textureType,
                                     TPMonetTexture texture){
        try {
            TPMonetTexture out = mMonetProcess.createMonetTexture(name, proto.toByteArray(),
                    width, height, textureType);
            // Fields are copied into the caller's object rather than returning out, because the
            // runnable cannot hand back a new reference.
            if (out != null) {
                texture.mFrameBufferId = out.mFrameBufferId;
                texture.mTextureId = out.mTextureId;
                texture.mHeight = out.mHeight;
                texture.mWidth = out.mWidth;
                texture.mFormat = out.mFormat;
                texture.mName = out.mName;
                texture.mTextureType = out.mTextureType;
            }
        } catch (NullPointerException e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("create monet texture failed, error: ").append(e);
            StringOptimizer.recycleStringBuilder(builder);
            MonetLog.e(TAG, builder.toString());
        }
    }

  private void _createMonetTexture(String name,
                                   int type,
                                   int format,
                                   int width,
                                   int height,
                                   TPMonetTexture texture){
    try {
      TPMonetTexture out = mMonetProcess.createMonetTexture(name,
              type,
              format,
              width,
              height);
      if (out != null) {
        texture.mFrameBufferId = out.mFrameBufferId;
        texture.mTextureId = out.mTextureId;
        texture.mHeight = out.mHeight;
        texture.mWidth = out.mWidth;
        texture.mFormat = out.mFormat;
        texture.mName = out.mName;
        texture.mTextureType = out.mTextureType;
      }
    } catch (NullPointerException e) {
      StringBuilder builder = StringOptimizer.obtainStringBuilder()
              .append("create monet texture failed, error: ").append(e);
      StringOptimizer.recycleStringBuilder(builder);
      MonetLog.e(TAG, builder.toString());
    }
  }

  @Override
  public void release() {
    MonetLog.i(TAG, "RenderModel release start!");

    // Blocks until native deinit has run on the worker thread.
    mProcessHandler.runAndWait(new Runnable() {
      @Override
      public void run() {
        MonetLog.i(TAG, "RenderModel release!");
        mMonetProcess.deInit();
      }
    });

    MonetLog.i(TAG, "ProcessModel release end!");

  }

}
