/*
 * Requests reader feeds for an active comic, encoded as JCE tags 0 to 5: the comic id, a length,
 * an index, two boolean switches and an optional list of strings. Constructors set fields in tag
 * order, so the switch at tag 5 can only be set through the six-argument form, and the others keep
 * it true. Null object fields are left out on write, and every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_reader;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetReaderFeedsReq
  extends JceStruct
{
  /**
   * Static template whose single empty string tells the decoder that the list holds strings. It is
   * shared by all instances, so it must stay unchanged.
   */
  static ArrayList<String> cacheGuessChaseList = new ArrayList();
  private static final long serialVersionUID = 0L;
  public String activeComicId = "";
  /**
   * Both switches default to true, so callers that omit them send true, not false.
   */
  public boolean bNeedExposure = true;
  public boolean bNeedGuess = true;
  public int feedsLength = 0;
  public ArrayList<String> guessChaseList = null;
  public int index = 0;
  
  // Prototype element telling the reader which type the list holds
  static
  {
    cacheGuessChaseList.add("");
  }
  
  public SGetReaderFeedsReq() {}
  
  public SGetReaderFeedsReq(String activeComicId)
  {
    this.activeComicId = activeComicId;
  }
  
  public SGetReaderFeedsReq(String activeComicId, int feedsLength)
  {
    this.activeComicId = activeComicId;
    this.feedsLength = feedsLength;
  }
  
  /**
   * For example, new SGetReaderFeedsReq("c", 10, 2) writes tag 0, tag 1 = 10, tag 2 = 2, tag 3 =
   * true and tag 5 = true. It leaves out tag 4 because guessChaseList is still null.
   */
  public SGetReaderFeedsReq(String activeComicId, int feedsLength, int index)
  {
    this.activeComicId = activeComicId;
    this.feedsLength = feedsLength;
    this.index = index;
  }
  
  public SGetReaderFeedsReq(String activeComicId, int feedsLength, int index, boolean bNeedExposure)
  {
    this.activeComicId = activeComicId;
    this.feedsLength = feedsLength;
    this.index = index;
    this.bNeedExposure = bNeedExposure;
  }
  
  public SGetReaderFeedsReq(String activeComicId, int feedsLength, int index, boolean bNeedExposure, ArrayList<String> guessChaseList)
  {
    this.activeComicId = activeComicId;
    this.feedsLength = feedsLength;
    this.index = index;
    this.bNeedExposure = bNeedExposure;
    this.guessChaseList = guessChaseList;
  }
  
  public SGetReaderFeedsReq(String activeComicId, int feedsLength, int index, boolean bNeedExposure, ArrayList<String> guessChaseList, boolean bNeedGuess)
  {
    this.activeComicId = activeComicId;
    this.feedsLength = feedsLength;
    this.index = index;
    this.bNeedExposure = bNeedExposure;
    this.guessChaseList = guessChaseList;
    this.bNeedGuess = bNeedGuess;
  }
  
  @Override
  public void readFrom(JceInputStream in)
  {
    this.activeComicId = in.readString(0, false);
    this.feedsLength = in.read(this.feedsLength, 1, false);
    this.index = in.read(this.index, 2, false);
    this.bNeedExposure = in.read(this.bNeedExposure, 3, false);
    // The cast is unchecked, and the element type of the returned list follows the template's
    // String element.
    this.guessChaseList = ((ArrayList)in.read((Object)cacheGuessChaseList, 4, false));
    this.bNeedGuess = in.read(this.bNeedGuess, 5, false);
  }
  
  @Override
  public void writeTo(JceOutputStream out)
  {
    if (this.activeComicId != null) {
      out.write(this.activeComicId, 0);
    }
    out.write(this.feedsLength, 1);
    out.write(this.index, 2);
    out.write(this.bNeedExposure, 3);
    // Tag 4 is the only gap that can appear in the middle of the message, because writeTo still
    // emits tag 5 after it.
    if (this.guessChaseList != null) {
      out.write(this.guessChaseList, 4);
    }
    out.write(this.bNeedGuess, 5);
  }
}
