package com.tencent.dorlevel.av.listener;

import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.av.controller.data.VideoSection;
import com.tencent.dorlevel.av.controller.view.ShareResult;
import com.tencent.dorlevel.share.ShareType;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * user action combination listener, composition set of multiple user action listeners
 */
@Metadata(mv = {1, 1, 15}, d1 = {"\u0000L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u0000 12\u00020\u0001:\u00011B\u0005¢\u0006\u0002\u0010\u0002J\u000e\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0001J\u0006\u0010\t\u001a\u00020\u0007J\u0010\u0010\n\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u0010\u0010\r\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\fH\u0016J\u0010\u0010\u000f\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\fH\u0016J\u001a\u0010\u0011\u001a\u00020\u00072\b\u0010\u0012\u001a\u0004\u0018\u00010\u00132\u0006\u0010\u0014\u001a\u00020\u0013H\u0016J\u0010\u0010\u0015\u001a\u00020\u00072\u0006\u0010\u0016\u001a\u00020\fH\u0016J\u0010\u0010\u0017\u001a\u00020\u00072\u0006\u0010\u0018\u001a\u00020\fH\u0016J\b\u0010\u0019\u001a\u00020\u0007H\u0016J\b\u0010\u001a\u001a\u00020\u0007H\u0016J\b\u0010\u001b\u001a\u00020\u0007H\u0016J\b\u0010\u001c\u001a\u00020\u0007H\u0016J\b\u0010\u001d\u001a\u00020\u0007H\u0016J\u0010\u0010\u001e\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\fH\u0016J\b\u0010\u001f\u001a\u00020\u0007H\u0016J\u0010\u0010 \u001a\u00020\u00072\u0006\u0010!\u001a\u00020\"H\u0016J\b\u0010#\u001a\u00020\u0007H\u0016J\u0010\u0010$\u001a\u00020\u00072\u0006\u0010%\u001a\u00020&H\u0016J\u0018\u0010'\u001a\u00020\u00072\u0006\u0010(\u001a\u00020)2\u0006\u0010*\u001a\u00020+H\u0016J\u0010\u0010,\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\fH\u0016J\u0018\u0010-\u001a\u00020\u00072\u0006\u0010.\u001a\u00020&2\u0006\u0010/\u001a\u00020&H\u0016J\u0010\u00100\u001a\u00020\u00072\u0006\u0010\u0010\u001a\u00020\fH\u0016R\u001e\u0010\u0003\u001a\u0012\u0012\u0004\u0012\u00020\u00010\u0004j\b\u0012\u0004\u0012\u00020\u0001`\u0005X\u0082\u0004¢\u0006\u0002\n\u0000¨\u00062"}, d2 = {"Lcom/tencent/dorlevel/av/listener/UserActionCombListener;", "Lcom/tencent/dorlevel/av/listener/OnUserActionListener;", "()V", "listeners", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "addOnUserActionListener", "", "listener", "clear", "onBackClick", "closeActivity", "", "onBlankClick", "isVisible", "onBrightnessScroll", "isPlaying", "onDefinitionClick", "originalDef", "Lcom/tencent/dorlevel/av/controller/data/VideoDefinition;", "selectedDef", "onFullscreen", "fullscreen", "onLockClick", "lockAction", "onNextSectionClick", "onPauseClick", "onPauseDoubleTap", "onPlayClick", "onPlayDoubleTap", "onProgressScroll", "onSectionButtonClick", "onSectionItemClick", "section", "Lcom/tencent/dorlevel/av/controller/data/VideoSection;", "onSectionSorterClick", "onShareClick", "index", "", "onShareResult", "type", "Lcom/tencent/dorlevel/share/ShareType;", "result", "Lcom/tencent/dorlevel/av/controller/view/ShareResult;", "onStopTrackingTouch", "onTraceDuration", "duration", "totalDuration", "onVolumeScroll", "Companion", "app_release"})
public final class UserActionCombListener implements OnUserActionListener {
  private static final String TAG = "UserActionCombListener";
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  private final ArrayList<OnUserActionListener> listeners = new ArrayList();

