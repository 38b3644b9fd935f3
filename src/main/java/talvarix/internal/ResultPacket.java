package talvarix.internal;

public final class ResultPacket {
    /**
     * Every constructor sets code, so this default never survives construction.
     */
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

    public ResultPacket(int code2, Detail payload2) {
        this.code = code2;
        this.payload = payload2;
    }

    /**
     * Keeps the default empty Detail, so payload is not null after this constructor.
     */
    public ResultPacket(int code2) {
        this.code = code2;
    }

    public ResultPacket(String vid2, Detail payload2) {
        this.vid = vid2;
        this.code = 0;
        this.payload = payload2;
    }
}
