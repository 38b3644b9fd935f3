package talvarix.internal;

import dualsim.common.IOuterSharkInterface;

/** Stand-in (king-card SDK, not served): the id service when the host gives its own channel; it works as GuidServiceImpl. */
public final class GuidServiceOuterImpl extends GuidServiceImpl {
    public GuidServiceOuterImpl(IOuterSharkInterface shark) {
    }
}
