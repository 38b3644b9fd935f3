/*
 * Helpers for GL texture creation and device model matching: createOesTexture makes one external
 * OES texture on the current GL context and wraps its id, and isInBlacklist checks Build.MODEL
 * against a comma-separated list.
 */
package com.tencent.monet.log;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.core.TPMonetTexture;

public class GlUtils {

    /**
     * Create oes texture.
     *
     * @return TPMonetTexture object.
     */
    public static TPMonetTexture createOesTexture() {

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);

        // The new texture stays bound to unit 0 after return.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);

        // Only filters are set and no glTexImage2D call is made, so no storage is allocated here.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // Only mTextureId is set; other fields keep TPMonetTexture's defaults.
        TPMonetTexture oesTexture = new TPMonetTexture();
        oesTexture.mTextureId = textures[0];
        return oesTexture;
    }

    /**
     * Uses a case-insensitive exact match with untrimmed entries: with the list "ModelA,ModelB" a
     * model "modelb" matches, but with "ModelA, ModelB" it does not.
     */
    public static boolean isInBlacklist(String blacklist) {
        boolean ret = false;
        // An empty model or list, and any exception thrown during matching, give false.
        if (!TextUtils.isEmpty(Build.MODEL) && !TextUtils.isEmpty(blacklist)) {
            try {
                String[] signflags = blacklist.split(",");
                String cur_model = Build.MODEL;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("").append(blacklist);
                StringOptimizer.recycleStringBuilder(builder);
                MonetLog.i("[Monet]", builder.toString());
                for (int i = 0; i < signflags.length; i++) {
                    if (cur_model.equalsIgnoreCase(signflags[i])) {
                        ret = true;
                        break;
                    }
                }
            } catch (Throwable e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("isInBlacklistForCrop:")
                        .append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                MonetLog.i("[Monet]", builder.toString());
            }
        }
        return ret;
    }
}
