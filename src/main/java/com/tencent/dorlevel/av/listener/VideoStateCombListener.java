/*
 * Fans out player lifecycle, buffering, seek, definition, ad and reporting callbacks to two
 * registered listener lists: one is emptied on recycle, the other is kept until destroy. Each
 * callback wraps its two loops in a Function0 and hands it to runOnUiThread. That runs the work at
 * once when the caller is on the main looper's thread, and otherwise posts it to a main-looper
 * Handler created on first use. Both lists are CopyOnWriteArrayLists, so registrations made from
 * any thread during a dispatch never disturb the loop in progress. onRecycle and clear empty only
 * the recyclable list, while onDestroy empties both. The two boolean callbacks return true at
 * once, so when dispatch is posted they return before any listener has run.
 */
package com.tencent.dorlevel.av.listener;

import android.os.Handler;
import android.os.Looper;

import com.tencent.dorlevel.av.common.IAVPlayer;
import com.tencent.dorlevel.av.common.IAdVideoPlayer;
import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.av.controller.data.VideoInfo;
import com.tencent.dorlevel.av.player.ExtraReportData;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.Unit;

/**
 * Forwards every video state callback to all registered listeners on the main thread,
 * first to the non-recyclable listeners, then to the recyclable ones.
 */
public final class VideoStateCombListener implements VideoStateChangedListener {

