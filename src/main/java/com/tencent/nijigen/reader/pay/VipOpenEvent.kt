package com.tencent.nijigen.reader.pay

/**
 * Carries no fields; the event type alone is the signal.
 */
class VipOpenEvent
