package talvarix.internal;

import java.util.Comparator;
import java.util.PriorityQueue;

/** Stand-in (king-card SDK, not served): a queue taken in the comparator's order. */
public final class SortedQueue<T> extends PriorityQueue<T> {
    public SortedQueue(Comparator<? super T> comparator) {
        super(11, comparator);
    }
}
