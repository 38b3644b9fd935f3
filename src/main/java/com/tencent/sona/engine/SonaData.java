/*
 * Named value tagged with a DataType; lists of these are the input and output of
 * Processor.process.
 */
package com.tencent.sona.engine;

public class SonaData {
    private String name;
    private Object value;
    private DataType dataType;

    public SonaData(String name, Object value, DataType dataType) {
        this.name = name;
        this.value = value;
        this.dataType = dataType;
    }

    public String getName() {
        return this.name;
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * Each type carries a fixed numeric code: 100 for AUDIO_DATA and 101 for TEXT_DATA.
     */
    public static enum DataType {
        AUDIO_DATA(100),
        TEXT_DATA(101);

        private int code;

        DataType(int code) {
            this.code = code;
        }
    }
}
