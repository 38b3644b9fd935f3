/*
 * Keeps a persisted list of recent restart times and enters safe mode when too many fall inside a
 * time window. recordRestart loads the list, drops entries older than the window and appends the
 * new time. It then saves the list, or, once the count reaches the maximum, clears it and enters
 * safe mode. The list is Java-serialized into the app-private file "restartHistory", and
 * loadHistory2 returns an empty list whenever it cannot read it.
 */
package com.tencent.wns.service;

import android.content.Context;

import com.tencent.base.AppContext;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.safemode.CrashSceneHolder;
import com.tencent.safemode.SafeModeManager;
import com.tencent.wns.log.WnsLogger;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.LinkedList;

public class RestartHistory {
  public static void recordRestart(long restartTime) {
    long restartDurationThreshold = SafeModeManager.getInstance().getRestartThreshold();
    long restartTimes = SafeModeManager.getInstance().getMaxRestartTimes();
    // A zero window turns the whole check off, and nothing is read or written.
    if (restartDurationThreshold == 0L) {
      return;
    }
    LinkedList history = loadHistory2();
    if (history == null) {
      history = new LinkedList();
    }
    if (history.size() == 0) {
      history.add(Long.valueOf(restartTime));
      saveHistory2(history);
      return;
    }

    // Times must ascend for the binary search below. A time earlier than the latest entry resets
    // the history, and this restart itself is not recorded.
    if (restartTime < ((Long)history.get(history.size() - 1)).longValue()) {
      clearHistory();

      return;
    }

    // Drop entries older than the restart window
    long threshold = restartTime - restartDurationThreshold;
    StringBuilder info = StringOptimizer.obtainStringBuilder();
    info.append("restartTime = ").append(restartTime).append(", restartDurationThreshold").append(restartDurationThreshold);
    StringOptimizer.recycleStringBuilder(info);
    WnsLogger.error("WnsProtect", info.toString());
    // Example: history [100, 200, 300], restartTime 350 and window 200 give threshold 150.
    // binarySearch misses with -2, so -index-1 = 1 head entry (100) is removed, leaving [200, 300,
    // 350] after the append. On an exact hit, the entries before it go and the one equal to the
    // threshold stays. A threshold at or before the first entry drops nothing.
    if (threshold > ((Long)history.get(0)).longValue()) {
      // Every entry is at or before the threshold, so all of them are outside the window.
      if (threshold >= ((Long)history.get(history.size() - 1)).longValue()) {
        history.clear();
      } else {
        Long tLong = Long.valueOf(threshold);
        int index = Collections.binarySearch(history, tLong);
        if (index >= 0) {
          for (int i = 0; i < index; i++) {
            history.remove();
          }
        } else {
          for (int i = 0; i < -index - 1; i++) {
            history.remove();
          }
        }
      }
    }
    history.add(Long.valueOf(restartTime));

    // The new restart counts too; in the example, a maximum of 3 triggers safe mode with reason 7,
    // and the history is emptied first so counting starts fresh.
    if (history.size() >= restartTimes) {
      clearHistory();
      SafeModeManager.getInstance().enterSafeMode(7, CrashSceneHolder.CrashScene.START_CRASH_NATIVE);
      return;
    }

    saveHistory2(history);
  }

  public static void clearHistory() {
    // Writes an empty list rather than deleting the file, so later loads read an empty history.
    LinkedList<Long> linkedList = new LinkedList<Long>();
    saveHistory2(linkedList);
  }

  private static void saveHistory2(LinkedList<Long> paramList)
  {
    Context cxt = AppContext.getApplicationContext();
    if (cxt == null) {
      WnsLogger.verbose("WnsProtect", "saveHistory() Global.getApplicationContext() == null");
      return;
    }
    FileOutputStream fos = null;
    ObjectOutputStream oos = null;
    try {
      // Mode 0 is Context.MODE_PRIVATE, so each save replaces the whole file; without a context
      // the stored history stays as it was.
      fos = cxt.openFileOutput("restartHistory", 0);
      oos = new ObjectOutputStream(new BufferedOutputStream(fos));
      oos.writeObject(paramList);
    } catch (Exception e) {
      WnsLogger.error("WnsProtect", "writeObject Exception", e);
    }
    if (oos != null)
      try {
        oos.close();
      } catch (Exception e) {
        WnsLogger.error("WnsProtect", "closeObject Exception", e);
      }
  }

  private static LinkedList<Long> loadHistory2()
  {
    LinkedList<Long> historyList = new LinkedList<Long>();
    Context cxt = AppContext.getApplicationContext();
    if (cxt == null) {
      WnsLogger.verbose("WnsProtect", "loadHistory() Global.getApplicationContext() == null");
      return historyList;
    }
    FileInputStream fis = null;
    ObjectInputStream ois = null;
    try {
      fis = cxt.openFileInput("restartHistory");
    }
    catch (FileNotFoundException e)
    {
      WnsLogger.verbose("WnsProtect", "loadHistory() FileNotFoundException");
      return historyList;
    }
    try {
      ois = new ObjectInputStream(fis);
      // If reading fails, historyList keeps the empty list made above and the unreadable file is
      // deleted so the next load starts clean.
      historyList = (LinkedList<Long>)ois.readObject();
      if (historyList == null)
        historyList = new LinkedList<Long>();
    } catch (Exception e) {
      WnsLogger.error("WnsProtect", "loadHistory() readObject Exception", e);

      cxt.deleteFile("restartHistory");
    }
    finally {
      // Closing ois also closes fis; fis is closed directly only when the ObjectInputStream could
      // not be built.
      if (ois != null)
        try {
          ois.close();
        } catch (Exception e) {
          WnsLogger.error("WnsProtect", "closeObject Exception", e);
        }
      else
        try {
          fis.close();
        } catch (Exception e) {
          WnsLogger.error("WnsProtect", "closeObject Exception", e);
        }
    }
    return historyList;
  }
}
