/*
 * Holds a result code, a Detail payload and an optional vid. code starts at -20001, the vid
 * constructor sets it to 0, and the code-only constructor keeps the default empty Detail.
 */
package talvarix.internal;

public final class ResultPacket {
    public int code = -20001;
    public Detail payload = new Detail();
    public String vid;

    public static final class Detail {
        public int flags = 0;
        public String hash;
        public int id;
        public int size;
        public String url;
    }

    public ResultPacket(int code, Detail payload) {
        this.code = code;
        this.payload = payload;
    }

    public ResultPacket(int code) {
        this.code = code;
    }

    public ResultPacket(String vid, Detail payload) {
        this.vid = vid;
        this.code = 0;
        this.payload = payload;
    }
}
