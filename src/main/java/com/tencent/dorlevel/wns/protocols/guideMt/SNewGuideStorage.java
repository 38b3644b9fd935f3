/*
 * Stores three maps from tag string to long, under JCE tags 0, 1 and 2. writeTo writes each map
 * only when it is not null, and readFrom decodes each tag as optional through its own static
 * template map, in the same order.
 */
package com.tencent.dorlevel.wns.protocols.guideMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SNewGuideStorage extends JceStruct {
  static Map<String, Long> cache_map_kol_tag;
  static Map<String, Long> cache_map_pgc_tag;
  static Map<String, Long> cache_map_interest_tag;

  static {
    // Each template map holds exactly one entry, an empty key mapped to 0L, so the decoder can see
    // the key and value types. The template's entries are never encoded.
    cache_map_kol_tag = new HashMap<String, Long>();
    Long kolValue = 0L;
    cache_map_kol_tag.put("", kolValue);
  }

  static {
    cache_map_pgc_tag = new HashMap<String, Long>();
    Long pgcValue = 0L;
    cache_map_pgc_tag.put("", pgcValue);
  }

  static {
    cache_map_interest_tag = new HashMap<String, Long>();
    Long interestValue = 0L;
    cache_map_interest_tag.put("", interestValue);
  }

  public Map<String, Long> map_kol_tag = null;
  public Map<String, Long> map_pgc_tag = null;
  public Map<String, Long> map_interest_tag = null;

  public SNewGuideStorage() {

  }

  public SNewGuideStorage(Map<String, Long> map_kol_tag, Map<String, Long> map_pgc_tag, Map<String, Long> map_interest_tag) {
    this.map_kol_tag = map_kol_tag;
    this.map_pgc_tag = map_pgc_tag;
    this.map_interest_tag = map_interest_tag;
  }

  public void writeTo(JceOutputStream _os) {
    if (this.map_kol_tag != null) {
      _os.write(this.map_kol_tag, 0);
    }
    if (this.map_pgc_tag != null) {
      _os.write(this.map_pgc_tag, 1);
    }
    if (this.map_interest_tag != null) {
      _os.write(this.map_interest_tag, 2);
    }
  }

  public void readFrom(JceInputStream _is) {
    // The result is cast to Map<String, Long>. Its key and value types come from the template's
    // single entry, so each template must keep that entry for decoding to work.
    this.map_kol_tag = (Map<String, Long>) _is.read(cache_map_kol_tag, 0, false);

    this.map_pgc_tag = (Map<String, Long>) _is.read(cache_map_pgc_tag, 1, false);

    this.map_interest_tag = (Map<String, Long>) _is.read(cache_map_interest_tag, 2, false);
  }
}
