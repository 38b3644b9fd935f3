// Stand-in for the WNS SDK's IPC argument and result types (the SDK's service side is not in the
// build; its partial sources under src/main/java/com/tencent/wns/ipc do not compile and are left
// out): only what the app's push manager reads.
package com.tencent.wns.ipc;

public abstract class BundleBase {

    /** The account an account operation (logout...) was about. */
    public static final class AccountArgs extends BundleBase {
        private final String uid;

        public AccountArgs(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }

    /** The account a login / push registration was asked for. */
    public static final class AccountProfile extends BundleBase {
        private final String nameAccount;
        private final String uid;

        public AccountProfile(String nameAccount, String uid) {
            this.nameAccount = nameAccount;
            this.uid = uid;
        }

        public String getNameAccount() {
            return nameAccount;
        }

        public String getUid() {
            return uid;
        }
    }

    /** The outcome of an account operation: 0 is success. */
    public static final class AccountResult extends BundleBase {
        private final int resultCode;
        private final String errMsg;

        public AccountResult(int resultCode, String errMsg) {
            this.resultCode = resultCode;
            this.errMsg = errMsg == null ? "" : errMsg;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }

    /** The outcome of a plain operation: 0 is success. */
    public static final class ResultData extends BundleBase {
        private final int resultCode;

        public ResultData(int resultCode) {
            this.resultCode = resultCode;
        }

        public int getResultCode() {
            return resultCode;
        }
    }
}
