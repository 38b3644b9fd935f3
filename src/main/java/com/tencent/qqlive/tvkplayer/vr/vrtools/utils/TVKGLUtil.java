/*
 * Static helpers for an OpenGL ES 2.0 pipeline: they compile shaders, link them into a program,
 * create an external OES texture and report GL errors to the log. compileShader and
 * createAndLinkProgram never return 0: on failure they log, delete the GL object and throw a
 * RuntimeException. Callers therefore get either a usable id or an exception. Like any GLES20
 * call, each method needs a current GL context on the calling thread.
 */
package com.tencent.qqlive.tvkplayer.vr.vrtools.utils;

import android.annotation.TargetApi;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

public class TVKGLUtil
{
    private static final String TAG = "MediaPlayerMgr[TVKGLUtil.java]";
    
    /**
     * A 4x4 column-major identity matrix, filled once when the class loads by the static block
     * below.
     */
    public static final float[] IDENTITY_MATRIIX = new float[16];
    static
    {
        Matrix.setIdentityM(IDENTITY_MATRIIX, 0);
    }
    
    public static void glCheck(String op)
    {
        int error;
        // glGetError returns one pending error flag per call and clears it, so this loop drains
        // every queued error and logs each one until GL_NO_ERROR comes back.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
        {
            String errorString;
            // Below API 14 only the op name and "glError" are logged, with no error name.
            if (Build.VERSION.SDK_INT >= 14)
            {
                errorString = getEGlErrorString(error);
            }
            else
            {
                errorString = "";
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(op).append(": glError ").append(errorString);
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.e(TAG, builder.toString());
        }
    }

    /**
     * 编译着色器器
     * 
     * @return 着色器的id
     */
    public static int compileShader(int shaderType, String source)
    {
        // glCreateShader returns 0 when it cannot create a shader. That case and a failed compile
        // both end in the exception below.
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0)
        {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            // On a failed compile, the info log is written out and the shader is deleted. The id
            // is then zeroed so the shared check below throws.
            if (compiled[0] == GLES20.GL_FALSE)
            {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("compiling shader: ")
                        .append(GLES20.glGetShaderInfoLog(shader));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.e(TAG, builder.toString());
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        if (shader == 0)
        {
            throw new RuntimeException("creating shader error.");
        }
        return shader;
    }

    /**
     * 创建OpenGl ES 程序 并 链接程序
     * 
     * @param vertexShader
     * @param fragmentShader
     * @return program id
     */
    public static int createAndLinkProgram(int vertexShader, int fragmentShader, String[] attributes)
    {
        int programId = GLES20.glCreateProgram();
        if (programId != 0)
        {
            GLES20.glAttachShader(programId, vertexShader);
            GLES20.glAttachShader(programId, fragmentShader);
            // Locations are bound by array index before glLinkProgram, because bindings only take
            // effect at link time. For example, {"aPosition", "aTexCoord"} gets locations 0 and 1.
            // A null array skips binding and lets GL assign locations.
            if (attributes != null)
            {
                final int size = attributes.length;
                for (int i = 0; i < size; i++)
                {
                    GLES20.glBindAttribLocation(programId, i, attributes[i]);
                }
            }
            GLES20.glLinkProgram(programId);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
            // On a link failure only the program is deleted. The attached shaders stay with the
            // caller.
            if (linkStatus[0] == GLES20.GL_FALSE)
            {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("compiling program error ")
                        .append(GLES20.glGetProgramInfoLog(programId));
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.e(TAG, builder.toString());
                GLES20.glDeleteProgram(programId);
                programId = 0;
            }
        }
        if (programId == 0)
        {
            TVKLogUtil.e(TAG, "creating program error.");
            throw new RuntimeException("creating program error!");
        }
        return programId;
    }

    /**
     * 创建和设置Oes类型的纹理
     * 
     * @return 纹理id
     */
    public static int generateOESTexture()
    {
        // Leaves texture unit 0 active and the new texture bound to the external target as a side
        // effect. Minification uses nearest filtering and magnification uses linear.
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
        return texture[0];
    }
    
    /**
     * The runtime check means older devices get "err: " followed by the raw code instead of a
     * name.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static String getEGlErrorString(int error)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            return GLUtils.getEGLErrorString(error);
        }
        else
        {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("err: ").append(error);
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }
    }
    
    public static String checkError(String op)
    {
        StringBuilder tempBuilder;
        String strErrMsg = "Unknown ERROR in ";
        int error;// 用于纠错
        // Reads only one error flag, so any further queued errors remain for later calls. Codes
        // not listed keep the "Unknown ERROR in " prefix.
        switch (error = GLES20.glGetError())
        {
        case GLES20.GL_NO_ERROR:
            strErrMsg = "Render No ERROR in ";
            break;
        case GLES20.GL_OUT_OF_MEMORY:
            strErrMsg = "Render ERROR OUT_OF_MEMORY in ";
            break;
        case GLES20.GL_INVALID_ENUM:
            strErrMsg = "Render ERROR INVALID_ENUM in ";
            break;
        case GLES20.GL_INVALID_VALUE:
            strErrMsg = "Render ERROR INVALID_VALUE in ";
            break;
        case GLES20.GL_INVALID_OPERATION:
            strErrMsg = "Render ERROR INVALID_OPERATION in ";
            break;
        default:
            break;
        }
        tempBuilder = StringOptimizer.obtainStringBuilder();
        tempBuilder.append(strErrMsg).append(op);
        StringOptimizer.recycleStringBuilder(tempBuilder);
        // Logs at info level, even when no error occurred.
        TVKLogUtil.i(TAG, tempBuilder.toString());
        // Builds the same message again for the return value. For example, op "draw" with no error
        // yields "Render No ERROR in draw".
        tempBuilder = StringOptimizer.obtainStringBuilder();
        tempBuilder.append(strErrMsg).append(op);
        StringOptimizer.recycleStringBuilder(tempBuilder);
        return tempBuilder.toString();
    }
}
