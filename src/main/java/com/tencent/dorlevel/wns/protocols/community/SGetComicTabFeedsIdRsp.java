/*
 * Carries the response for a comic-tab feed request as a JCE struct with eight tagged fields,
 * numbered 0 through 7. writeTo emits each field under its fixed tag, and readFrom decodes the
 * same tags back, treating every field as optional. The static cache_ fields are shared templates
 * that readFrom hands to the stream in place of the real fields. The static initializer fills
 * these templates once, before any instance can decode. Encoding and decoding keep no other state
 * between calls.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_boodo_feed.SAllFeedDetail;

import java.util.ArrayList;

public final class SGetComicTabFeedsIdRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * All instances share these static templates and no instance field points at them. readFrom
     * passes them in only as type samples and then assigns whatever the stream returns to the
     * matching instance field.
     */
    static ArrayList<RecommendFeedsAlgorithm> cache_algorithmList = new ArrayList<>();
    static SAllFeedDetail cache_comicList;
    static ArrayList<SFeedIndexInfo> cache_indexList;
    static ArrayList<SAlgoInfo> cache_algoInfoList;
    static SGuessWhatYouChasingList cache_chasingItemList;
    /**
     * A fresh instance starts with 0, 0 and false in the three primitive fields. readFrom passes
     * each one's current value as the fallback, so those values stay when a tag is absent.
     */
    public int isEnd = 0;
    public ArrayList<RecommendFeedsAlgorithm> algorithmList = null;
    public SAllFeedDetail comicList = null;
    public ArrayList<SFeedIndexInfo> indexList = null;
    public ArrayList<SAlgoInfo> algoInfoList = null;
    public int algorithmSource = 0;
    public boolean isNewUser = false;
    public SGuessWhatYouChasingList chasingItemList = null;

    public SGetComicTabFeedsIdRsp() {
    }

    public SGetComicTabFeedsIdRsp(int isEnd) {
        this.isEnd = isEnd;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, int algorithmSource) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
        this.algorithmSource = algorithmSource;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, int algorithmSource, boolean isNewUser) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
        this.algorithmSource = algorithmSource;
        this.isNewUser = isNewUser;
    }

    public SGetComicTabFeedsIdRsp(int isEnd, ArrayList<RecommendFeedsAlgorithm> algorithmList, SAllFeedDetail comicList, ArrayList<SFeedIndexInfo> indexList, ArrayList<SAlgoInfo> algoInfoList, int algorithmSource, boolean isNewUser, SGuessWhatYouChasingList chasingItemList) {
        this.isEnd = isEnd;
        this.algorithmList = algorithmList;
        this.comicList = comicList;
        this.indexList = indexList;
        this.algoInfoList = algoInfoList;
        this.algorithmSource = algorithmSource;
        this.isNewUser = isNewUser;
        this.chasingItemList = chasingItemList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tag numbers here must match readFrom and whatever peer decodes this message. Renumbering
        // one side breaks decoding on the other.
        out.write(this.isEnd, 0);
        // The five reference fields are written only when non-null, so an unset list or struct
        // sends no tag at all. The primitives at tags 0, 5 and 6 are always written, even as 0 or
        // false.
        if (this.algorithmList != null) {
            out.write(this.algorithmList, 1);
        }
        if (this.comicList != null) {
            out.write(this.comicList, 2);
        }
        if (this.indexList != null) {
            out.write(this.indexList, 3);
        }
        if (this.algoInfoList != null) {
            out.write(this.algoInfoList, 4);
        }
        out.write(this.algorithmSource, 5);
        out.write(this.isNewUser, 6);
        if (this.chasingItemList != null) {
            out.write(this.chasingItemList, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every read in this method passes false as the required flag, so a message lacking any of
        // the eight tags still decodes.
        this.isEnd = in.read(this.isEnd, 0, false);
        // The cast to a raw ArrayList is unchecked. The element type is taken from the sample in
        // cache_algorithmList, so tag 1 must hold RecommendFeedsAlgorithm structs.
        this.algorithmList = (ArrayList) in.read((Object) cache_algorithmList, 1, false);
        // cache_comicList acts only as the SAllFeedDetail template. The decoded struct is stored
        // in comicList, not in the template.
        this.comicList = (SAllFeedDetail) in.read(cache_comicList, 2, false);
        this.indexList = (ArrayList) in.read((Object) cache_indexList, 3, false);
        this.algoInfoList = (ArrayList) in.read((Object) cache_algoInfoList, 4, false);
        this.algorithmSource = in.read(this.algorithmSource, 5, false);
        this.isNewUser = in.read(this.isNewUser, 6, false);
        // chasingItemList is the last tag, 7. It follows the same optional pattern as tag 2, using
        // the SGuessWhatYouChasingList template.
        this.chasingItemList = (SGuessWhatYouChasingList) in.read(cache_chasingItemList, 7, false);
    }

    // Sample values that tell the reader which types to decode.
    static {
        // cache_algorithmList already exists from its field initializer, so this line only adds
        // its sample. The other four templates are created here. Static initializers run in
        // textual order, so this block runs after the field declarations above.
        cache_algorithmList.add(new RecommendFeedsAlgorithm());
        cache_comicList = new SAllFeedDetail();
        cache_indexList = new ArrayList<>();
        cache_indexList.add(new SFeedIndexInfo());
        cache_algoInfoList = new ArrayList<>();
        cache_algoInfoList.add(new SAlgoInfo());
        cache_chasingItemList = new SGuessWhatYouChasingList();
    }
}
