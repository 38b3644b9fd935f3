// Stand-in for DoKit's permission utils (debug tool kit, not served in this generation): whether permissions
// are granted, and (before runtime permissions) whether storage, camera, microphone and phone state can be used,
// found by trying each.
package com.didichuxing.doraemonkit.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;

public class PermissionUtil {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkStorageUnreliable() {
        File probe = new File(Environment.getExternalStorageDirectory(), ".dk_probe");
        try {
            boolean made = probe.createNewFile() || probe.exists();
            probe.delete();
            return made;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkCameraUnreliable() {
        try {
            Camera camera = Camera.open();
            if (camera == null) {
                return false;
            }
            camera.release();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean checkRecordUnreliable() {
        AudioRecord record = null;
        try {
            int size = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            return record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
    }

    public static boolean checkReadPhoneUnreliable(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            tm.getDeviceId();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
