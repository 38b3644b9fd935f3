/*
 * Carries one voicekind and environment pair from the change-type table to the native call.
 */
package com.dorlevel.audio;

public class AudioChangeParams {
    public int voicekind = 0;
    public int environment;

    public AudioChangeParams(int voiceKind, int envEffect) {
        voicekind = voiceKind;
        environment = envEffect;
    }
}
