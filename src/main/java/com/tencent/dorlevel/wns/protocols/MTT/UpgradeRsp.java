/*
 * Holds one upgrade response as a JCE struct and converts it to and from the tagged wire format.
 * Each field is bound to a fixed numeric tag from 0 to 23, and both writeTo and readFrom walk
 * those tags in the same ascending order. The telescoping constructors fill a leading run of
 * fields in that same tag order and leave the rest at their initial values. Instances are mutable
 * public-field carriers, so a caller fills or adjusts fields and then calls writeTo, or calls
 * readFrom on a fresh instance to populate it from a stream.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Subclassing JceStruct lets the JCE stream classes drive encoding through the writeTo and
 * readFrom overrides below; the tag used for each field is defined only inside those two methods.
 */
public final class UpgradeRsp extends JceStruct {
    /**
     * JceStruct is Serializable, so this pins the Java serialization stream id to a constant
     * instead of a computed one.
     */
    private static final long serialVersionUID = 0;
    /**
     * These cache_ statics mirror the int fields of the same suffix and are only assigned in the
     * static block at the end of the class, where all four are set to zero.
     */
    static int cache_eUpgradeType;
    static int cache_eNoticeType;
    /**
     * Int fields default to 0 and are written by writeTo whatever their value, so a zero here
     * still goes on the wire under its tag.
     */
    public int eUpgradeType = 0;
    public int eNoticeType = 0;
    /**
     * String fields start as "" rather than null, and writeTo only skips null strings, so an
     * untouched instance still emits every string tag with an empty value.
     */
    public String sURL = "";
    public String sText = "";
    public String sNoticeTitle = "";
    /**
     * The size appears twice: as text here (tag 5) and as an int in iFileSize (tag 20). Nothing in
     * this class keeps the two in step, so a caller who sets one must set the other if both
     * matter.
     */
    public String sFileSize = "";
    public String sReleaseTime = "";
    public String sVersionTitle = "";
    public String sFileMd5 = "";
    public String sCoreVersion = "";
    public String sDiffURL = "";
    /**
     * Like the full file size, the diff size exists both as text (tag 11) and as the int iDiffSize
     * (tag 22), and each is encoded on its own.
     */
    public String sDiffSize = "";
    public String sDiffMd5 = "";
    public String sDestQARMd5 = "";
    /**
     * Declared between sDestQARMd5 and eDiffAlgorithmType, so field order in the source still
     * follows tag order (13, then 14).
     */
    static int cache_eDiffAlgorithmType;
    public int eDiffAlgorithmType = 0;
    static int cache_eWIFIAutoUpgradeType;
    public int eWIFIAutoUpgradeType = 0;
    /**
     * Plain int count sent under tag 16; the class applies no range check, so negative values are
     * encoded as given.
     */
    public int iWIFINoticeInstallMaxCount = 0;
    public String sWIFIAutoUpgradeTitle = "";
    public String sWIFIAutoUpgradeText = "";
    public String sImageUrl = "";
    public int iFileSize = 0;
    public String sBackUpURL = "";
    public int iDiffSize = 0;
    public String sBackUpDiffURL = "";

    /**
     * Leaves every field at its initializer; this is the form to use before readFrom fills the
     * instance from a stream.
     */
    public UpgradeRsp() {

    }

    /**
     * Each further constructor adds exactly one parameter, the field with the next tag, and
     * repeats all earlier assignments; fields past the last parameter keep their defaults.
     */
    public UpgradeRsp(int upgradeType) {
        eUpgradeType = upgradeType;
    }

