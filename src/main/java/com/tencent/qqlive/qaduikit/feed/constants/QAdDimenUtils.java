/*
 * Maps dimension key strings to Android dimension resource ids so that sizes can be looked up by a
 * name built at runtime. Each key joins a prefix (WF, W1, W2 or H1 to H5) to one of four size
 * suffixes, _R, _L, _H and _M, giving 32 entries. The static block fills them once, when the class
 * loads. The class is package-private, and QAdFeedUIHelper.getDimenWithUiStype reads the map to
 * turn a prefix and a size type into pixels.
 */
package com.tencent.qqlive.qaduikit.feed.constants;

import com.tencent.qqlive.qaduikit.R;

import java.util.HashMap;

class QAdDimenUtils {

    /**
     * Values are resource ids, not pixel sizes; the pixel value comes from getDimensionPixelOffset
     * at lookup time. None of the keys put in below is empty.
     */
    public static HashMap<String, Integer> sQAdDimenMap = new HashMap();
    static {
        sQAdDimenMap.put("WF_R", R.dimen.WF_R);
        sQAdDimenMap.put("WF_L", R.dimen.WF_L);
        sQAdDimenMap.put("WF_H", R.dimen.WF_H);
        sQAdDimenMap.put("WF_M", R.dimen.WF_M);
        sQAdDimenMap.put("W1_R", R.dimen.W1_R);
        sQAdDimenMap.put("W1_L", R.dimen.W1_L);
        sQAdDimenMap.put("W1_H", R.dimen.W1_H);
        sQAdDimenMap.put("W1_M", R.dimen.W1_M);
        sQAdDimenMap.put("H1_R", R.dimen.H1_R);
        sQAdDimenMap.put("H1_L", R.dimen.H1_L);
        sQAdDimenMap.put("H1_H", R.dimen.H1_H);
        sQAdDimenMap.put("H1_M", R.dimen.H1_M);
        sQAdDimenMap.put("H2_R", R.dimen.H2_R);
        sQAdDimenMap.put("H2_L", R.dimen.H2_L);
        sQAdDimenMap.put("H2_H", R.dimen.H2_H);
        sQAdDimenMap.put("H2_M", R.dimen.H2_M);
        sQAdDimenMap.put("H3_R", R.dimen.H3_R);
        sQAdDimenMap.put("H3_L", R.dimen.H3_L);
        sQAdDimenMap.put("H3_H", R.dimen.H3_H);
        sQAdDimenMap.put("H3_M", R.dimen.H3_M);
        sQAdDimenMap.put("H4_R", R.dimen.H4_R);
        sQAdDimenMap.put("H4_L", R.dimen.H4_L);
        sQAdDimenMap.put("H4_H", R.dimen.H4_H);
        sQAdDimenMap.put("H4_M", R.dimen.H4_M);
        sQAdDimenMap.put("H5_R", R.dimen.H5_R);
        sQAdDimenMap.put("H5_L", R.dimen.H5_L);
        sQAdDimenMap.put("H5_H", R.dimen.H5_H);
        sQAdDimenMap.put("H5_M", R.dimen.H5_M);

        // The W2 entries feed the w2 term of the left-image poster width formula.
        sQAdDimenMap.put("W2_R", R.dimen.W2_R);
        sQAdDimenMap.put("W2_L", R.dimen.W2_L);
        sQAdDimenMap.put("W2_H", R.dimen.W2_H);
        sQAdDimenMap.put("W2_M", R.dimen.W2_M);
    }
}
