/*
 * Declares list-level events (expose, refresh, dismiss, reset, resume, and exposure of a range or
 * a single index), each carrying the RecyclerView and a reason string. It also provides a static
 * Dispatcher that sends one event to several receivers. Each dispatch method first finds the
 * adapter, unwrapping one BaseWrapperAdapter layer, and calls it if it implements the interface.
 * It then walks the RecyclerView's current children by index and calls whichever of view holder,
 * item view or view tag implements it. Only children currently attached to the RecyclerView
 * receive events, so recycled holders are skipped.
 */
package com.tencent.dorlevel.feedlist.holder;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.list.adapter.wrapper.BaseWrapperAdapter;

/**
 * Callbacks for list state changes.
 * Use {@link ListBehaviorCallback.Dispatcher} to deliver them to the list's adapter and to its visible children
 * (view holder, item view or item view tag) that implement this interface.
 */
public interface ListBehaviorCallback {

    void onExpose(RecyclerView rv, String reason);

    void onRefresh(RecyclerView rv, String reason);

    void onDismiss2(RecyclerView rv, String reason);

    void onReset(RecyclerView rv, String reason);

    void onResume(RecyclerView rv, String reason);

    /**
     * firstIndex and lastIndex are forwarded unchanged by the dispatcher; nothing here checks that
     * they are ordered or in range.
     */
    void onExposeRange(RecyclerView rv, String reason, int firstIndex, int lastIndex);

    void onExposeAt(RecyclerView rv, String reason, int index);

    class Dispatcher {

        /**
         * Returns null for a null list, a list without an adapter, or an adapter that does not
         * implement the interface. Only one wrapper level is unwrapped, so a wrapper nested inside
         * another wrapper is not reached.
         */
        @Nullable
        private static ListBehaviorCallback findCallback(RecyclerView rv) {
            RecyclerView.Adapter adapter = rv == null ? null : rv.getAdapter();
            adapter = adapter instanceof BaseWrapperAdapter ? ((BaseWrapperAdapter) adapter).getWrappedAdapter() : adapter;
            return adapter instanceof ListBehaviorCallback ? (ListBehaviorCallback) adapter : null;
        }

        /**
         * Checks the holder first, then the item view, then the view tag, and returns the first
         * match. A child whose holder and tag both implement the interface therefore gets the
         * event once, through the holder. childIndex is a layout child index, not an adapter
         * position.
         */
        @Nullable
        private static ListBehaviorCallback findChildCallback(RecyclerView rv, int childIndex) {
            View child = rv == null ? null : rv.getChildAt(childIndex);
            if (child == null) return null;
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
            return holder instanceof ListBehaviorCallback
                    ? (ListBehaviorCallback) holder
                    : child instanceof ListBehaviorCallback
                            ? (ListBehaviorCallback) child
                            : child.getTag() instanceof ListBehaviorCallback ? (ListBehaviorCallback) child.getTag() : null;
        }

        public static void dispatchExpose(RecyclerView rv, String reason) {
            if (rv == null) return;
            ListBehaviorCallback callback;
            // The adapter is notified before any child.
            if ((callback = findCallback(rv)) != null) callback.onExpose(rv, reason);
            // getChildCount is read on every pass, so a callback that adds or removes children
            // during dispatch changes which indices are visited.
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ((callback = findChildCallback(rv, i)) != null) callback.onExpose(rv, reason);
            }
        }

        public static void dispatchDismiss(RecyclerView rv, String reason) {
            if (rv == null) return;
            ListBehaviorCallback callback;
            if ((callback = findCallback(rv)) != null) callback.onDismiss2(rv, reason);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ((callback = findChildCallback(rv, i)) != null) callback.onDismiss2(rv, reason);
            }
        }

        public static void dispatchReset(RecyclerView rv, String reason) {
            if (rv == null) return;
            ListBehaviorCallback callback;
            if ((callback = findCallback(rv)) != null) callback.onReset(rv, reason);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ((callback = findChildCallback(rv, i)) != null) callback.onReset(rv, reason);
            }
        }

        public static void dispatchResume(RecyclerView rv, String reason) {
            if (rv == null) return;
            ListBehaviorCallback callback;
            if ((callback = findCallback(rv)) != null) callback.onResume(rv, reason);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ((callback = findChildCallback(rv, i)) != null) callback.onResume(rv, reason);
            }
        }

        public static void dispatchRefresh(RecyclerView rv, String reason) {
            if (rv == null) return;
            ListBehaviorCallback callback;
            if ((callback = findCallback(rv)) != null) callback.onRefresh(rv, reason);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ((callback = findChildCallback(rv, i)) != null) callback.onRefresh(rv, reason);
            }
        }

        /**
         * Same order as the other dispatchers: adapter first, then each attached child, with the
         * range passed through as given.
         */
        public static void dispatchExposeRange(RecyclerView rv, String reason, int firstIndex, int lastIndex) {
            if (rv == null) return;
            ListBehaviorCallback callback;
            if ((callback = findCallback(rv)) != null) callback.onExposeRange(rv, reason, firstIndex, lastIndex);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ((callback = findChildCallback(rv, i)) != null)
                    callback.onExposeRange(rv, reason, firstIndex, lastIndex);
            }
        }

        public static void dispatchExposeAt(RecyclerView rv, String reason, int index) {
            if (rv == null) return;
            ListBehaviorCallback callback;
            if ((callback = findCallback(rv)) != null) callback.onExposeAt(rv, reason, index);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ((callback = findChildCallback(rv, i)) != null) callback.onExposeAt(rv, reason, index);
            }
        }
    }
}