  /**
   * Kotlin property reference describing the lazily created handler; getHandler reads element 0
   * next to the Lazy delegate.
   */
  static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoStateCombListener.class), "handler",
      "getHandler()Landroid/os/Handler;"))};

  /**
   * Listeners registered with canRecycle true, dispatched second. They are dropped by onRecycle,
   * onDestroy and clear, and getCallbacks hands this same list out.
   */
  private final CopyOnWriteArrayList<VideoStateChangedListener> callbacks = new CopyOnWriteArrayList<>();
  /**
   * Listeners registered with canRecycle false, dispatched first. They survive onRecycle and
   * clear, and only onDestroy empties this list.
   */
  private final CopyOnWriteArrayList<VideoStateChangedListener> unRecycleCallbacks = new CopyOnWriteArrayList<>();

  /**
   * Main-looper Handler built on the first call to getHandler, which only happens when a callback
   * arrives off the main thread. Kotlin's lazy defaults to synchronized initialisation, so two
   * background threads still share one Handler.
   */
  private final Lazy handler$delegate = LazyKt.lazy((Function0) new Function0<Handler>() {
    public final Handler invoke() {
      return new Handler(Looper.getMainLooper());
    }
  });

  /**
   * Adds the listener to one list, chosen by canRecycle, unless an equal listener is already
   * there, so registering twice with the same flag has no effect. The other list is not checked: a
   * listener added once with true and once with false sits in both and gets every callback twice.
   * Registration takes effect immediately on the caller's thread, not through runOnUiThread.
   */
  public final void addOnVideoStateChangeListener(VideoStateChangedListener listener, boolean canRecycle) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    if (canRecycle) {
      // Linear search for an equal entry; the do-while either runs out of elements and adds, or
      // stops on a match and falls through to the plain return.
      Iterator iterator = ((Iterable) callbacks).iterator();

      // Example: with callbacks holding [a, b], adding b compares a (not equal, loop again), then
      // b (equal, loop ends), and returns at the next return without adding. Adding c exhausts the
      // iterator and appends c, giving [a, b, c].
      do {
        if (!iterator.hasNext()) {
          this.callbacks.add(listener);
          return;
        }
      } while (!Intrinsics.areEqual((VideoStateChangedListener) iterator.next(), listener));

      // Reached only when a match was found, leaving the list unchanged.
      return;
    } else {
      // Same search-then-append for the non-recyclable list, using equals through
      // Intrinsics.areEqual.
      Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

      do {
        if (!iterator.hasNext()) {
          this.unRecycleCallbacks.add(listener);
          return;
        }
      } while (!Intrinsics.areEqual((VideoStateChangedListener) iterator.next(), listener));

      // Reached only on a match; the listener was already registered here.
      return;
    }
  }

  /**
   * Where a start of the source begins: the first listener that keeps start positions (an
   * IAVStartPlayListener, the SyncProgressPlugin every player carries) tells it; 0 without one.
   */
  public final long getStartPosition() {
    // Runs synchronously on the caller's thread, unlike the dispatch methods. Non-recyclable
    // listeners are searched first, so one there wins over any recyclable one. Example:
    // unRecycleCallbacks [x] with no match and callbacks [y, p] where p matches gives p's value.
    // If p's value is 0, the result is also 0.
    for (VideoStateChangedListener listener : unRecycleCallbacks) {
      if (listener instanceof IAVStartPlayListener) return ((IAVStartPlayListener) listener).onGetstartPositionMilsec();
    }
    for (VideoStateChangedListener listener : callbacks) {
      if (listener instanceof IAVStartPlayListener) return ((IAVStartPlayListener) listener).onGetstartPositionMilsec();
    }
    // No listener in either list implements IAVStartPlayListener, including when both lists are
    // empty.
    return 0L;
  }

  /**
   * Removes the listener from both lists, whichever flag it was added with; a listener in neither
   * list is a no-op. Because adding skips duplicates, each list holds at most one equal entry. A
   * dispatch already posted but not yet run builds its iterator later, so it no longer reaches the
   * removed listener.
   */
  public final void removeOnVideoStateChangeListener(VideoStateChangedListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.callbacks.remove(listener);
    // Removal from unRecycleCallbacks is the only way to drop a non-recyclable listener short of
    // onDestroy.
    this.unRecycleCallbacks.remove(listener);
  }

  /**
   * The null check runs on the calling thread before any posting, so a null list fails there
   * rather than inside a listener. The list itself is handed to every listener as is.
   */
  public void onDefinitionRetrieved(final int currentClarify, final List<VideoDefinition> list) {
    Intrinsics.checkParameterIsNotNull(list, "list");
    // Parameters are captured as finals, so a posted dispatch delivers the values from call time
    // even if it runs later.
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        // Non-recyclable listeners first; each loop's iterator is created when the Function0 runs,
        // not when it is posted.
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onDefinitionRetrieved(currentClarify, list);
        }

        // The iterator variable is reused for the second pass over the recyclable list.
        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onDefinitionRetrieved(currentClarify, list);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * definition gets no null check here and reaches listeners unchanged.
   */
  public void onDefinitionChanged(final VideoDefinition definition) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onDefinitionChanged(definition);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onDefinitionChanged(definition);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Same two-pass dispatch with no arguments; listeners added while this runs are not in the
   * snapshot the loops iterate.
   */
  public void onPageResume() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPageResume();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPageResume();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Width and height are forwarded exactly as given, with no range check.
   */
  public void onVideoSizeChanged(final int width, final int height) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onVideoSizeChanged(width, height);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onVideoSizeChanged(width, height);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * The player reference goes to every listener in both lists, non-recyclable first.
   */
  @Override
  public void onAvailable(final IAVPlayer player) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAvailable(player);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAvailable(player);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Called off the main thread, onStart returns before any listener has been told; called on it,
   * all listeners have run by the time it returns.
   */
  public void onStart() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onStart();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onStart();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Dispatch order within each list is registration order, since add appends and the copy-on-write
   * iterator walks in index order.
   */
  public void onPreparing() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPreparing();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPreparing();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Same pattern; listener exceptions are not caught, so one that throws stops the remaining
   * listeners of that dispatch.
   */
  public void onPrepared() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPrepared();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPrepared();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * First-frame notice travels the same path; posted dispatches from one background thread reach
   * the main queue in posting order.
   */
  @Override
  public void onReceiveFirstIFrame() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onReceiveFirstIFrame();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onReceiveFirstIFrame();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * position and fromUser reach listeners unchanged; this class keeps no playback position of its
   * own.
   */
  public void onPause(final int position, final boolean fromUser) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPause(position, fromUser);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPause(position, fromUser);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Mirrors onPause with the same arguments and ordering.
   */
  public void onResume(final int position, final boolean fromUser) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onResume(position, fromUser);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onResume(position, fromUser);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * All four arguments pass through unchanged; no check that newPosition differs from oldPosition.
   */
  public void onSeekToPosition(final int oldPosition, final int newPosition, final boolean playing, final boolean fromUser) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onSeekToPosition(oldPosition, newPosition, playing, fromUser);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onSeekToPosition(oldPosition, newPosition, playing, fromUser);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Progress ticks from a background thread each cost one posted Runnable; ticks from the main
   * thread run inline.
   */
  public void onPlaying(final int duration, final int currentPosition) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPlaying(duration, currentPosition);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPlaying(duration, currentPosition);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * playing is forwarded as given; buffering state is not remembered here.
   */
  @Override
  public void onBufferingStart(final boolean playing) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onBufferingStart(playing);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onBufferingStart(playing);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Paired with onBufferingStart by the caller, not by this class, which enforces no ordering
   * between them.
   */
  public void onBufferingEnd(final boolean playing) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onBufferingEnd(playing);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onBufferingEnd(playing);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * percent is passed through with no clamping to 0..100.
   */
  public void onBufferUpdate(final int percent) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onBufferUpdate(percent);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onBufferUpdate(percent);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Stop leaves both lists intact; only onRecycle, onDestroy and clear remove listeners.
   */
  public void onStop() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onStop();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onStop();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Completion is forwarded to both lists and changes no state here.
   */
  public void onCompletion() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onCompletion();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onCompletion();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Every listener in both lists hears onDestroy before the lists are emptied. Listeners
   * registered after this call but before a posted run get the callback too.
   */
  @Override
  public void onDestroy() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onDestroy();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onDestroy();
        }

        // Clearing after the loops keeps every listener notified. Clearing first would drop them
        // unnotified, and a listener re-registering during its callback is still removed by these
        // two lines.
        VideoStateCombListener.this.unRecycleCallbacks.clear();
        VideoStateCombListener.this.callbacks.clear();
        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Both lists are notified, but only the recyclable list is dropped afterwards.
   */
  @Override
  public void onRecycle() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onRecycle();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onRecycle();
        }

        // unRecycleCallbacks stays populated, so its listeners keep receiving callbacks after a
        // recycle.
        VideoStateCombListener.this.callbacks.clear();
        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Listener return values are ignored; the result does not depend on them.
   */
  public boolean onError(final int what, final int extra, final int subCode) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onError(what, extra, subCode);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onError(what, extra, subCode);
        }

        return Unit.INSTANCE;
      }
    }));
    // true is returned even before posted listeners run and even when no listener is registered.
    return true;
  }

  /**
   * Replay is forwarded to both lists; no state is reset here.
   */
  public void onReplay() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onReplay();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onReplay();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Pre-roll ad callbacks use the same non-recyclable-then-recyclable order as the video
   * callbacks.
   */
  @Override
  public void onPreAdStart() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPreAdStart();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPreAdStart();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * No arguments; identical dispatch path.
   */
  @Override
  public void onPreAdPreparing() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPreAdPreparing();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPreAdPreparing();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Same two-pass dispatch; nothing here enforces that Preparing came before.
   */
  @Override
  public void onPreAdPrepared() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPreAdPrepared();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPreAdPrepared();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * As with onError, listener return values are discarded and the method reports true whatever
   * they decide.
   */
  @Override
  public boolean onMidAdRequest(final IAdVideoPlayer player) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdRequest(player);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdRequest(player);
        }

        return Unit.INSTANCE;
      }
    }));
    // Returned on the caller's thread, possibly before any listener has seen the request.
    return true;
  }

  /**
   * countDownMilsec and adDuration are forwarded untouched; no units conversion happens here.
   */
  @Override
  public void onMidAdStartCountdown(final IAdVideoPlayer player, final long countDownMilsec, final long adDuration) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdStartCountdown(player, countDownMilsec, adDuration);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdStartCountdown(player, countDownMilsec, adDuration);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Each countdown tick is posted separately when called off the main thread, so ticks keep their
   * order in the queue.
   */
  @Override
  public void onMidAdCountdown(final IAdVideoPlayer player, final long countDownMilsec) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdCountdown(player, countDownMilsec);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdCountdown(player, countDownMilsec);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Same player and duration pass-through as the start-countdown callback.
   */
  @Override
  public void onMidAdEndCountdown(final IAdVideoPlayer player, final long adDuration) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdEndCountdown(player, adDuration);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdEndCountdown(player, adDuration);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Completion of a mid-roll ad reaches both lists in the usual order.
   */
  @Override
  public void onMidAdPlayCompleted(final IAdVideoPlayer player) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdPlayCompleted(player);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onMidAdPlayCompleted(player);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Post-roll preparing notice, forwarded without checks on player.
   */
  @Override
  public void onPostrollAdPreparing(final IAdVideoPlayer player) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPostrollAdPreparing(player);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPostrollAdPreparing(player);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * adDuration passes through unchanged to each listener.
   */
  @Override
  public void onPostrollAdPrepared(final IAdVideoPlayer player, final long adDuration) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPostrollAdPrepared(player, adDuration);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPostrollAdPrepared(player, adDuration);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Click callbacks go through runOnUiThread like state callbacks, so clicks raised on the main
   * thread reach listeners synchronously.
   */
  public void onAdReturnClick(final IAdVideoPlayer player) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAdReturnClick(player);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAdReturnClick(player);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Same dispatch; nothing here stops the ad or playback itself.
   */
  public void onAdSkipClick(final IAdVideoPlayer player) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAdSkipClick(player);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAdSkipClick(player);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Forwarded as is; no full-screen state is tracked in this class.
   */
  public void onAdFullScreenClick(final IAdVideoPlayer player) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAdFullScreenClick(player);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAdFullScreenClick(player);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Counterpart of onAdFullScreenClick with identical dispatch.
   */
  public void onAdExitFullScreenClick(final IAdVideoPlayer player) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAdExitFullScreenClick(player);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onAdExitFullScreenClick(player);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * As with onDefinitionRetrieved, the null check fails on the caller's thread before any posting.
   */
  public void receiveVideoInfo(final VideoInfo videoInfo) {
    Intrinsics.checkParameterIsNotNull(videoInfo, "videoInfo");
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.receiveVideoInfo(videoInfo);
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.receiveVideoInfo(videoInfo);
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Timeout notice reaches both lists; nothing here retries or records it.
   */
  public void onPermissionTimeout() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        Iterator iterator = ((Iterable) unRecycleCallbacks).iterator();

        VideoStateChangedListener listener;
        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPermissionTimeout();
        }

        iterator = ((Iterable) callbacks).iterator();

        while (iterator.hasNext()) {
          listener = (VideoStateChangedListener) iterator.next();
          listener.onPermissionTimeout();
        }

        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Same order as the iterator-based callbacks, written as for-each over the copy-on-write
   * snapshots.
   */
  @Override
  public void onSeekEnd() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        for (VideoStateChangedListener listener : unRecycleCallbacks) {
          listener.onSeekEnd();
        }
        for (VideoStateChangedListener listener : callbacks) {
          listener.onSeekEnd();
        }
        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * data is passed by reference to every listener, so one listener's changes to it are visible to
   * the next.
   */
  @Override
  public void onExtraReportInfo(final ExtraReportData data) {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        for (VideoStateChangedListener listener : unRecycleCallbacks) {
          listener.onExtraReportInfo(data);
        }
        for (VideoStateChangedListener listener : callbacks) {
          listener.onExtraReportInfo(data);
        }
        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Same two-pass dispatch with no arguments.
   */
  @Override
  public void onVideoOpened() {
    this.runOnUiThread((Function0) (new Function0<Unit>() {
      public final Unit invoke() {
        for (VideoStateChangedListener listener : unRecycleCallbacks) {
          listener.onVideoOpened();
        }
        for (VideoStateChangedListener listener : callbacks) {
          listener.onVideoOpened();
        }
        return Unit.INSTANCE;
      }
    }));
  }

  /**
   * Empties only the recyclable list, synchronously on the caller's thread and without notifying
   * anyone; non-recyclable listeners stay registered.
   */
  public final void clear() {
    this.callbacks.clear();
  }

  /**
   * Returns the live list of recyclable listeners only. Adds or removals through it change who
   * receives later dispatches and skip the duplicate check in addOnVideoStateChangeListener.
   */
  public final List<VideoStateChangedListener> getCallbacks() {
    return this.callbacks;
  }

  /**
   * True only when the current thread's looper is the main looper; threads with no looper get null
   * from myLooper and so count as background.
   */
  private final boolean isInMainThread() {
    return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
  }

  /**
   * On the main thread the action runs inline, before this method returns. Elsewhere it is queued
   * behind earlier posts, so a main-thread call can overtake callbacks still queued from
   * background threads.
   */
  private final void runOnUiThread(final Function0<Unit> action) {
    if (this.isInMainThread()) {
      action.invoke();
    } else {
      // Posting to the main-looper Handler is what moves every listener call onto the main thread.
      this.getHandler().post((Runnable) (new Runnable() {
        public final void run() {
          action.invoke();
        }
      }));
    }

  }

  /**
   * Returns the single Handler from the lazy delegate, creating it on first access.
   */
  private final Handler getHandler() {
    Lazy delegate = this.handler$delegate;
    KProperty property = $$delegatedProperties[0];
    return (Handler) delegate.getValue();
  }
}
