/*
 * Request carrying a dubbing works table item, an int action and admin login info, encoded under
 * JCE tags 0, 1 and 2. The tag numbers in writeTo and readFrom must match. A null table_info or
 * loginInfo is left out when writing, every tag is optional when reading, and action is always
 * sent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditDubbingWorksTableReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Template instances handed to the decoder when reading nested structs.
    static AdminDubbingWorksTableItem cache_table_info = new AdminDubbingWorksTableItem();
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public int action;
    public SAdminLoginInfo loginInfo;
    public AdminDubbingWorksTableItem table_info;

    public EditDubbingWorksTableReq() {
        this.table_info = null;
        this.action = 0;
        this.loginInfo = null;
    }

    public EditDubbingWorksTableReq(AdminDubbingWorksTableItem adminDubbingWorksTableItem) {
        this.table_info = null;
        this.action = 0;
        this.loginInfo = null;
        this.table_info = adminDubbingWorksTableItem;
    }

    public EditDubbingWorksTableReq(AdminDubbingWorksTableItem adminDubbingWorksTableItem, int action) {
        this.table_info = null;
        this.action = 0;
        this.loginInfo = null;
        this.table_info = adminDubbingWorksTableItem;
        this.action = action;
    }

    /**
     * Full constructor: it resets the three fields, then sets table_info, action and loginInfo, so
     * passing null for either object drops its tag from the output.
     */
    public EditDubbingWorksTableReq(AdminDubbingWorksTableItem adminDubbingWorksTableItem, int action, SAdminLoginInfo sAdminLoginInfo) {
        this.table_info = null;
        this.action = 0;
        this.loginInfo = null;
        this.table_info = adminDubbingWorksTableItem;
        this.action = action;
        this.loginInfo = sAdminLoginInfo;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.table_info != null) {
            out.write(this.table_info, 0);
        }
        // Written without a guard because an int is never null, so an action of 0 still appears as
        // tag 1.
        out.write(this.action, 1);
        if (this.loginInfo != null) {
            out.write(this.loginInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Decoded nested structs are cast back to their field types, and each tag may be absent
        // because the required flag is false.
        this.table_info = (AdminDubbingWorksTableItem) in.read(cache_table_info, 0, false);
        this.action = in.read(this.action, 1, false);
        this.loginInfo = (SAdminLoginInfo) in.read(cache_loginInfo, 2, false);
    }
}
