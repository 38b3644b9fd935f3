package com.tencent.tavkit.component;

import com.tencent.tavkit.composition.TAVClip;
import java.util.Collections;
import java.util.List;

/** Stand-in for the TAV kit's time-effect builder (not served): a clip with no time effects stays one clip. */
public class TAVTimeEffectBuilder {
    private final TAVClip clip;

    public TAVTimeEffectBuilder(TAVClip clip) {
        this.clip = clip;
    }

    public List<TAVClip> build() {
        return Collections.singletonList(clip);
    }
}
