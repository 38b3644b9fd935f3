package talvarix.internal;

import com.qq.taf.jce.JceInputStream;

import java.util.ArrayList;

/** Stand-in (king-card SDK, not served): the answer to the device-id request: the id (a string at tag 0) is kept and handed on. */
final class CacheSync$1 implements SharkNetwork.Callback {
    private final CacheSync sync;
    private final CacheSync.GuidCallback callback;
    private final int seqNo;

    CacheSync$1(CacheSync sync, CacheSync.GuidCallback callback, int seqNo, GuidRequest request) {
        this.sync = sync;
        this.callback = callback;
        this.seqNo = seqNo;
    }

    @Override
    public void onComplete(int code, ArrayList<Endpoint> items) {
        String guid = null;
        if (code == 0 && items != null && !items.isEmpty() && items.get(0).data != null) {
            JceInputStream in = new JceInputStream(items.get(0).data);
            in.setServerEncoding("UTF-8");
            guid = in.readString(0, false);
        }
        if (guid != null && !guid.isEmpty()) {
            sync.guid = guid;
            sync.network.session.saveGuid(guid);
        } else if (code == 0) {
            code = -1;
        }
        callback.onGuid(seqNo, code, guid);
    }
}
