/*
 * Holds one file's path, name, sign, size and modification time, fixed at construction. Its
 * overriding factory method passes all five, in that order, into a new O0000o0 and may throw
 * O000000o_2.
 */
package com.tencent.dorlevel.publisher.upload.core;

import com.tencent.O0000O0o.O000000o.O000000o.O00000Oo_2;
import com.tencent.O0000O0o.O000000o.O000000o.O0000Oo0;
import com.tencent.O0000O0o.O000000o.O000000o.O0000o0;
import com.tencent.O0000O0o.O000000o.O00000Oo.O000000o_2;

public class UploadTaskRequest extends O00000Oo_2 {

    private String filePath;
    private String fileName;
    private String sign;
    private long fileSize;
    private long lastModified;

    public UploadTaskRequest(String filePath, String fileName, String sign, long fileSize, long lastModified) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.sign = sign;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
    }

    /**
     * Builds a fresh O0000o0 on every call from the same stored values.
     */
    @Override
    protected O0000Oo0 O000000o() throws O000000o_2 {
        return new O0000o0(filePath, fileName, sign, fileSize, lastModified);
    }
}
