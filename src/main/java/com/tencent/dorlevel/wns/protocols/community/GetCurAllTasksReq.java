/*
 * Describes a paged task-list query, made with admin login info, as a JCE struct. The login info,
 * page number, page size, sort type and a scene filter map to tags 0 to 4, and writeTo emits all
 * five in tag order. readFrom treats the first four tags as required, so a buffer missing any of
 * them fails to decode. The scene filter is optional and falls back to its current value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCurAllTasksReq extends JceStruct {

    /**
     * Template instance that tells the reader to decode tag 0 as SAdminLoginInfo; it is static, so
     * one object serves every decode.
     */
    static SAdminLoginInfo cache_administrator = new SAdminLoginInfo();
    private static final long serialVersionUID = 0L;
    public SAdminLoginInfo administrator = null;
    public int page = 0;
    public int page_size = 0;
    public short sort_type = 0;
    /**
     * Starts at 1 rather than 0. A request built without the five-argument constructor, or a fresh
     * object decoded from a buffer without tag 4, therefore carries 1.
     */
    public int scene_filter = 1;

    public GetCurAllTasksReq() {
    }

    public GetCurAllTasksReq(SAdminLoginInfo administrator) {
        this.administrator = administrator;
    }

    public GetCurAllTasksReq(SAdminLoginInfo administrator, int page) {
        this.administrator = administrator;
        this.page = page;
    }

    public GetCurAllTasksReq(SAdminLoginInfo administrator, int page, int page_size) {
        this.administrator = administrator;
        this.page = page;
        this.page_size = page_size;
    }

    public GetCurAllTasksReq(SAdminLoginInfo administrator, int page, int page_size, short sort_type) {
        this.administrator = administrator;
        this.page = page;
        this.page_size = page_size;
        this.sort_type = sort_type;
    }

    public GetCurAllTasksReq(SAdminLoginInfo administrator, int page, int page_size, short sort_type, int scene_filter) {
        this.administrator = administrator;
        this.page = page;
        this.page_size = page_size;
        this.sort_type = sort_type;
        this.scene_filter = scene_filter;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.administrator, 0);
        basedisplayer.write(this.page, 1);
        basedisplayer.write(this.page_size, 2);
        // Because sort_type is a short, the short overloads of write and read are selected on both
        // sides, and the two sides stay matched.
        basedisplayer.write(this.sort_type, 3);
        basedisplayer.write(this.scene_filter, 4);
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.administrator = (SAdminLoginInfo) basereader.read(cache_administrator, 0, true);
        this.page = basereader.read(this.page, 1, true);
        this.page_size = basereader.read(this.page_size, 2, true);
        this.sort_type = basereader.read(this.sort_type, 3, true);
        this.scene_filter = basereader.read(this.scene_filter, 4, false);
    }
}
