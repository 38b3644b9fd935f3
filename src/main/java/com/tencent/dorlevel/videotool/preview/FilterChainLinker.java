/*
 * Links filters into one chain as a callback for an effect bean's per-filter walk. The first
 * filter seen becomes the head, and each later filter becomes a target of the one before it. The
 * caller owns both references and reads the head and the tail once the walk ends.
 */
package com.tencent.dorlevel.videotool.preview;

import com.tencent.aekit.target.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

final class FilterChainLinker implements Function3<Integer, Integer, Filter, Unit> {
    final Ref.ObjectRef<Filter> headFilter;
    final Ref.ObjectRef<Filter> currentFilter;

    FilterChainLinker(Ref.ObjectRef<Filter> headFilter, Ref.ObjectRef<Filter> currentFilter) {
        this.headFilter = headFilter;
        this.currentFilter = currentFilter;
    }

    @Override
    public Unit invoke(Integer groupIndex, Integer effectIndex, Filter filter) {
        // The boxed entry point unboxes and delegates. Only the call order decides the chain
        // order; the two indices take no part in linking.
        invoke(groupIndex.intValue(), effectIndex.intValue(), filter);
        return Unit.INSTANCE;
    }

    public final void invoke(int groupIndex, int effectIndex, Filter filter) {
        // isolate the filter before linking it into the new chain
        filter.isolated();
        // Only the first call in a walk sets the head, because the caller starts it at null.
        if (this.headFilter.element == null) {
            this.headFilter.element = filter;
        }
        Filter previousFilter = this.currentFilter.element;
        if (previousFilter != null) {
            Filter isolatedPrevious = previousFilter.isolated();
            if (isolatedPrevious != null) {
                isolatedPrevious.addTarget(filter);
            }
        }
        this.currentFilter.element = filter;
    }
}