  @Override
  public void onPlayClick() {
    LogUtil.INSTANCE.i(TAG, "[av user action] onPlayClick");
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onPlayClick();
    }

  }

  @Override
  public void onPauseClick() {
    LogUtil.INSTANCE.i(TAG, "[av user action] onPauseClick");
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onPauseClick();
    }

  }

  @Override
  public void onPlayDoubleTap() {
    LogUtil.INSTANCE.i(TAG, "[av user action] onPlayDoubleTap");
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onPlayDoubleTap();
    }

  }

  @Override
  public void onPauseDoubleTap() {
    LogUtil.INSTANCE.i(TAG, "[av user action] onPauseDoubleTap");
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onPauseDoubleTap();
    }

  }

  @Override
  public void onStopTrackingTouch(boolean isPlaying) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onStopTrackingTouch, isPlaying=");
    builder.append(isPlaying);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onStopTrackingTouch(isPlaying);
    }

  }

  @Override
  public void onProgressScroll(boolean isPlaying) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onProgressScroll, isPlaying=");
    builder.append(isPlaying);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onProgressScroll(isPlaying);
    }

  }

  @Override
  public void onVolumeScroll(boolean isPlaying) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onVolumeScroll, isPlaying=");
    builder.append(isPlaying);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onVolumeScroll(isPlaying);
    }

  }

  @Override
  public void onBrightnessScroll(boolean isPlaying) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onBrightnessScroll, isPlaying=");
    builder.append(isPlaying);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onBrightnessScroll(isPlaying);
    }

  }

  @Override
  public void onTraceDuration(int duration, int totalDuration) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onTraceDuration, duration=");
    builder.append(duration);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onTraceDuration(duration, totalDuration);
    }

  }

  @Override
  public void onFullscreen(boolean fullscreen) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onFullscreen, fullscreen=");
    builder.append(fullscreen);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onFullscreen(fullscreen);
    }

  }

  @Override
  public void onShareClick(int index) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onShareClick, index=");
    builder.append(index);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onShareClick(index);
    }

  }

  @Override
  public void onShareResult(ShareType type, ShareResult result) {
    Intrinsics.checkParameterIsNotNull(type, "type");
    Intrinsics.checkParameterIsNotNull(result, "result");
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onShareResult, type=");
    builder.append(type);
    builder.append(", result=");
    builder.append(result);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onShareResult(type, result);
    }

  }

  @Override
  public void onLockClick(boolean lockAction) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onLockAction, lockAction=");
    builder.append(lockAction);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onLockClick(lockAction);
    }

  }

  @Override
  public void onSectionButtonClick() {
    LogUtil.INSTANCE.i(TAG, "[av user action] onSectionButtonClick");
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onSectionButtonClick();
    }

  }

  @Override
  public void onSectionSorterClick() {
    LogUtil.INSTANCE.i(TAG, "[av user action] onSectionSorterClick");
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onSectionSorterClick();
    }

  }

  @Override
  public void onSectionItemClick(VideoSection section) {
    Intrinsics.checkParameterIsNotNull(section, "section");
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onSectionItemClick, section=");
    builder.append(section);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onSectionItemClick(section);
    }

  }

  @Override
  public void onDefinitionClick(VideoDefinition originalDef, VideoDefinition selectedDef) {
    Intrinsics.checkParameterIsNotNull(selectedDef, "selectedDef");
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onDefinitionClick, originalDef=");
    builder.append(originalDef);
    builder.append(", selectedDef=");
    builder.append(selectedDef);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onDefinitionClick(originalDef, selectedDef);
    }

  }

  @Override
  public void onNextSectionClick() {
    LogUtil.INSTANCE.i(TAG, "[av user action] onNextSectionClick");
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onNextSectionClick();
    }

  }

  @Override
  public void onBlankClick(boolean isVisible) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onBlankClick, isVisible=");
    builder.append(isVisible);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onBlankClick(isVisible);
    }

  }

  @Override
  public void onBackClick(boolean closeActivity) {
    LogUtil logUtil = LogUtil.INSTANCE;
    StringBuilder builder = new StringBuilder();
    builder.append("[av user action] onBackClick, closeActivity=");
    builder.append(closeActivity);
    logUtil.i(TAG, builder.toString());
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      OnUserActionListener listener = (OnUserActionListener)iterator.next();
      listener.onBackClick(closeActivity);
    }

  }

  public final void addOnUserActionListener(OnUserActionListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    if(!this.listeners.contains(listener)) {
      this.listeners.add(listener);
    }

  }

  public final void clear() {
    this.listeners.clear();
  }

  @Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T¢\u0006\u0002\n\u0000¨\u0006\u0005"}, d2 = {"Lcom/tencent/dorlevel/av/listener/UserActionCombListener$Companion;", "", "()V", "TAG", "", "app_release"})
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
