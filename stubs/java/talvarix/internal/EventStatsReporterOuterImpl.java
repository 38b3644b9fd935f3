package talvarix.internal;

import dualsim.common.IOuterSharkInterface;

/** Stand-in (king-card SDK, not served): the command router when the host gives its own channel; it works as EventStatsReporterImpl. */
public final class EventStatsReporterOuterImpl extends EventStatsReporterImpl {
    public EventStatsReporterOuterImpl(IOuterSharkInterface shark) {
    }
}
