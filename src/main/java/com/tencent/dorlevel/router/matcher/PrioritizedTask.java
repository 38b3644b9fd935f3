/*
 * Matcher base that orders matchers by an integer priority, higher first.
 */
package com.tencent.dorlevel.router.matcher;

import androidx.annotation.NonNull;

public abstract class PrioritizedTask implements IMatcher {
    private int priority = 10;

    public PrioritizedTask(int priority) {
      this.priority = priority;
    }

    @Override
    public int compareTo(@NonNull IMatcher other) {
        return comparePriority(other);
    }

    public int comparePriority(@NonNull IMatcher other){
        if(this == other) return 0;
        if (other instanceof PrioritizedTask) {
            // Distinct tasks never compare as 0: two tasks of priority 5 each return 1 against the
            // other.
            return priority > ((PrioritizedTask) other).priority ? -1 : 1;
        } else {
            return other.compareTo(this);
        }
    }

}
