package com.tencent.dorlevel.widget.audiofloatball;


public interface SetOverlaysPermissionCallback {
    void onResult(boolean allowed);
}
