package com.tencent.dorlevel.av.listener;

import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.av.controller.data.VideoSection;
import com.tencent.dorlevel.av.controller.view.ShareResult;
import com.tencent.dorlevel.share.ShareType;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * user action combination listener, composition set of multiple user action listeners
 */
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

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
