// Stand-in for the MTA statistics SDK's settings class as the ad SDK's QAdMtaReport names it (an obfuscated build
// of that SDK, not served; which setting each call stands for can't be told from the calls). Its statistics server
// can't be had, so the settings are taken and change nothing; the events go to O0000OOo.
package com.tencent.O00000oo;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class O0000O0o_2 {
    private O0000O0o_2() {
    }

    public static void O000000o(Context context, String id) {
    }

    public static void O000000o(int value) {
    }

    public static void O00000o0(int value) {
    }

    public static void O00000o(int value) {
    }

    public static void O00000oO(int value) {
    }

    public static void O000000o(boolean value) {
    }

    public static void O00000Oo(boolean value) {
    }

    public static void O00000o0(boolean value) {
    }

    public static void O000000o(Context context) {
    }

    public static void O00000Oo(ExecutorService executor) {
    }

    public static void O000000o(ScheduledExecutorService executor) {
    }

    public static void O000000o(ExecutorService executor) {
    }
}
