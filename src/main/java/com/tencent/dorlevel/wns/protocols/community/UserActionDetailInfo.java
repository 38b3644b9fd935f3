/*
 * Bundles up to seven nested JCE structs describing one user action (account, event, device, app,
 * network, an ExpeInfo and a PushTaskInfo) and encodes them under fixed tags 0 through 6. Callers
 * fill the public fields directly or through one of the constructors, then the JCE stream calls
 * writeTo to encode or readFrom to decode. writeTo and readFrom must use the same tag for each
 * field, because the tag number, not the field order, is the wire contract for that field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserActionDetailInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared static instances handed to JceInputStream.read in readFrom as type templates, so the
     * stream knows which struct class to decode for each tag; they hold no per-object state and
     * every instance uses the same ones.
     */
    static AccountInfo cache_accountInfo = new AccountInfo();
    static DeviceInfo cache_deviceInfo = new DeviceInfo();
    static EventInfo cache_eventInfo = new EventInfo();
    static ExpeInfo cache_expeInfo = new ExpeInfo();
    static PushTaskInfo cache_taskInfo = new PushTaskInfo();
    static AppInfo cache_appInfo = new AppInfo();
    static NetworkInfo cache_networkInfo = new NetworkInfo();
    public AccountInfo accountInfo = null;
    public EventInfo eventInfo = null;
    public DeviceInfo deviceInfo = null;
    public AppInfo appInfo = null;
    public NetworkInfo networkInfo = null;
    public ExpeInfo expeInfo = null;
    public PushTaskInfo taskInfo = null;

    public UserActionDetailInfo(AccountInfo accountInfo, EventInfo eventInfo, DeviceInfo deviceInfo, AppInfo appInfo, NetworkInfo networkInfo, ExpeInfo expeInfo, PushTaskInfo taskInfo) {
        this.accountInfo = accountInfo;
        this.eventInfo = eventInfo;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.networkInfo = networkInfo;
        this.expeInfo = expeInfo;
        this.taskInfo = taskInfo;
    }

    public UserActionDetailInfo() {
    }

    /**
     * Each shorter constructor fills a prefix of the tag order (account, event, device, app,
     * network, expe) and leaves the rest null; taskInfo can only be set through the seven-argument
     * constructor or the field itself.
     */
    public UserActionDetailInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public UserActionDetailInfo(AccountInfo accountInfo, EventInfo eventInfo) {
        this.accountInfo = accountInfo;
        this.eventInfo = eventInfo;
    }

    public UserActionDetailInfo(AccountInfo accountInfo, EventInfo eventInfo, DeviceInfo deviceInfo) {
        this.accountInfo = accountInfo;
        this.eventInfo = eventInfo;
        this.deviceInfo = deviceInfo;
    }

    public UserActionDetailInfo(AccountInfo accountInfo, EventInfo eventInfo, DeviceInfo deviceInfo, AppInfo appInfo) {
        this.accountInfo = accountInfo;
        this.eventInfo = eventInfo;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
    }

    public UserActionDetailInfo(AccountInfo accountInfo, EventInfo eventInfo, DeviceInfo deviceInfo, AppInfo appInfo, NetworkInfo networkInfo) {
        this.accountInfo = accountInfo;
        this.eventInfo = eventInfo;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.networkInfo = networkInfo;
    }

    public UserActionDetailInfo(AccountInfo accountInfo, EventInfo eventInfo, DeviceInfo deviceInfo, AppInfo appInfo, NetworkInfo networkInfo, ExpeInfo expeInfo) {
        this.accountInfo = accountInfo;
        this.eventInfo = eventInfo;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        this.networkInfo = networkInfo;
        this.expeInfo = expeInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // Each member is written only when non-null, so an instance built with the two-argument
        // constructor encodes just tags 0 and 1 and the remaining tags are absent from the output.
        AccountInfo account = this.accountInfo;
        if (account != null) {
            os.write(account, 0);
        }
        EventInfo event = this.eventInfo;
        if (event != null) {
            os.write(event, 1);
        }
        DeviceInfo device = this.deviceInfo;
        if (device != null) {
            os.write(device, 2);
        }
        AppInfo app = this.appInfo;
        if (app != null) {
            os.write(app, 3);
        }
        NetworkInfo network = this.networkInfo;
        if (network != null) {
            os.write(network, 4);
        }
        ExpeInfo expe = this.expeInfo;
        if (expe != null) {
            os.write(expe, 5);
        }
        PushTaskInfo pushTaskInfo = this.taskInfo;
        if (pushTaskInfo != null) {
            os.write(pushTaskInfo, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Every tag is read as optional (false), so input lacking a tag does not fail here; tags
        // are read in ascending order, matching writeTo.
        this.accountInfo = (AccountInfo) is.read(cache_accountInfo, 0, false);
        this.eventInfo = (EventInfo) is.read(cache_eventInfo, 1, false);
        this.deviceInfo = (DeviceInfo) is.read(cache_deviceInfo, 2, false);
        this.appInfo = (AppInfo) is.read(cache_appInfo, 3, false);
        this.networkInfo = (NetworkInfo) is.read(cache_networkInfo, 4, false);
        this.expeInfo = (ExpeInfo) is.read(cache_expeInfo, 5, false);
        this.taskInfo = (PushTaskInfo) is.read(cache_taskInfo, 6, false);
    }
}
