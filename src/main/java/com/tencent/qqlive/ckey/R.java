package com.tencent.qqlive.ckey;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131689580;

        private string() {
        }
    }
}
