/*
 * Holds a query string plus three integer fields, iType, iSrcType and iPv, encoded with JCE under
 * tags 0 to 3. writeTo and readFrom use the same tag numbers. Every field is read as optional,
 * unlike the required reads in the report and speed structs.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STSmartBox extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * query字符串
     */
public String sWordName = "";
public int iType = 0;
public int iSrcType = 0;
public int iPv = 0;
public STSmartBox() {
        }
public STSmartBox( String sWordName) {
        this.sWordName=sWordName;
    }
public STSmartBox( String sWordName, int iType) {
        this.sWordName=sWordName;
this.iType=iType;
    }
public STSmartBox( String sWordName, int iType, int iSrcType) {
        this.sWordName=sWordName;
this.iType=iType;
this.iSrcType=iSrcType;
    }
public STSmartBox( String sWordName, int iType, int iSrcType, int iPv) {
        this.sWordName=sWordName;
this.iType=iType;
this.iSrcType=iSrcType;
this.iPv=iPv;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null query is skipped rather than written, leaving tag 0 absent. The three ints are
        // written unconditionally.
        if (null != this.sWordName) {
            _os.write(this.sWordName, 0);
        }
        _os.write(this.iType, 1);
_os.write(this.iSrcType, 2);
_os.write(this.iPv, 3);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        // The query uses readString rather than read with a template, since strings need no type
        // hint.
        this.sWordName = _is.readString(0, false);
this.iType = _is.read(this.iType, 1, false);
this.iSrcType = _is.read(this.iSrcType, 2, false);
this.iPv = _is.read(this.iPv, 3, false);
    }
}
