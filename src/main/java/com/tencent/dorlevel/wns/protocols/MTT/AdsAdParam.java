/*
 * Carries the parameters of an ad request and converts them to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 7, and readFrom reads the same tags
 * back. The tag numbers in the two methods must stay paired and must match any peer that encodes
 * or decodes this struct. The static cache list, seeded with one AdsExpItem, is handed to the
 * reader so it knows which element type to decode for tag 7.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsAdParam extends JceStruct {
	private static final long serialVersionUID = 0L;
	public int iAppId;
	public int iPosId;
	public String sKeyWord;
	public String sSubject;
	public int iAdCount;
	public String sUrl;
	public int iUserRefreshCount;
	public ArrayList<AdsExpItem> vAdsExpItem;

	/**
	 * Starts with zero ints, empty strings and a null list. Every other constructor first repeats
	 * these same defaults and then overwrites only the leading fields it takes, so AdsAdParam(5,
	 * 9) leaves sKeyWord as "" and vAdsExpItem as null.
	 */
	public AdsAdParam() {
		this.iAppId = 0;
		this.iPosId = 0;
		this.sKeyWord = "";
		this.sSubject = "";
		this.iAdCount = 0;
		this.sUrl = "";
		this.iUserRefreshCount = 0;
		// Left null by default, so unless a list is supplied, writeTo sends no tag 7.
		this.vAdsExpItem = null;
	}
  public AdsAdParam(int iAppId)
  {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.sSubject = "";
    this.iAdCount = 0;
    this.sUrl = "";
    this.iUserRefreshCount = 0;
    this.vAdsExpItem = null;
    this.iAppId = iAppId;
  }
  public AdsAdParam(int iAppId, int iPosId) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.sSubject = "";
    this.iAdCount = 0;
    this.sUrl = "";
    this.iUserRefreshCount = 0;
    this.vAdsExpItem = null;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
  }

  public AdsAdParam(int iAppId, int iPosId, String sKeyWord) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.sSubject = "";
    this.iAdCount = 0;
    this.sUrl = "";
    this.iUserRefreshCount = 0;
    this.vAdsExpItem = null;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
    this.sKeyWord = sKeyWord;
  }

  public AdsAdParam(int iAppId, int iPosId, String sKeyWord, String sSubject) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.sSubject = "";
    this.iAdCount = 0;
    this.sUrl = "";
    this.iUserRefreshCount = 0;
    this.vAdsExpItem = null;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
    this.sKeyWord = sKeyWord;
    this.sSubject = sSubject;
  }

  public AdsAdParam(int iAppId, int iPosId, String sKeyWord, String sSubject, int iAdCount)
  {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.sSubject = "";
    this.iAdCount = 0;
    this.sUrl = "";
    this.iUserRefreshCount = 0;
    this.vAdsExpItem = null;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
    this.sKeyWord = sKeyWord;
    this.sSubject = sSubject;
    this.iAdCount = iAdCount;
  }

  public AdsAdParam(int iAppId, int iPosId, String sKeyWord, String sSubject, int iAdCount, String sUrl) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.sSubject = "";
    this.iAdCount = 0;
    this.sUrl = "";
    this.iUserRefreshCount = 0;
    this.vAdsExpItem = null;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
    this.sKeyWord = sKeyWord;
    this.sSubject = sSubject;
    this.iAdCount = iAdCount;
    this.sUrl = sUrl;
  }

  public AdsAdParam(int iAppId, int iPosId, String sKeyWord, String sSubject, int iAdCount, String sUrl, int iUserRefreshCount) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.sSubject = "";
    this.iAdCount = 0;
    this.sUrl = "";
    this.iUserRefreshCount = 0;
    this.vAdsExpItem = null;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
    this.sKeyWord = sKeyWord;
    this.sSubject = sSubject;
    this.iAdCount = iAdCount;
    this.sUrl = sUrl;
    this.iUserRefreshCount = iUserRefreshCount;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list show up in what
   * writeTo sends.
   */
  public AdsAdParam(int iAppId, int iPosId, String sKeyWord, String sSubject, int iAdCount, String sUrl, int iUserRefreshCount, ArrayList<AdsExpItem> vAdsExpItem) {
    this.iAppId = 0;
    this.iPosId = 0;
    this.sKeyWord = "";
    this.sSubject = "";
    this.iAdCount = 0;
    this.sUrl = "";
    this.iUserRefreshCount = 0;
    this.vAdsExpItem = null;
    this.iAppId = iAppId;
    this.iPosId = iPosId;
    this.sKeyWord = sKeyWord;
    this.sSubject = sSubject;
    this.iAdCount = iAdCount;
    this.sUrl = sUrl;
    this.iUserRefreshCount = iUserRefreshCount;
    this.vAdsExpItem = vAdsExpItem;
  }
  @Override
  public void writeTo(JceOutputStream out) {
    // Ints are always written, even when zero. Strings and the list are written only when
    // non-null, so a null field is absent on the wire rather than encoded as empty.
    out.write(this.iAppId, 0);
    out.write(this.iPosId, 1);
    if (this.sKeyWord != null) {
      out.write(this.sKeyWord, 2);
    }
    if (this.sSubject != null) {
      out.write(this.sSubject, 3);
    }
    out.write(this.iAdCount, 4);
    if (this.sUrl != null) {
      out.write(this.sUrl, 5);
    }
    out.write(this.iUserRefreshCount, 6);
    if (this.vAdsExpItem != null) {
      out.write(this.vAdsExpItem, 7);
    }
  }
  @Override
  public void readFrom(JceInputStream in) {
    // Every read passes false for required, so a missing tag does not fail the decode. The int
    // reads pass the current field value as the fallback and keep it when their tag is absent.
    this.iAppId = in.read(this.iAppId, 0, false);
    this.iPosId = in.read(this.iPosId, 1, false);
    this.sKeyWord = in.readString(2, false);
    this.sSubject = in.readString(3, false);
    this.iAdCount = in.read(this.iAdCount, 4, false);
    this.sUrl = in.readString(5, false);
    this.iUserRefreshCount = in.read(this.iUserRefreshCount, 6, false);
    // The cache list acts as a type template: its single AdsExpItem tells the reader how to decode
    // each element, and the result is cast back to an ArrayList.
    this.vAdsExpItem = ((ArrayList)in.read((Object) cache_vAdsExpItem, 7, false));
  }
  
  /**
   * Shared by all instances and used here only as the template passed to readFrom's list read.
   */
  static ArrayList<AdsExpItem> cache_vAdsExpItem = new ArrayList();
  static{
      AdsExpItem item = new AdsExpItem();
      cache_vAdsExpItem.add(item);
    }
}
