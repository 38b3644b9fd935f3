/*
 * Builds OpenGL ES programs from vertex and fragment shader source. createProgram compiles both
 * shaders through compileShader, links them, and returns the program id. On any failure it returns
 * 0 and deletes every GL object it made so far. It needs a current GL context on the calling
 * thread, such as the one EglCore.init binds.
 */
package com.tencent.monet.egl;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.tencent.monet.log.MonetLog;

public class GlShaderUtils {
    private static String TAG = "[Monet]TPMonetGLShaderUtils";

    public static int createProgram(String vertexShader, String fragmentShader) {
        int retVal = 0;
        // Null or empty source for either shader returns 0 without any GL call.
        if (!TextUtils.isEmpty(vertexShader) && !TextUtils.isEmpty(fragmentShader)) {
            int program = GLES20.glCreateProgram();
            // glCreateProgram returns 0 on error, for instance when no context is current on this
            // thread.
            if (program <= 0) {
                MonetLog.e(TAG, "Shader Create Program!");
            }
            else {
                int vShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
                if (vShader <= 0) {
                    GLES20.glDeleteProgram(program);
                    MonetLog.e(TAG, "Shader Create Vertex Shader Failed!");
                }
                else {
                    int fShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
                    if (fShader <= 0) {
                        GLES20.glDeleteShader(vShader);
                        GLES20.glDeleteProgram(program);
                        MonetLog.e(TAG, "Shader Create fragment Shader Failed!");
                    }
                    else {
                        GLES20.glAttachShader(program, vShader);
                        GLES20.glAttachShader(program, fShader);
                        GLES20.glLinkProgram(program);
                        int[] numArray = new int[1];
                        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, numArray, 0);
                        MonetLog.i(TAG, "linkStatus:" + numArray[0]);
                        // A link status of 0 means linking failed; the info log is read before all
                        // three objects are freed.
                        if (numArray[0] == 0) {
                            MonetLog.e(TAG, "Compile Program err:" + GLES20.glGetProgramInfoLog(program));
                            GLES20.glDeleteShader(vShader);
                            GLES20.glDeleteShader(fShader);
                            GLES20.glDeleteProgram(program);
                        }
                        else {
                            // Shaders that are still attached are only flagged for deletion and
                            // are freed together with the program, so the returned program keeps
                            // working.
                            GLES20.glDeleteShader(vShader);
                            GLES20.glDeleteShader(fShader);
                            MonetLog.i(TAG, "Create Program Sucess! id = " + program);
                            retVal =  program;
                        }
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Returns the shader id on success or 0 on failure. The compile log is written in both cases,
     * and a shader that fails is deleted before returning.
     */
    private static int compileShader(int shaderType, String shaderText) {
        int returnId = 0;
        int shaderId = GLES20.glCreateShader(shaderType);
        if (shaderId <= 0) {
            MonetLog.e(TAG, "Shader Create failed. Shader Type:" + shaderType);
        }
        else {
            GLES20.glShaderSource(shaderId, shaderText);
            GLES20.glCompileShader(shaderId);
            int[] intArray = new int[1];
            GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, intArray, 0);
            MonetLog.i(TAG, "shader compile info:" + GLES20.glGetShaderInfoLog(shaderId));
            if (intArray[0] == 0) {
                GLES20.glDeleteShader(shaderId);
                MonetLog.e(TAG, "Shader Compile Failed! Shader:" + shaderText);
            }
            else {
                returnId = shaderId;
            }
        }
        return returnId;
    }
}
