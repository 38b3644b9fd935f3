package com.tencent.qqlive.route.v3.support;

/** Protocol settings the host hands to the route layer: which channel carries PB requests. */
public class IProtocolConfigBundle {
    public enum PB_CHANNEL_MODE {
        QMF_PB,
        TRPC_PB
    }

    public PB_CHANNEL_MODE pb_channel_mode = PB_CHANNEL_MODE.QMF_PB;
}
