package com.tencent.tavkit.composition.builder;

import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.tavkit.composition.TAVSource;

/** Stand-in for the TAV kit's composition builder (not served): no render graph is built; the source keeps the composition. */
public class TAVCompositionBuilder {
    private final TAVComposition composition;

    public TAVCompositionBuilder(TAVComposition composition) {
        this.composition = composition;
    }

    public TAVSource buildSource() {
        return new TAVSource(composition);
    }
}
