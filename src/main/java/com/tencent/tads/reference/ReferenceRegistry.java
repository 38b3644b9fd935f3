package com.tencent.tads.reference;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Registry of weakly referenced objects.
 */
public class ReferenceRegistry {
  /**
   * Implemented by objects that can be held in the registry.
   */
  public static interface Registrable {
  }

  /** The reference queue for registered objects. */
  protected static ReferenceQueue<Registrable> referenceQueue =
      new ReferenceQueue<Registrable>();

  /** The collection of current referents for the registered objects. */
  protected static ConcurrentLinkedQueue<WeakReference<Registrable>> referents =
      new ConcurrentLinkedQueue<WeakReference<Registrable>>();

  /** Unregisters the specified object. */
  public static void unregister(Registrable obj) {
    // A null argument is ignored.
    if (obj != null) {
      for (WeakReference<Registrable> c : referents) {
        // Compares by identity. A cleared reference returns null from get, so it never matches
        // here.
        if (c.get() == obj) {
          referents.remove(c);
          // Only the first match is removed. An object registered twice keeps its other entry.
          break;
        }
      }
    }
  }
}
