package com.tencent.dorlevel.av.player;

import android.app.Application;
import android.content.Context;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.av.listener.OnAudioStateChangedListener;
import com.tencent.dorlevel.av.listener.SyncAudioStatePlugin;
import com.tencent.dorlevel.av.listener.SyncProgressPlugin;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerFactory {
  public static final int TYPE_SYSTEM = 0;

  public static final AudioPlayerFactory INSTANCE = new AudioPlayerFactory();

  public final AbstractAudioPlayer getAudioPlayer(Context context, int type) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
    Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplicationLike.getBaseApplication()");
    Application cxt = baseApplication.getApplication();
    SystemAudioPlayer player;
    switch(type) {
    case 0:
      Intrinsics.checkExpressionValueIsNotNull(cxt, "cxt");
      SystemAudioPlayer systemPlayer = new SystemAudioPlayer((Context)cxt);
      player = systemPlayer;
      break;
    default:
      Intrinsics.checkExpressionValueIsNotNull(cxt, "cxt");
      SystemAudioPlayer defPlayer = new SystemAudioPlayer((Context)cxt);
      player = defPlayer;
    }

    player.addOnAudioStateChangeListener((OnAudioStateChangedListener)(new SyncProgressPlugin()), false);
    player.addOnAudioStateChangeListener((OnAudioStateChangedListener)(new SyncAudioStatePlugin()), false);

    return (AbstractAudioPlayer)player;
  }

  private AudioPlayerFactory() {
  }
}
