/*
 * Identifies an ad rule by app id, position id, keyword and page id, and supports both sorting and
 * JCE encoding. compareTo orders keys field by field in that sequence. writeTo and readFrom use
 * tags 0 to 3 in the same order, and a null keyword is skipped when writing.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AdsAdRuleKey extends JceStruct
  implements Comparable<AdsAdRuleKey>
{
  private static final long serialVersionUID = 0L;
  public int iAppId;
  public int iPosId;
  public String sKeyWord;
  public int iPageId;

  public AdsAdRuleKey()
  {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.iPageId = 0;
  }
  public AdsAdRuleKey(int iAppId)
  {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.iPageId = 0;
    this.iAppId = iAppId;
  }

  public AdsAdRuleKey(int iAppId, int iPosId) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.iPageId = 0;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
  }

  public AdsAdRuleKey(int iAppId, int iPosId, String sKeyWord) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.iPageId = 0;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
    this.sKeyWord = sKeyWord;
  }

  public AdsAdRuleKey(int iAppId, int iPosId, String sKeyWord, int iPageId) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.iPageId = 0;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
    this.sKeyWord = sKeyWord;
    this.iPageId = iPageId;
  }
  @Override
  public int compareTo(AdsAdRuleKey key) {
    // First non-zero field comparison decides the order
    int[] results = new int[4];
    // All four comparisons run before the loop. For keys (1, 2, "a", 0) and (1, 3, "a", 9), the
    // first result is 0 and the second is negative for iPosId, so that value is returned and the
    // page ids never affect the order.
    results[0] = JceUtil.compareTo(this.iAppId, key.iAppId);
    results[1] = JceUtil.compareTo(this.iPosId, key.iPosId);
    results[2] = JceUtil.compareTo(this.sKeyWord, key.sKeyWord);
    results[3] = JceUtil.compareTo(this.iPageId, key.iPageId);
    int[] values = results;
    int i = 4;
    for (int j = 0; j < i; j++) {
      if (values[j] != 0) {
        return values[j];
      }
    }
    return 0;
  }
  @Override
  public void writeTo(JceOutputStream out) {
    out.write(this.iAppId, 0);
    out.write(this.iPosId, 1);
    if (this.sKeyWord != null) {
      out.write(this.sKeyWord, 2);
    }
    out.write(this.iPageId, 3);
  }
  @Override
  public void readFrom(JceInputStream in) {
    // All reads are optional. The int fields keep their current value when their tag is absent
    // from the input.
    this.iAppId = in.read(this.iAppId, 0, false);
    this.iPosId = in.read(this.iPosId, 1, false);
    this.sKeyWord = in.readString(2, false);
    this.iPageId = in.read(this.iPageId, 3, false);
  }
}
