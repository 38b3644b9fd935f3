/*
 * Struct grouping a category string at tag 0 with a list of ComplainInfo at tag 1. writeTo skips
 * either field when it is null. readFrom uses the static one-element list as a type template, so
 * the reader builds ComplainInfo elements.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ComplainItem extends JceStruct {

    private static final long serialVersionUID = 0;

    public String category = "";

    static ArrayList<ComplainInfo> cache_detail;

    static {
        // The template entry is a default ComplainInfo, shared by all instances and consulted only
        // for its type.
        cache_detail = new ArrayList<>();
        ComplainInfo complainInfo = new ComplainInfo();
        cache_detail.add(complainInfo);
    }

    public ArrayList<ComplainInfo> detail = null;

    public ComplainItem(){
    }

    public ComplainItem(String category){
        this.category = category;
    }

    public ComplainItem(String category,ArrayList<ComplainInfo> detail){
        this.category = category;
        this.detail = detail;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (category != null) {
            out.write(this.category, 0);
        }
        if (detail != null) {
            out.write(this.detail, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.category = in.readString(0, false);
        this.detail = (ArrayList<ComplainInfo>) in.read((Object) cache_detail,1,false);
    }
}
