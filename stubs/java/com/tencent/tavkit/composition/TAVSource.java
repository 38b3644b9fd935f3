package com.tencent.tavkit.composition;

/** Stand-in for the TAV kit's built source (not served): the composition it plays. */
public class TAVSource {
    private final TAVComposition composition;

    public TAVSource(TAVComposition composition) {
        this.composition = composition;
    }

    public TAVComposition getComposition() {
        return composition;
    }
}
