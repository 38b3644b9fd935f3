// Stand-in for the partner comic content SDK (com.qq.ac.sdk, not served): only the members the app calls.
package com.qq.ac.sdk.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcPictureList {
    private final Map<String, List<AcPicture>> pictureMap = new HashMap<>();

    public Map<String, List<AcPicture>> getPictureMap() {
        return pictureMap;
    }
}