    public UpgradeRsp(int upgradeType, int noticeType) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
    }

    /**
     * For example, new UpgradeRsp(1, 2, "u") sets tags 0 to 2 and leaves sText and the other
     * strings as "", so writeTo still writes all 24 tags.
     */
    public UpgradeRsp(int upgradeType, int noticeType, String url) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
    }

    /**
     * fileSize is the string form stored in sFileSize; the int form iFileSize is only set by the
     * constructors that take fileSizeInt.
     */
    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
    }

    /**
     * Passing null for any string argument stores null, which makes writeTo leave that tag out
     * entirely instead of writing an empty string.
     */
    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
    }

    /**
     * From here on, int and string parameters are mixed in tag order, so two int arguments next to
     * each other (diffAlgorithmType, wifiAutoUpgradeType) can be swapped by mistake without a
     * compile error.
     */
    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType,
            int wifiMaxNoticeCount) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
        iWIFINoticeInstallMaxCount = wifiMaxNoticeCount;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType,
            int wifiMaxNoticeCount, String autoUpgradeTitle) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
        iWIFINoticeInstallMaxCount = wifiMaxNoticeCount;
        sWIFIAutoUpgradeTitle = autoUpgradeTitle;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType,
            int wifiMaxNoticeCount, String autoUpgradeTitle, String autoUpgradeText) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
        iWIFINoticeInstallMaxCount = wifiMaxNoticeCount;
        sWIFIAutoUpgradeTitle = autoUpgradeTitle;
        sWIFIAutoUpgradeText = autoUpgradeText;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType,
            int wifiMaxNoticeCount, String autoUpgradeTitle, String autoUpgradeText, String imageUrl) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
        iWIFINoticeInstallMaxCount = wifiMaxNoticeCount;
        sWIFIAutoUpgradeTitle = autoUpgradeTitle;
        sWIFIAutoUpgradeText = autoUpgradeText;
        sImageUrl = imageUrl;
    }

    /**
     * fileSizeInt lands in iFileSize (tag 20), separate from the fileSize string passed earlier
     * for tag 5.
     */
    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType,
            int wifiMaxNoticeCount, String autoUpgradeTitle, String autoUpgradeText, String imageUrl, int fileSizeInt) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
        iWIFINoticeInstallMaxCount = wifiMaxNoticeCount;
        sWIFIAutoUpgradeTitle = autoUpgradeTitle;
        sWIFIAutoUpgradeText = autoUpgradeText;
        sImageUrl = imageUrl;
        iFileSize = fileSizeInt;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType,
            int wifiMaxNoticeCount, String autoUpgradeTitle, String autoUpgradeText, String imageUrl, int fileSizeInt,
            String backUpUrl) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
        iWIFINoticeInstallMaxCount = wifiMaxNoticeCount;
        sWIFIAutoUpgradeTitle = autoUpgradeTitle;
        sWIFIAutoUpgradeText = autoUpgradeText;
        sImageUrl = imageUrl;
        iFileSize = fileSizeInt;
        sBackUpURL = backUpUrl;
    }

    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType,
            int wifiMaxNoticeCount, String autoUpgradeTitle, String autoUpgradeText, String imageUrl, int fileSizeInt,
            String backUpUrl, int diffFileSize) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
        iWIFINoticeInstallMaxCount = wifiMaxNoticeCount;
        sWIFIAutoUpgradeTitle = autoUpgradeTitle;
        sWIFIAutoUpgradeText = autoUpgradeText;
        sImageUrl = imageUrl;
        iFileSize = fileSizeInt;
        sBackUpURL = backUpUrl;
        iDiffSize = diffFileSize;
    }

    /**
     * The longest form sets all 24 tagged fields, so an instance built with it depends on no
     * initializer values.
     */
    public UpgradeRsp(int upgradeType, int noticeType, String url, String text, String noticeText, String fileSize,
            String releaseTime, String versionTitle, String fileMd5, String coreVersion, String diffUrl,
            String diffSize, String diffMd5, String destQarMd5, int diffAlgorithmType, int wifiAutoUpgradeType,
            int wifiMaxNoticeCount, String autoUpgradeTitle, String autoUpgradeText, String imageUrl, int fileSizeInt,
            String backUpUrl, int diffFileSize, String backUpDiffUrl) {
        eUpgradeType = upgradeType;
        eNoticeType = noticeType;
        sURL = url;
        sText = text;
        sNoticeTitle = noticeText;
        sFileSize = fileSize;
        sReleaseTime = releaseTime;
        sVersionTitle = versionTitle;
        sFileMd5 = fileMd5;
        sCoreVersion = coreVersion;
        sDiffURL = diffUrl;
        sDiffSize = diffSize;
        sDiffMd5 = diffMd5;
        sDestQARMd5 = destQarMd5;
        eDiffAlgorithmType = diffAlgorithmType;
        eWIFIAutoUpgradeType = wifiAutoUpgradeType;
        iWIFINoticeInstallMaxCount = wifiMaxNoticeCount;
        sWIFIAutoUpgradeTitle = autoUpgradeTitle;
        sWIFIAutoUpgradeText = autoUpgradeText;
        sImageUrl = imageUrl;
        iFileSize = fileSizeInt;
        sBackUpURL = backUpUrl;
        iDiffSize = diffFileSize;
        sBackUpDiffURL = backUpDiffUrl;
    }

    /**
     * Emits fields in ascending tag order from 0 to 23. Ints are always written, and strings only
     * when non-null. Changing a tag number here without the same change in readFrom, and on the
     * peer side, makes the value land in the wrong field or be lost.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 and 1 are unconditional ints, so even a default instance begins with these two
        // entries.
        out.write(eUpgradeType, 0);
        out.write(eNoticeType, 1);
        // Each null check drops the tag from the output instead of failing. The decoder then sees
        // no entry for that tag, and because readFrom reads every tag with required set to false,
        // a missing string is accepted.
        if (sURL != null) {
            out.write(sURL, 2);
        }

        if (sText != null) {
            out.write(sText, 3);
        }

        if (sNoticeTitle != null) {
            out.write(sNoticeTitle, 4);
        }

        if (sFileSize != null) {
            out.write(sFileSize, 5);
        }

        if (sReleaseTime != null) {
            out.write(sReleaseTime, 6);
        }

        if (sVersionTitle != null) {
            out.write(sVersionTitle, 7);
        }

        if (sFileMd5 != null) {
            out.write(sFileMd5, 8);
        }

        if (sCoreVersion != null) {
            out.write(sCoreVersion, 9);
        }

        if (sDiffURL != null) {
            out.write(sDiffURL, 10);
        }

        if (sDiffSize != null) {
            out.write(sDiffSize, 11);
        }

        if (sDiffMd5 != null) {
            out.write(sDiffMd5, 12);
        }

        if (sDestQARMd5 != null) {
            out.write(sDestQARMd5, 13);
        }

        // Tags 14 to 16 are ints and are written without checks, right after the last string in
        // the first block (tag 13).
        out.write(eDiffAlgorithmType, 14);
        out.write(eWIFIAutoUpgradeType, 15);
        out.write(iWIFINoticeInstallMaxCount, 16);
        if (sWIFIAutoUpgradeTitle != null) {
            out.write(sWIFIAutoUpgradeTitle, 17);
        }

        if (sWIFIAutoUpgradeText != null) {
            out.write(sWIFIAutoUpgradeText, 18);
        }

        if (sImageUrl != null) {
            out.write(sImageUrl, 19);
        }

        // iFileSize at tag 20 sits between string tags 19 and 21, so the int and string writes
        // interleave to keep the output in strictly ascending tag order.
        out.write(iFileSize, 20);
        if (sBackUpURL != null) {
            out.write(sBackUpURL, 21);
        }

        // Same interleaving as above: int tag 22 comes between string tags 21 and 23.
        out.write(iDiffSize, 22);
        if (sBackUpDiffURL != null) {
            out.write(sBackUpDiffURL, 23);
        }

    }

    /**
     * Reads tags 0 to 23 in the same ascending order that writeTo uses. Every read passes false
     * for required, so an absent tag does not abort decoding. The whole instance is overwritten,
     * including fields whose tags are missing from the input.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // For the int reads, the field's current value is passed as the value to use when the tag
        // is absent; on a fresh instance that is the initializer, 0.
        eUpgradeType = in.read(eUpgradeType, 0, false);
        eNoticeType = in.read(eNoticeType, 1, false);
        // readString takes no fallback argument, so each string field takes whatever readString
        // returns, even when the tag is absent, rather than keeping its "" initializer. If that
        // result is null, a later writeTo omits the field.
        sURL = in.readString(2, false);
        sText = in.readString(3, false);
        sNoticeTitle = in.readString(4, false);
        sFileSize = in.readString(5, false);
        sReleaseTime = in.readString(6, false);
        sVersionTitle = in.readString(7, false);
        sFileMd5 = in.readString(8, false);
        sCoreVersion = in.readString(9, false);
        sDiffURL = in.readString(10, false);
        sDiffSize = in.readString(11, false);
        sDiffMd5 = in.readString(12, false);
        sDestQARMd5 = in.readString(13, false);
        // Ints resume at tag 14 after string tag 13; the order of these calls has to match the
        // ascending tag order, as in writeTo.
        eDiffAlgorithmType = in.read(eDiffAlgorithmType, 14, false);
        eWIFIAutoUpgradeType = in.read(eWIFIAutoUpgradeType, 15, false);
        iWIFINoticeInstallMaxCount = in.read(iWIFINoticeInstallMaxCount, 16, false);
        sWIFIAutoUpgradeTitle = in.readString(17, false);
        sWIFIAutoUpgradeText = in.readString(18, false);
        sImageUrl = in.readString(19, false);
        // Int tag 20 is read between string tags 19 and 21, matching the interleaved write order.
        iFileSize = in.read(iFileSize, 20, false);
        sBackUpURL = in.readString(21, false);
        iDiffSize = in.read(iDiffSize, 22, false);
        // Tag 23 is the highest tag in the struct, so this read marks the end of what this class
        // decodes from the stream.
        sBackUpDiffURL = in.readString(23, false);
    }

    static {
        // Sets the four cache_ statics to zero once, when the class is initialized; no other shown
        // code assigns them.
        cache_eUpgradeType = 0;
        cache_eNoticeType = 0;
        cache_eDiffAlgorithmType = 0;
        cache_eWIFIAutoUpgradeType = 0;
    }
}
