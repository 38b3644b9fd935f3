package com.tencent.dorlevel.av.player;

import android.app.Application;
import android.content.Context;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.av.listener.OnAudioStateChangedListener;
import com.tencent.dorlevel.av.listener.SyncAudioStatePlugin;
import com.tencent.dorlevel.av.listener.SyncProgressPlugin;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0016\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T¢\u0006\u0002\n\u0000¨\u0006\n"}, d2 = {"Lcom/tencent/dorlevel/av/player/AudioPlayerFactory;", "", "()V", "TYPE_SYSTEM", "", "getAudioPlayer", "Lcom/tencent/dorlevel/av/player/AbstractAudioPlayer;", "context", "Landroid/content/Context;", "type", "app_release"})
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
