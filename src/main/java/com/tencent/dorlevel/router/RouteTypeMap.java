/*
 * Maps each RouteRequest.ValueType to a fixed small integer case number.
 */
package com.tencent.dorlevel.router;


/**
 * Switch indices for the value types of a route request.
 */
public final class RouteTypeMap {
    /**
     * Sized to values().length and indexed by ordinal, so every constant has a slot: STRING, INT,
     * LONG and FLOAT get 1 to 4, and any value type not set below stays 0.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$router$RouteRequest$ValueType = new int[RouteRequest.ValueType.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$router$RouteRequest$ValueType[RouteRequest.ValueType.STRING.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$router$RouteRequest$ValueType[RouteRequest.ValueType.INT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$router$RouteRequest$ValueType[RouteRequest.ValueType.LONG.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$router$RouteRequest$ValueType[RouteRequest.ValueType.FLOAT.ordinal()] = 4;
    }
}
