/*
 * Bundles a UserBase, a list of STTotal records, two short codes, a user ID string and an integer
 * time value into one JCE struct. writeTo emits them under tags 0 to 5 in declaration order, and
 * readFrom reads the same tags back, each marked as required, so the two methods must change
 * together. The static defaults serve only as type templates for decoding the nested struct and
 * the list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STOperator extends JceStruct {
    private static final long serialVersionUID = 0;
    static UserBase defaultStUB = new UserBase();
    static ArrayList<STTotal> defaultStTotal = new ArrayList();
    public short iMCC = (short) 0;
    public short iMNC = (short) 0;
    public int iReportTime = 0;
    public String sOpUserID = "";
    public ArrayList<STTotal> stTotal = null;
    public UserBase stUB = null;

    static {
        // The list template needs one element so that the reader knows to decode each entry as an
        // STTotal.
        defaultStTotal.add(new STTotal());
    }

    public STOperator() {
    }

    /**
     * The overloaded constructors fill a growing prefix of the fields in tag order; any field left
     * out keeps its initial value, for example an empty sOpUserID and zero codes.
     */
    public STOperator(UserBase stUB) {
        this.stUB = stUB;
    }

    public STOperator(UserBase stUB, ArrayList<STTotal> stTotal) {
        this.stUB = stUB;
        this.stTotal = stTotal;
    }

    public STOperator(UserBase stUB, ArrayList<STTotal> stTotal, short iMCC) {
        this.stUB = stUB;
        this.stTotal = stTotal;
        this.iMCC = iMCC;
    }

    public STOperator(UserBase stUB, ArrayList<STTotal> stTotal, short iMCC, short iMNC) {
        this.stUB = stUB;
        this.stTotal = stTotal;
        this.iMCC = iMCC;
        this.iMNC = iMNC;
    }

    public STOperator(UserBase stUB, ArrayList<STTotal> stTotal, short iMCC, short iMNC, String sOpUserID) {
        this.stUB = stUB;
        this.stTotal = stTotal;
        this.iMCC = iMCC;
        this.iMNC = iMNC;
        this.sOpUserID = sOpUserID;
    }

    public STOperator(UserBase stUB, ArrayList<STTotal> stTotal, short iMCC, short iMNC, String sOpUserID, int iReportTime) {
        this.stUB = stUB;
        this.stTotal = stTotal;
        this.iMCC = iMCC;
        this.iMNC = iMNC;
        this.sOpUserID = sOpUserID;
        this.iReportTime = iReportTime;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.stUB, 0);
        out.write(this.stTotal, 1);
        out.write(this.iMCC, 2);
        out.write(this.iMNC, 3);
        out.write(this.sOpUserID, 4);
        out.write(this.iReportTime, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.stUB = (UserBase) in.read(defaultStUB, 0, true);
        this.stTotal = (ArrayList) in.read((Object) defaultStTotal, 1, true);
        this.iMCC = in.read(this.iMCC, 2, true);
        this.iMNC = in.read(this.iMNC, 3, true);
        // The string is read with readString rather than through a template read.
        this.sOpUserID = in.readString(4, true);
        this.iReportTime = in.read(this.iReportTime, 5, true);
    }
}
