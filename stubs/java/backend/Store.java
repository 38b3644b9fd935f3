// Stand-in backend (outside code): the data it serves and what the app sends it. The catalogue
// (comics, sections, pages, users, entrances, tabs) comes from a JSON data file; users, tokens,
// read progress, collections, follows, likes and comments are kept in memory and, when a data
// directory is given, written to state.json there after each change.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** The data file: what the backend serves. */
    public static final class Data {
        public List<Comic> comics = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<Entrance> entrances = new ArrayList<>();
        public List<Tab> tabs = new ArrayList<>();
        public List<Post> posts = new ArrayList<>();
        /** Danmaku already written on comic pages. */
        public List<Danmu> danmaku = new ArrayList<>();
        /** The system notices sent to every user, oldest first; a notice's sequence is its place from 1. */
        public List<Notice> notices = new ArrayList<>();
        /** The channels (subscribe tabs) a user can add to home's channel list. */
        public List<Channel> channels = new ArrayList<>();
        /** The zone page's channel classes (getTagClassifyByAdmin), each with its recommended channels (tags). */
        public List<TagClassify> tagClassifies = new ArrayList<>();
        /** Every account's wallet: its balance and the page that shows it. */
        public Wallet wallet = new Wallet();
        /** The welcome gift pack; null: none. */
        public GiftPack gift;
        /** The offline web packages the offline cache fetches (Backend.serveOffline). */
        public List<OfflinePackage> offlinePackages = new ArrayList<>();
        /** The app's remote configs by app key (what getConf answers), each a JSON object. */
        public Map<String, com.google.gson.JsonObject> configs = new LinkedHashMap<>();
        /** The dub home page's material tabs, each with its materials in list order. */
        public List<DubTab> dubTabs = new ArrayList<>();
        /** What users had done before the backend started (posts they published, comments, likes): a new backend's state. */
        public State before = new State();
        /** The loop banners over home's recommend feed, in order (GetBannerV3). */
        public List<Banner> banners = new ArrayList<>();
        /** The banners among the recommend feed's items (its bannerList), on its first page, in order. */
        public List<Banner> feedBanners = new ArrayList<>();
        /** The Me tab's page (getMyTabInfoConfig, GetMyTabSignInInfo); null: none (the app shows its default entries). */
        public MyTab myTab;
    }

    /** The Me tab's page: the welfare centre's sign-in tip and page, and the page's modules in order. */
    public static final class MyTab {
        public String signTip = "";
        public String signUrl = "";
        public List<MyTabModule> modules = new ArrayList<>();
    }

    /** A module of the Me tab: its name and form (0 the welfare centre, 1 a block of entrances, 2 a list of entrances). */
    public static final class MyTabModule {
        public String name = "";
        public int form;
        public List<MyTabEntrance> entrances = new ArrayList<>();
    }

    /** An entrance of a Me-tab module: its name, second title, icon and the page it opens. */
    public static final class MyTabEntrance {
        public int id;
        public String name = "";
        public String secondTitle = "";
        public String iconUrl = "";
        public String jumpUrl = "";
    }

    public static final class Banner {
        public long id;
        public String name = "";
        public String imgUrl = "";
        public String jumpUrl = "";
        /** A feed banner's tag and subtitle. */
        public String tag = "";
        public String subTitle = "";
    }

    /** A tab of the dub materials. */
    public static final class DubTab {
        public int id;
        public String name = "";
        public List<DubMaterial> materials = new ArrayList<>();
    }

    /** A dub material: its type (2 a DAXI zip, 3 a picture list), title, cover (a path the backend serves) and dub count. */
    public static final class DubMaterial {
        public long id;
        public int type;
        public String title = "";
        public String cover = "";
        public String dubs = "";
        /** A picture-list material's pictures (paths the backend serves), in dub order. */
        public List<String> pictures = new ArrayList<>();
    }

    /** An offline web package of an app: its version and its files (content by path at https://resources.example). */
    public static final class OfflinePackage {
        public String app;
        public int version;
        public Map<String, String> files = new LinkedHashMap<>();
    }

    /** A gift pack: its id, name and gifts, and the accounts (login keys: QQ open ids) it is for. */
    public static final class GiftPack {
        public int id;
        public String name = "";
        public List<Gift> gifts = new ArrayList<>();
        public List<String> accounts = new ArrayList<>();
    }

    /** One gift of a pack: what it is (desc), its line under it (title), how many and of which kind. */
    public static final class Gift {
        public int id;
        public String title = "";
        public String desc = "";
        public int awardType;
        public int awardNum;
    }

    /** A wallet: the coins an account holds (nothing here adds to them) and the address of its page. */
    public static final class Wallet {
        public int balance;
        public String page = "";
        /** The coin packs on sale (GetCouponList): how many coins, for what price in cents. */
        public List<Pack> packs = new ArrayList<>();
    }

    public static final class Pack {
        public int count;
        public int price;
    }

    /** A system notice: its id, words, picture, button (text and the page it opens) and time (seconds). */
    public static final class Notice {
        public String msgId = "";
        public String title = "";
        public String content = "";
        public String pic = "";
        public String buttonText = "";
        public String buttonUrl = "";
        public long time;
    }

    /** A danmaku on a page (picId) of a comic's section; danmuId and time are set when a user writes one. */
    public static final class Danmu {
        public String danmuId = "";
        public String comicId;
        public String sectionId;
        public String picId;
        public long uid;
        public String content = "";
        public String frontColor = "";
        public long time;
        /** For a danmaku on a video (comicId the video, picId ""): the play time it shows at, in seconds. */
        public long offsetTs;
    }

    /**
     * A post: those of the data file (id, author; dataType 3 is a video post, dubType above 0 a dubbed video) and
     * those the app publishes (postId, uid, tags, time).
     */
    public static final class Post {
        public String id;
        public String postId = "";
        public long uid;
        public String title = "";
        public String content = "";
        public long author;
        public int dataType = 3;
        public int dubType;
        public Video video;
        /** An audio post's audio (data type 4): its file (a path the backend names) and length in seconds. */
        public Audio audio;
        public List<String> tags = new ArrayList<>();
        /** The addresses of the post's pictures (uploaded images; in the data file, paths the backend serves), in order. */
        public List<String> photos = new ArrayList<>();
        /** The ids of the works the post names as related. */
        public List<String> originals = new ArrayList<>();
        /** 1: a picture post whose pictures open in the gallery (the feed's immersiveFeedsFlag), else its detail page. */
        public int immersive;
        public long time;
    }

    /** A picture a user uploaded: its id, address and content (Base64). */
    public static final class Image {
        public String id;
        public long uid;
        public String url;
        public String data;

        public byte[] bytes() {
            return java.util.Base64.getDecoder().decode(data);
        }
    }

    /** An audio post's audio: its file and length in seconds. */
    public static final class Audio {
        public String file = "";
        public long duration;
    }

    /** A post's video: player 2 plays fileId (a video id), the other players the url's file. */
    public static final class Video {
        public String fileId = "";
        public String file = "";
        public int player = 1;
        public int width;
        public int height;
        public long duration;
    }

    public static final class Comic {
        public String id;
        public String name;
        public String author = "";
        public String desc = "";
        public int status;
        public List<String> tags = new ArrayList<>();
        public String coverColor = "#808080";
        public List<Section> sections = new ArrayList<>();
    }

    public static final class Section {
        public String id;
        public String name;
        public String title = "";
        public int pages = 1;
        public boolean paid;
        /** What a paid section costs, in the app's coins. */
        public int price;
        public String color = "#a0a0a0";
        public int width = 720;
        public int height = 1000;
    }

    public static final class User {
        public long uid;
        public String nick = "";
        public String face = "";
        public String token = "";
        public int loginType;
        public String loginKey = "";
    }

    public static final class Entrance {
        public String id;
        public String name;
        public String jumpUrl = "";
    }

    public static final class Channel {
        public long id;
        public String name = "";
        public String desc = "";
        /** 1: on a new user's list by default. */
        public int type;
    }

    public static final class TagClassify {
        public long id;
        public String name = "";
        public List<Tag> tags = new ArrayList<>();
    }

    /** A channel (tag): its name, cover, the page that shows it, its subscribers and topics. */
    public static final class Tag {
        public String name = "";
        public String cover = "";
        public String url = "";
        public long subscribers;
        public long topics;
    }

    public static final class Tab {
        public int type;
        public List<Module> modules = new ArrayList<>();
    }

    public static final class Module {
        public int id;
        public String name;
        public List<String> comics = new ArrayList<>();
    }

    /** What the app has sent, kept across requests (and runs, with a data directory). */
    public static final class State {
        public long nextUid = 20000;
        public Map<Long, User> users = new LinkedHashMap<>();
        public Map<String, Progress> progress = new LinkedHashMap<>();
        public Map<Long, Map<String, Long>> collects = new LinkedHashMap<>();
        public Map<Long, Set<Long>> follows = new LinkedHashMap<>();
        public Map<Long, Set<String>> likes = new LinkedHashMap<>();
        public List<Comment> comments = new ArrayList<>();
        /** The danmaku users have written, oldest first. */
        public List<Danmu> danmaku = new ArrayList<>();
        public List<Post> posts = new ArrayList<>();
        public List<Image> images = new ArrayList<>();
        /** The chat messages users sent each other (the IM service), oldest first. */
        public List<ImMessage> im = new ArrayList<>();
        /** Per user, the sequence of the newest system notice the user's notice page has shown. */
        public Map<Long, Long> noticesSeen = new LinkedHashMap<>();
        /** The app's report lines (ReportDataReq), by tag, in the order received. */
        public Map<String, List<String>> reports = new LinkedHashMap<>();
        /** The feedback users sent with their logs, oldest first. */
        public List<Feedback> feedback = new ArrayList<>();
        /** The app release the upgrade check offers; null: none. */
        public Release release;
        /** Per user, the ids of the gift packs the user received. */
        public Map<Long, Set<Integer>> gifts = new LinkedHashMap<>();
    }

    public static final class Progress {
        public String comicId = "";
        public String sectionId = "";
        public String picId = "";
        public int offsetY;
        public long readTs;
    }

    /** An app release: version (four numbers), platform (2: Android), where to get it and what the prompt says. */
    public static final class Release {
        public int[] version = new int[4];
        public int platform = 2;
        public String link = "";
        public String md5 = "";
        public String title = "";
        public String content = "";
        public boolean force;
    }

    /** One feedback: its sequence, who sent it (app id, user), the user's words and the log text sent with them. */
    public static final class Feedback {
        public String seq = "";
        public String appId = "";
        public String uid = "";
        public String content = "";
        public String log = "";
    }

    /** A chat message from one user to another; seq counts all messages from 1. */
    public static final class ImMessage {
        public long seq;
        public long from;
        public long to;
        public String text = "";
        public long time;
    }

    public static final class Comment {
        public String commentId;
        public String postId;
        public long uid;
        public String content;
        public long time;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public final Data data;
    private final State state;
    private final Path stateFile;

    private Store(Data data, State state, Path stateFile) {
        this.data = data;
        this.state = state;
        this.stateFile = stateFile;
    }

    /** Reads the data file, and state.json from dataDir when dataDir is not null and holds one. */
    public static Store load(Path dataFile, Path dataDir) throws IOException {
        Data data;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, Data.class);
        }
        State state = data.before;
        Path stateFile = null;
        if (dataDir != null) {
            Files.createDirectories(dataDir);
            stateFile = dataDir.resolve("state.json");
            if (Files.exists(stateFile)) {
                try (Reader r = Files.newBufferedReader(stateFile, StandardCharsets.UTF_8)) {
                    state = GSON.fromJson(r, State.class);
                }
            }
        }
        for (User u : data.users) {
            state.users.putIfAbsent(u.uid, u);
        }
        return new Store(data, state, stateFile);
    }

    /** The config of appKey as JSON text; null: the backend has none. */
    public String config(String appKey) {
        com.google.gson.JsonObject config = data.configs.get(appKey);
        return config == null ? null : config.toString();
    }

    public Comic comic(String id) {
        for (Comic c : data.comics) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public static Section section(Comic comic, String id) {
        for (Section s : comic.sections) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** A new user for a visitor login, or the user already signed in with the same key. */
    public synchronized User login(int loginType, String loginKey) {
        if (!loginKey.isEmpty()) {
            for (User u : state.users.values()) {
                if (u.loginType == loginType && loginKey.equals(u.loginKey)) {
                    u.token = newToken();
                    save();
                    return u;
                }
            }
        }
        User u = new User();
        u.uid = state.nextUid++;
        u.nick = "User" + u.uid;
        u.loginType = loginType;
        u.loginKey = loginKey;
        u.token = newToken();
        state.users.put(u.uid, u);
        save();
        return u;
    }

    /** All users, the data file's first. */
    public synchronized List<User> users() {
        return new ArrayList<>(state.users.values());
    }

    /** The user whose uid and token these are, else null. */
    /** The user with this uid, or null. */
    public synchronized User user(long uid) {
        return state.users.get(uid);
    }

    public synchronized User user(long uid, String token) {
        User u = state.users.get(uid);
        return u != null && !u.token.isEmpty() && u.token.equals(token) ? u : null;
    }

    public synchronized Progress progress(long uid, String comicId) {
        return state.progress.get(uid + "/" + comicId);
    }

    /** The comics uid has read, the last read first. */
    public synchronized List<Progress> progressOf(long uid) {
        List<Progress> list = new ArrayList<>();
        for (Map.Entry<String, Progress> e : state.progress.entrySet()) {
            if (e.getKey().startsWith(uid + "/")) {
                list.add(e.getValue());
            }
        }
        list.sort((a, b) -> Long.compare(b.readTs, a.readTs));
        return list;
    }

    public synchronized void saveProgress(long uid, Progress p) {
        state.progress.put(uid + "/" + p.comicId, p);
        save();
    }

    /** Collects (opt 1) or drops (else) comicId; returns the collect time, 0 when dropped. */
    public synchronized long collect(long uid, String comicId, boolean add, long ts) {
        Map<String, Long> m = state.collects.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        if (add) {
            m.put(comicId, ts);
        } else {
            m.remove(comicId);
        }
        save();
        return add ? ts : 0;
    }

    /** The comics uid collected, with their collect times, in collect order. */
    public synchronized Map<String, Long> collects(long uid) {
        return new LinkedHashMap<>(state.collects.getOrDefault(uid, new LinkedHashMap<>()));
    }

    public synchronized boolean collected(long uid, String comicId) {
        Map<String, Long> m = state.collects.get(uid);
        return m != null && m.containsKey(comicId);
    }

    public synchronized void follow(long uid, long touin, boolean add) {
        Set<Long> s = state.follows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (add) {
            s.add(touin);
        } else {
            s.remove(touin);
        }
        save();
    }

    /** Likes (add) or unlikes targetId; returns how many users like it now. */
    public synchronized long like(long uid, String targetId, boolean add) {
        Set<String> s = state.likes.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (add) {
            s.add(targetId);
        } else {
            s.remove(targetId);
        }
        save();
        return state.likes.values().stream().filter(t -> t.contains(targetId)).count();
    }

    public synchronized Comment comment(long uid, String postId, String content, long time) {
        Comment c = new Comment();
        c.commentId = UUID.randomUUID().toString();
        c.postId = postId;
        c.uid = uid;
        c.content = content;
        c.time = time;
        state.comments.add(c);
        save();
        return c;
    }

    public synchronized Post post(long uid, int dataType, String title, String content, List<String> tags, long time) {
        return post(uid, dataType, title, content, tags, null, time);
    }

    public synchronized Post post(long uid, int dataType, String title, String content, List<String> tags,
            List<String> photos, long time) {
        Post p = new Post();
        if (photos != null) {
            p.photos.addAll(photos);
        }
        p.postId = UUID.randomUUID().toString();
        p.uid = uid;
        p.dataType = dataType;
        p.title = title;
        p.content = content;
        if (tags != null) {
            p.tags.addAll(tags);
        }
        p.time = time;
        state.posts.add(p);
        save();
        return p;
    }

    public synchronized Danmu danmu(long uid, String comicId, String sectionId, String picId, String content,
            String frontColor, long time) {
        Danmu d = new Danmu();
        d.danmuId = UUID.randomUUID().toString();
        d.comicId = comicId;
        d.sectionId = sectionId;
        d.picId = picId;
        d.uid = uid;
        d.content = content;
        d.frontColor = frontColor;
        d.time = time;
        state.danmaku.add(d);
        save();
        return d;
    }

    /** The danmaku of a page: those of the data file, then those users wrote, oldest first. */
    public synchronized List<Danmu> danmaku(String comicId, String sectionId, String picId) {
        List<Danmu> page = new ArrayList<>();
        for (List<Danmu> list : List.of(data.danmaku, state.danmaku)) {
            for (Danmu d : list) {
                if (d.comicId.equals(comicId) && d.sectionId.equals(sectionId) && d.picId.equals(picId)) {
                    page.add(d);
                }
            }
        }
        return page;
    }

    /** Keeps a danmaku written on a video's section at offsetTs seconds of play. */
    public synchronized Danmu videoDanmu(long uid, String videoId, String sectionId, long offsetTs, String content,
            String frontColor, long time) {
        Danmu d = danmu(uid, videoId, sectionId, "", content, frontColor, time);
        d.offsetTs = offsetTs;
        save();
        return d;
    }

    /** The danmaku of a video's section shown from fromTs (inclusive) to toTs (exclusive) seconds, by play time. */
    public synchronized List<Danmu> videoDanmaku(String videoId, String sectionId, long fromTs, long toTs) {
        List<Danmu> found = new ArrayList<>();
        for (Danmu d : danmaku(videoId, sectionId, "")) {
            if (d.offsetTs >= fromTs && d.offsetTs < toTs) {
                found.add(d);
            }
        }
        found.sort((a, b) -> Long.compare(a.offsetTs, b.offsetTs));
        return found;
    }

    /** The danmaku users have written, oldest first. */
    public synchronized List<Danmu> danmaku() {
        return new ArrayList<>(state.danmaku);
    }

    /** The comments users have written, oldest first. */
    public synchronized List<Comment> comments() {
        return new ArrayList<>(state.comments);
    }

    /** The users who like targetId, in the order they were first seen. */
    public synchronized List<Long> likers(String targetId) {
        List<Long> uids = new ArrayList<>();
        for (Map.Entry<Long, Set<String>> e : state.likes.entrySet()) {
            if (e.getValue().contains(targetId)) {
                uids.add(e.getKey());
            }
        }
        return uids;
    }

    /** The users who collected id (a comic or a post), each with the time of the collect. */
    public synchronized Map<Long, Long> collectors(String id) {
        Map<Long, Long> uids = new LinkedHashMap<>();
        for (Map.Entry<Long, Map<String, Long>> e : state.collects.entrySet()) {
            Long ts = e.getValue().get(id);
            if (ts != null) {
                uids.put(e.getKey(), ts);
            }
        }
        return uids;
    }

    /** The users who follow uid, in the order they were first seen. */
    public synchronized List<Long> followers(long uid) {
        List<Long> uids = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : state.follows.entrySet()) {
            if (e.getValue().contains(uid)) {
                uids.add(e.getKey());
            }
        }
        return uids;
    }

    /** Whether uid follows touin. */
    public synchronized boolean follows(long uid, long touin) {
        Set<Long> s = state.follows.get(uid);
        return s != null && s.contains(touin);
    }

    /** Keeps a picture uid uploaded, under a new id; url gives its address from the id. */
    public synchronized Image upload(long uid, byte[] bytes, java.util.function.Function<String, String> url) {
        Image image = new Image();
        image.id = UUID.randomUUID().toString();
        image.uid = uid;
        image.url = url.apply(image.id);
        image.data = java.util.Base64.getEncoder().encodeToString(bytes);
        state.images.add(image);
        save();
        return image;
    }

    /** The uploaded picture of id; null: none. */
    public synchronized Image image(String id) {
        for (Image image : state.images) {
            if (image.id.equals(id)) {
                return image;
            }
        }
        return null;
    }

    /** The pictures users have uploaded, oldest first. */
    public synchronized List<Image> uploads() {
        return new ArrayList<>(state.images);
    }

    /** The posts users have published, oldest first. */
    public synchronized List<Post> posts() {
        return new ArrayList<>(state.posts);
    }

    /** Keeps the report lines of one batch the app sent, under their tags. */
    public synchronized void report(Map<String, ? extends List<String>> lines) {
        for (Map.Entry<String, ? extends List<String>> e : lines.entrySet()) {
            state.reports.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
        }
        save();
    }

    /** Keeps one feedback the app uploaded. */
    public synchronized Feedback feedback(String seq, String appId, String uid, String content, String log) {
        Feedback f = new Feedback();
        f.seq = seq;
        f.appId = appId;
        f.uid = uid;
        f.content = content;
        f.log = log;
        state.feedback.add(f);
        save();
        return f;
    }

    /** Publishes the release the upgrade check offers (null: withdraws it). */
    public synchronized void release(Release release) {
        state.release = release;
        save();
    }

    /** The release the upgrade check offers; null: none. */
    public synchronized Release release() {
        return state.release;
    }

    /** The feedback received, oldest first. */
    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(state.feedback);
    }

    /** The report lines received under tag, oldest first. */
    public synchronized List<String> reports(String tag) {
        List<String> lines = state.reports.get(tag);
        return lines == null ? new ArrayList<>() : new ArrayList<>(lines);
    }

    /** Keeps a chat message from one user to another. */
    public synchronized ImMessage imSend(long from, long to, String text, long time) {
        ImMessage m = new ImMessage();
        m.seq = state.im.size() + 1;
        m.from = from;
        m.to = to;
        m.text = text;
        m.time = time;
        state.im.add(m);
        save();
        return m;
    }

    /** The chat messages to and from uid after seq, oldest first. */
    public synchronized List<ImMessage> imMessages(long uid, long after) {
        List<ImMessage> out = new ArrayList<>();
        for (ImMessage m : state.im) {
            if (m.seq > after && (m.from == uid || m.to == uid)) {
                out.add(m);
            }
        }
        return out;
    }

    /** The system notices, oldest first (a notice's sequence is its index + 1). */
    /** Keeps that the user received the gift pack; false if the user had it already. */
    public synchronized boolean receiveGift(long uid, int giftId) {
        boolean added = state.gifts.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(giftId);
        save();
        return added;
    }

    /** The gift packs the user received. */
    public synchronized Set<Integer> giftsOf(long uid) {
        return new LinkedHashSet<>(state.gifts.getOrDefault(uid, new LinkedHashSet<>()));
    }

    public synchronized List<Notice> notices() {
        return new ArrayList<>(data.notices);
    }

    /** Adds a system notice for every user; returns its sequence. */
    public synchronized long notice(Notice n) {
        data.notices.add(n);
        return data.notices.size();
    }

    /** Records that uid's notice page showed up to seq; returns the sequence seen before. */
    public synchronized long noticesSeen(long uid, long seq) {
        Long before = state.noticesSeen.put(uid, seq);
        save();
        return before == null ? 0 : before;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void save() {
        if (stateFile == null) {
            return;
        }
        try {
            Path tmp = stateFile.resolveSibling("state.json.tmp");
            try (Writer w = Files.newBufferedWriter(tmp, StandardCharsets.UTF_8)) {
                GSON.toJson(state, w);
            }
            Files.move(tmp, stateFile, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("backend: cannot write " + stateFile + ": " + e);
        }
    }
}
