/*
 * A JCE response struct holding a return code, two message strings, a flag and three int counters
 * under tags 0 to 6. writeTo and readFrom must agree on each field's tag. Every read is optional,
 * so a stream that carries only some tags still decodes.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SConsumeReadCouponRsp
  extends JceStruct
{
  public int ret = 0;
  public String errmsg = "";
  public String consumeToast = "";
  public boolean bHasReadCoupon = false;
  public int nextTicketTime = 0;
  public int costComicVoucher = 0;
  public int leftComicVoucher = 0;
  
  public SConsumeReadCouponRsp() {}
  
  public SConsumeReadCouponRsp(int ret, String errmsg, String consumeToast, boolean bHasReadCoupon, int nextTicketTime, int costComicVoucher, int leftComicVoucher)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.consumeToast = consumeToast;
    this.bHasReadCoupon = bHasReadCoupon;
    this.nextTicketTime = nextTicketTime;
    this.costComicVoucher = costComicVoucher;
    this.leftComicVoucher = leftComicVoucher;
  }
  
  public void writeTo(com.qq.taf.jce.JceOutputStream stream)
  {
    stream.write(this.ret, 0);
    // The strings are written only when non-null. A null errmsg leaves tag 1 out of the stream, so
    // the next tag written is 2 or 3.
    if (this.errmsg != null) {
      stream.write(this.errmsg, 1);
    }
    if (this.consumeToast != null) {
      stream.write(this.consumeToast, 2);
    }
    stream.write(this.bHasReadCoupon, 3);
    stream.write(this.nextTicketTime, 4);
    stream.write(this.costComicVoucher, 5);
    stream.write(this.leftComicVoucher, 6);
  }
  
  public void readFrom(com.qq.taf.jce.JceInputStream stream)
  {
    // The current field value is passed as the fallback, so a missing tag leaves the field as
    // initialized or as last set, for example ret stays 0.
    this.ret = stream.read(this.ret, 0, false);
    // readString takes no fallback argument, so the "" initializer is not what an absent string
    // tag is decoded to.
    this.errmsg = stream.readString(1, false);
    this.consumeToast = stream.readString(2, false);
    this.bHasReadCoupon = stream.read(this.bHasReadCoupon, 3, false);
    this.nextTicketTime = stream.read(this.nextTicketTime, 4, false);
    this.costComicVoucher = stream.read(this.costComicVoucher, 5, false);
    this.leftComicVoucher = stream.read(this.leftComicVoucher, 6, false);
  }
}
