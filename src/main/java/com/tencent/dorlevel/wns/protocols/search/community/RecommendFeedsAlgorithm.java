/*
 * Carries the parameters for a recommendation algorithm on a community feed request as a JCE
 * struct: identifiers, a pool, a pull-to-refresh flag and a map from uin to long. writeTo encodes
 * each field under a fixed tag from 0 to 6, and readFrom decodes those same tags. The two methods
 * must keep the same tag numbers as each other and as any peer that exchanges this struct.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class RecommendFeedsAlgorithm
    extends JceStruct {

  /**
   * Holds a single 0 to 0 entry, added in the static block, so that readFrom can tell the decoder
   * that tag 6 is a map of Long to Long. It is shared by every instance and is not the value of
   * any of them.
   */
  static Map<Long, Long> cache_mapSpecificUin = new HashMap<Long, Long>();
  public int iValid = 0;
  /**
   * 算法系统类型
   */
  public int iAlgorithmType = 0;
  public int iType = 0;
  /**
   * 业务Id
   */
  public String sBusiId = "";
  /**
   * 下发列表池
   */
  public String sPoolId = "";
  /**
   * 是否是下拉最新要数据 0-否 1-是
   */
  public int iGetRecommend = 0;
  /**
   * 特征uin map
   */
  public Map<Long, Long> mapSpecificUin = null;

  public RecommendFeedsAlgorithm() {
  }

  public RecommendFeedsAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId,
      String sPoolId, int iGetRecommend, Map<Long, Long> mapSpecificUin) {
    this.iValid = iValid;
    this.iAlgorithmType = iAlgorithmType;
    this.iType = iType;
    this.sBusiId = sBusiId;
    this.sPoolId = sPoolId;
    this.iGetRecommend = iGetRecommend;
    this.mapSpecificUin = mapSpecificUin;
  }

  public void writeTo(JceOutputStream _os) {
    _os.write(this.iValid, 0);
    _os.write(this.iAlgorithmType, 1);
    _os.write(this.iType, 2);
    if (this.sBusiId != null) {
      _os.write(this.sBusiId, 3);
    }
    if (this.sPoolId != null) {
      _os.write(this.sPoolId, 4);
    }
    _os.write(this.iGetRecommend, 5);
    // A null map is left out entirely, so the reader sees tag 6 as absent, which is not the same
    // as receiving an empty map.
    if (this.mapSpecificUin != null) {
      _os.write(this.mapSpecificUin, 6);
    }
  }

  public void readFrom(JceInputStream _is) {
    this.iValid = (int) (_is.read(this.iValid, 0, false));
    this.iAlgorithmType = (int) (_is.read(this.iAlgorithmType, 1, false));
    this.iType = (int) (_is.read(this.iType, 2, false));
    this.sBusiId = _is.readString(3, false);
    this.sPoolId = _is.readString(4, false);
    this.iGetRecommend = (int) (_is.read(this.iGetRecommend, 5, false));
    this.mapSpecificUin = ((Map<Long, Long>) _is
        .read((Object) cache_mapSpecificUin, 6, false));
  }

  static {
    cache_mapSpecificUin.put(Long.valueOf(0), Long.valueOf(0));
  }
}
