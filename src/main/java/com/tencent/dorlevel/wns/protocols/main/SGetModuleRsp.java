/*
 * Response struct pairing a result code and error message with a list of SWebModuleItem and a list
 * of module id strings, under tags 0 to 3. The two static templates each hold one element, a blank
 * item and an empty string, so readFrom can tell the element type of each list.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

final public class SGetModuleRsp extends JceStruct {
    static ArrayList<SWebModuleItem> cache_list;
    static ArrayList<String> cache_moduleIdList;

    static {
        cache_list = new ArrayList<SWebModuleItem>();
        cache_list.add(new SWebModuleItem());
        cache_moduleIdList = new ArrayList<String>();
        cache_moduleIdList.add("");
    }

    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SWebModuleItem> list = null;
    public ArrayList<String> moduleIdList = null;

    public SGetModuleRsp() {
    }

    public SGetModuleRsp(int ret, String errmsg, ArrayList<SWebModuleItem> list, ArrayList<String> moduleIdList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.moduleIdList = moduleIdList;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(ret, 0);
        // Only ret is written unconditionally; the tags for a null errmsg, list or moduleIdList
        // are dropped.
        if (errmsg != null) {
            outputStream.write(errmsg, 1);
        }
        if (list != null) {
            outputStream.write(list, 2);
        }
        if (moduleIdList != null) {
            outputStream.write(moduleIdList, 3);
        }
    }

    public void readFrom(JceInputStream inputStream) {
        ret = inputStream.read(ret, 0, false);
        errmsg = inputStream.readString(1, false);
        list = (ArrayList<SWebModuleItem>) inputStream.read(cache_list, 2, false);
        // moduleIdList is decoded from tag 3 using the string list template and cast back to
        // ArrayList<String>.
        moduleIdList = (ArrayList<String>) inputStream.read(cache_moduleIdList, 3, false);
    }
}
