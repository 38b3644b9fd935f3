// Stand-in for the A/B experiment SDK (not served): the answer to an experiment request.
package com.tencent.mtt.abtestsdk.O00000Oo;

import com.tencent.mtt.abtestsdk.entity.ExpEntity;

import java.util.List;

public interface O000000o_2 {
    /** The experiments the user is in. */
    void O000000o(List<ExpEntity> expEntities);

    /** The request failed. */
    void O000000o(int errorCode, String errMsg);
}
