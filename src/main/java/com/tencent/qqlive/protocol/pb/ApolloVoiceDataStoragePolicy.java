/*
 * Maps the three storage-policy wire numbers 0, 1 and 2 to enum constants and back, and supplies
 * an adapter that messages use to read and write the field.
 */
package com.tencent.qqlive.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ApolloVoiceDataStoragePolicy implements WireEnum {
    APOLLO_VOICE_DATA_STORAGE_POLICY_UNSPECIFIED(0),
    APOLLO_VOICE_DATA_STORAGE_POLICY_SEVEN_DAYS(1),
    APOLLO_VOICE_DATA_STORAGE_POLICY_FOREVER(2);

    public static final ProtoAdapter<ApolloVoiceDataStoragePolicy> ADAPTER =
            ProtoAdapter.newEnumAdapter(ApolloVoiceDataStoragePolicy.class);
    private final int value;

    private ApolloVoiceDataStoragePolicy(int i) {
        this.value = i;
    }

    /**
     * Returns null for any number other than 0, 1 or 2, for example 5; the enum adapter built from
     * this class turns that null into the exception the message decoders catch.
     */
    public static ApolloVoiceDataStoragePolicy fromValue(int i) {
        if (i == 0) {
            return APOLLO_VOICE_DATA_STORAGE_POLICY_UNSPECIFIED;
        }
        if (i == 1) {
            return APOLLO_VOICE_DATA_STORAGE_POLICY_SEVEN_DAYS;
        }
        if (i != 2) {
            return null;
        }
        return APOLLO_VOICE_DATA_STORAGE_POLICY_FOREVER;
    }

    public int getValue() {
        return this.value;
    }
}
