/*
 * Holds shared upload error codes and string keys. The private constructor makes INSTANCE the only
 * object.
 */
package com.tencent.dorlevel.upload;

   public final class UploadConstants {
    /**
     * Codes starting at 100000 are for cancel and argument errors. Those from 101000 are for the
     * zip and video steps.
     */
    public static final int ERROR_CODE_OF_CANCEL = 100000;
    public static final int ERROR_CODE_OF_INVALIDATE_ARGS = 100001;
    public static final int ERROR_CODE_OF_GENERATE_ZIP = 101000;
    public static final int ERROR_CODE_OF_UPLOAD_ZIP = 101001;
    public static final int ERROR_CODE_OF_COMPOSITE_VIDEO = 101002;


    public static final String KEY_OF_PATH = "key_of_path";
    public static final String KEY_OF_URL = "key_of_url";
    public static final String KEY_OF_ID = "key_of_id";

    public static final UploadConstants INSTANCE = new UploadConstants();

    private UploadConstants() {
    }
}
