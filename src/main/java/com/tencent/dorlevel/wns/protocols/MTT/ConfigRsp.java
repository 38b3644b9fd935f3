/*
 * Holds six nested response structs and converts them to and from the JCE tagged binary format.
 * readFrom decodes tags 0 to 5 in ascending order, passing each static cache instance to the
 * stream as the prototype for the struct type at that tag. writeTo emits the same tags in the same
 * order. Tags 0 to 4 are required in both directions. Tag 5 is optional: it is written only when
 * set, and decoding does not fail when it is absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ConfigRsp
  extends JceStruct
{
  /**
   * These prototype instances are shared by every ConfigRsp and built once in the static block
   * below. readFrom hands them to the stream so it knows which struct type to decode at each tag.
   */
  static BrowserRsp cache_stBrowserRsp;
  static DomainRsp cache_stDomainRsp;
  static KeywordRsp cache_stKeywordRsp;
  static PluginRsp cache_stPluginRsp;
  static PluginRspNew cache_stPluginRspNew;
  static SearchRsp cache_stSearchRsp;
  private static final long serialVersionUID = 0L;
  /**
   * Each constructor fills a prefix of these fields in tag order and leaves the rest null. For
   * example, the two-argument form sets only tags 0 and 1.
   */
  public BrowserRsp stBrowserRsp = null;
  public DomainRsp stDomainRsp = null;
  public KeywordRsp stKeywordRsp = null;
  public PluginRsp stPluginRsp = null;
  public PluginRspNew stPluginRspNew = null;
  public SearchRsp stSearchRsp = null;
  
  static
  {
    cache_stBrowserRsp = new BrowserRsp();
    cache_stSearchRsp = new SearchRsp();
    cache_stKeywordRsp = new KeywordRsp();
    cache_stDomainRsp = new DomainRsp();
    cache_stPluginRsp = new PluginRsp();
    cache_stPluginRspNew = new PluginRspNew();
  }
  
  public ConfigRsp() {}
  
  public ConfigRsp(BrowserRsp stBrowserRsp)
  {
    this.stBrowserRsp = stBrowserRsp;
  }
  
  public ConfigRsp(BrowserRsp stBrowserRsp, SearchRsp stSearchRsp)
  {
    this.stBrowserRsp = stBrowserRsp;
    this.stSearchRsp = stSearchRsp;
  }
  
  public ConfigRsp(BrowserRsp stBrowserRsp, SearchRsp stSearchRsp, KeywordRsp stKeywordRsp)
  {
    this.stBrowserRsp = stBrowserRsp;
    this.stSearchRsp = stSearchRsp;
    this.stKeywordRsp = stKeywordRsp;
  }
  
  public ConfigRsp(BrowserRsp stBrowserRsp, SearchRsp stSearchRsp, KeywordRsp stKeywordRsp, DomainRsp stDomainRsp)
  {
    this.stBrowserRsp = stBrowserRsp;
    this.stSearchRsp = stSearchRsp;
    this.stKeywordRsp = stKeywordRsp;
    this.stDomainRsp = stDomainRsp;
  }
  
  public ConfigRsp(BrowserRsp stBrowserRsp, SearchRsp stSearchRsp, KeywordRsp stKeywordRsp, DomainRsp stDomainRsp, PluginRsp stPluginRsp)
  {
    this.stBrowserRsp = stBrowserRsp;
    this.stSearchRsp = stSearchRsp;
    this.stKeywordRsp = stKeywordRsp;
    this.stDomainRsp = stDomainRsp;
    this.stPluginRsp = stPluginRsp;
  }
  
  public ConfigRsp(BrowserRsp stBrowserRsp, SearchRsp stSearchRsp, KeywordRsp stKeywordRsp, DomainRsp stDomainRsp, PluginRsp stPluginRsp, PluginRspNew stPluginRspNew)
  {
    this.stBrowserRsp = stBrowserRsp;
    this.stSearchRsp = stSearchRsp;
    this.stKeywordRsp = stKeywordRsp;
    this.stDomainRsp = stDomainRsp;
    this.stPluginRsp = stPluginRsp;
    this.stPluginRspNew = stPluginRspNew;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // Tags here must match writeTo. The first five are read with the required flag, so input that
    // lacks any of tags 0 to 4 makes the read fail, while tag 5 is read as optional.
    stBrowserRsp = ((BrowserRsp)inputStream.read(cache_stBrowserRsp, 0, true));
    stSearchRsp = ((SearchRsp)inputStream.read(cache_stSearchRsp, 1, true));
    stKeywordRsp = ((KeywordRsp)inputStream.read(cache_stKeywordRsp, 2, true));
    stDomainRsp = ((DomainRsp)inputStream.read(cache_stDomainRsp, 3, true));
    stPluginRsp = ((PluginRsp)inputStream.read(cache_stPluginRsp, 4, true));
    stPluginRspNew = ((PluginRspNew)inputStream.read(cache_stPluginRspNew, 5, false));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(stBrowserRsp, 0);
    outputStream.write(stSearchRsp, 1);
    outputStream.write(stKeywordRsp, 2);
    outputStream.write(stDomainRsp, 3);
    outputStream.write(stPluginRsp, 4);
    // Tag 5 is skipped when null, which pairs with its optional flag in readFrom. The other five
    // fields are written with no null check.
    if (stPluginRspNew != null) {
      outputStream.write(stPluginRspNew, 5);
    }
  }
}
