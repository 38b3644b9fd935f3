/*
 * Enum-like set of three command constants, each pairing an int value with a name, with lookups
 * from either the value or the name back to the constant.
 */
package com.tencent.qqlive.ona.protocol.liteVideo;

import java.io.Serializable;

public final class LiteVideoADJCECmd implements Serializable {
    public static final int _AdCommonConfig = 65109;
    public static final int _AdInsideVideo = 65024;
    public static final int _AdPause = 65025;
    /**
     * The array must be created before the constants below, since each constructor stores itself
     * at its index; static fields initialize in textual order, so declaring it after them would
     * make the constructor throw a NullPointerException.
     */
    private static LiteVideoADJCECmd[] allValues = new LiteVideoADJCECmd[3];
    public static final LiteVideoADJCECmd AdInsideVideo = new LiteVideoADJCECmd(0, _AdInsideVideo, "AdInsideVideo");
    public static final LiteVideoADJCECmd AdPause = new LiteVideoADJCECmd(1, _AdPause, "AdPause");
    public static final LiteVideoADJCECmd AdCommonConfig = new LiteVideoADJCECmd(2, _AdCommonConfig, "AdCommonConfig");
    private String name = new String();
    private int value;

    private LiteVideoADJCECmd(int index, int value, String name) {
        this.name = name;
        this.value = value;
        allValues[index] = this;
    }

    public static LiteVideoADJCECmd convert(int cmdValue) {
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].value() == cmdValue) {
                return allValues[i];
            }
        }
        // With no match the method returns null; the assert only fires when assertions are
        // enabled.
        assert (false);
        return null;
    }

    public static LiteVideoADJCECmd convert(String name) {
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].toString().equals(name)) {
                return allValues[i];
            }
        }
        assert (false);
        return null;
    }

    public final int value() {
        return this.value;
    }

    public final String toString() {
        return this.name;
    }
}
