package com.tencent.dorlevel.view.data;

import com.tencent.dorlevel.wns.protocols.community.ComicSourceInfo;

import java.util.ArrayList;

/**
 * A comic / video / novel search result (item type 5, MangaItemBuilder).
 */
public class MangaData extends BaseData {

    /** A discount shown on the result, e.g. "限免" or "5折". */
    public static class Discount implements java.io.Serializable {
        private String text = "";

        public Discount(String text) {
            this.text = text;
        }

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }

    /** Comic type codes (SSearchComicVideoInfo.type). */
    public static final int TYPE_VIDEO = 100;

    private String coverUrl = "";
    private String name = "";
    private String author = "";
    private int type;
    private final ArrayList<String> tags = new ArrayList<>();
    private String mangaId = "";
    private String chapterId = "";
    private String pictureId = "";
    private String url = "";
    private int reportFeedType;
    private int bgImgStyle;
    private ComicSourceInfo comicSource;
    private String quickJumpUrl = "";
    private String updateStatus = "";
    private String searchWord = "";
    private long playNumber;
    private Discount discount;
    private boolean isNewManga;
    private int uiStatus;
    private String reportObjType = "";
    private String reportRetId = "";

    public MangaData() {
        super(5);
    }

    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl == null ? "" : coverUrl; }

    public String getCover() { return coverUrl; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name == null ? "" : name; }

    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author == null ? "" : author; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public boolean isVideo() { return type == TYPE_VIDEO; }

    public ArrayList<String> getTags() { return tags; }

    public String getMangaId() { return mangaId; }
    public void setMangaId(String mangaId) { this.mangaId = mangaId == null ? "" : mangaId; }

    public String getChapterId() { return chapterId; }
    public void setChapterId(String chapterId) { this.chapterId = chapterId == null ? "" : chapterId; }

    public String getPictureId() { return pictureId; }
    public void setPictureId(String pictureId) { this.pictureId = pictureId == null ? "" : pictureId; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url == null ? "" : url; }

    public int getReportFeedType() { return reportFeedType; }
    public void setReportFeedType(int reportFeedType) { this.reportFeedType = reportFeedType; }

    public int getBgImgStyle() { return bgImgStyle; }
    public void setBgImgStyle(int bgImgStyle) { this.bgImgStyle = bgImgStyle; }

    public ComicSourceInfo getComicSource() { return comicSource; }
    public void setComicSource(ComicSourceInfo comicSource) { this.comicSource = comicSource; }

    public ComicSourceInfo getSourceInfo() { return comicSource; }

    public String getQuickJumpUrl() { return quickJumpUrl; }
    public void setQuickJumpUrl(String quickJumpUrl) { this.quickJumpUrl = quickJumpUrl == null ? "" : quickJumpUrl; }

    public String getUpdateStatus() { return updateStatus; }
    public void setUpdateStatus(String updateStatus) { this.updateStatus = updateStatus == null ? "" : updateStatus; }

    public String getSearchWord() { return searchWord; }
    public void setSearchWord(String searchWord) { this.searchWord = searchWord == null ? "" : searchWord; }

    public String getKeyword() { return searchWord; }

    public long getPlayNumber() { return playNumber; }
    public void setPlayNumber(long playNumber) { this.playNumber = playNumber; }

    public Discount getDiscount() { return discount; }
    public void setDiscount(Discount discount) { this.discount = discount; }

    public boolean isNewManga() { return isNewManga; }
    public void setNewManga(boolean newManga) { isNewManga = newManga; }

    public boolean isNew() { return isNewManga; }

    public int getUiStatus() { return uiStatus; }
    public void setUiStatus(int uiStatus) { this.uiStatus = uiStatus; }

    public String getReportObjType() { return reportObjType; }
    public void setReportObjType(String reportObjType) { this.reportObjType = reportObjType; }

    public String getReportRetId() { return reportRetId; }
    public void setReportRetId(String reportRetId) { this.reportRetId = reportRetId; }

    @Override
    public String getReportToUin() { return comicSource == null || comicSource.outer_id == 0 ? "" : String.valueOf(comicSource.outer_id); }

    // The search result rows' names (SearchMangaViewHolder and its behaviours).
    private String sectionName = "";
    private int index;
    private boolean marked;
    private boolean pureReader;
    private boolean hasAudio;
    private String reportExtra = "";

    public Discount getDiscountInfo() { return discount; }

    /** The work comes from an outer source (a source row is shown). */
    public boolean getHasSource() { return comicSource != null && comicSource.comic_source != 0; }

    public String getComicId() { return mangaId; }
    public String getSectionId() { return chapterId; }

    public String getSectionName() { return sectionName; }
    public void setSectionName(String sectionName) { this.sectionName = sectionName == null ? "" : sectionName; }

    /** The section to open (its index in the work). */
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }

    public boolean isMarked() { return marked; }
    public void setMarked(boolean marked) { this.marked = marked; }

    /** The work opens as a hybrid (web) page at its jump url. */
    public boolean isHybrid() { return !url.isEmpty(); }

    public boolean isPureReader() { return pureReader; }
    public void setPureReader(boolean pureReader) { this.pureReader = pureReader; }

    public boolean getHasAudio() { return hasAudio; }
    public void setHasAudio(boolean hasAudio) { this.hasAudio = hasAudio; }

    public String getReportExtra() { return reportExtra; }
    public void setReportExtra(String reportExtra) { this.reportExtra = reportExtra == null ? "" : reportExtra; }
}
