// Stand-in for the TVK player SDK (not served): one typed entry of the SDK's global player config.
package com.tencent.qqlive.tvkplayer.tools.config;

public class TVKConfigField<T> {
    private T value;

    public TVKConfigField(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
