package talvarix.internal;

import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;

import java.util.ArrayList;

/**
 * Stand-in (king-card SDK, not served): the virtual id (vid, command 2) the server gives when the vid option
 * is on; kept in the session's store and sent as the token of the device info.
 */
public final class TokenManager {
    public final SharkNetwork network;
    public volatile String vid;

    public TokenManager(SharkNetwork network) {
        this.network = network;
        this.vid = network.session.getCurrentVid();
    }

    public boolean isOnline() {
        return network.config.options.vidEnabled;
    }

    public TokenInfo buildTokenPayload() {
        if (TextUtils.isEmpty(vid)) {
            return null;
        }
        TokenInfo token = new TokenInfo();
        token.type = 1;
        token.value = vid;
        return token;
    }

    public ShareItem createRequest(Packet deviceInfo, int type) {
        ShareItem item = new ShareItem();
        item.cmdId = 2;
        item.seqNo = IdGenerator.forSequence().next();
        item.data = SecretCodec.encode(deviceInfo);
        return item;
    }

    public void send(ShareItem item, final VidCallback callback) {
        ArrayList<ShareItem> items = new ArrayList<>();
        items.add(item);
        network.submitRequest(false, 0, 0L, items, new SharkNetwork.Callback() {
            @Override
            public void onComplete(int code, ArrayList<Endpoint> results) {
                String value = null;
                if (code == 0 && results != null && !results.isEmpty() && results.get(0).data != null) {
                    JceInputStream in = new JceInputStream(results.get(0).data);
                    in.setServerEncoding("UTF-8");
                    value = in.readString(0, false);
                }
                if (!TextUtils.isEmpty(value)) {
                    vid = value;
                    network.session.saveVid(value);
                } else if (code == 0) {
                    code = -1;
                }
                callback.deliver(code, value);
            }
        });
    }

    /** Asks again for a vid when the option is on and none is kept (or when forced). */
    public void refresh(boolean force, int reason) {
        if (isOnline() && (force || TextUtils.isEmpty(vid))) {
            network.requestVid();
        }
    }

    public abstract class VidCallback {
        public abstract void onVid(int code, String vid);

        public final void deliver(int code, String vid) {
            onVid(code, vid);
        }
    }
}
