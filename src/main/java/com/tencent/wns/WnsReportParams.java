package com.tencent.wns;

import kotlin.e.b.g_2;
import kotlin.e.b.k_2;
import kotlin.m;

@m(a = {1, 1, 11}, b = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\b\n\u0002\b\u0017\u0018\0 02\u00020\u0001:\u00010B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\"\u001a\u00020\u0006J\u0006\u0010#\u001a\u00020\tJ\u0006\u0010$\u001a\u00020\u0006J\u000e\u0010%\u001a\n\u0018\u00010\u000ej\u0004\u0018\u0001`\u000fJ\u0006\u0010&\u001a\u00020\u0006J\u0006\u0010'\u001a\u00020\u0006J\u0006\u0010(\u001a\u00020\tJ\u0006\u0010)\u001a\u00020\tJ\u0006\u0010*\u001a\u00020\u001aJ\u0006\u0010+\u001a\u00020\u001aJ\u0006\u0010,\u001a\u00020\u001aJ\u0006\u0010-\u001a\u00020\tJ\u0006\u0010.\u001a\u00020\u0003J\b\u0010/\u001a\u00020\u0006H\u0016R\u0010\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u0007R\u0010\u0010\b\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\nR\u0010\u0010\u000b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\fR\u0018\u0010\r\u001a\n\u0018\u00010\u000ej\u0004\u0018\u0001`\u000fX\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u0010R\u0010\u0010\u0011\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u0012R\u0010\u0010\u0013\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u0014R\u0010\u0010\u0015\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u0016R\u0010\u0010\u0017\u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u0018R\u0010\u0010\u0019\u001a\u00020\u001aX\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u001bR\u0010\u0010\u001c\u001a\u00020\u001aX\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u001dR\u0010\u0010\u001e\u001a\u00020\u001aX\u0082\u000e\u00a2\u0006\u0004\n\u0002\b\u001fR\u0010\u0010 \u001a\u00020\tX\u0082\u000e\u00a2\u0006\u0004\n\u0002\b!\u00a8\u00061", c={"Lcom/tencent/wns/WnsReportParams;", "", "builder", "Lcom/tencent/wns/WnsReportParams$Builder;", "(Lcom/tencent/wns/WnsReportParams$Builder;)V", "cmd", "", "cmd$1", "cost", "", "cost$1", "errMsg", "errMsg$1", "exception", "Ljava/lang/Exception;", "Lkotlin/Exception;", "exception$1", "httpUrl", "httpUrl$1", "netChannel", "netChannel$1", "requestSize", "requestSize$1", "responseSize", "responseSize$1", "result", "", "result$1", "resultCode", "resultCode$1", "seqNum", "seqNum$1", "startTime", "startTime$1", "getCmd", "getCost", "getErrMsg", "getException", "getHttpUrl", "getNetChannel", "getRequestSize", "getResponseSize", "getResult", "getResultCode", "getSeqNum", "getStartTime", "newBuilder", "toString", "Builder", "wns_release"})
public final class WnsReportParams {
   private static final int RESULT_SUCCESS = 0;
   // Values staged by the shared Builder; copied into each new instance.
   private static String pendingCmd;
   private static long pendingCost;
   private static int pendingResult;
   private static String pendingErrMsg;
   private static int pendingResultCode;
   private static long pendingRequestSize;
   private static long pendingResponseSize;
   private static int pendingSeqNum;
   private static long pendingStartTime;
   private static Exception pendingException;
   private String cmd;
   private long cost;
   private int result;
   private String errMsg;
   private int resultCode;
   private long requestSize;
   private long responseSize;
   private int seqNum;
   private long startTime;
   private Exception exception;
   private static String pendingNetChannel;
   private String netChannel;
   private static String pendingHttpUrl;
   private String httpUrl;
   private static int RESULT_FAIL = 1;
   private static int RESULT_LOGIC_FAILURE = 2;
   public static final WnsReportParams.Builder Builder;

   public final String getCmd() {
      return this.cmd;
   }

   public final long getCost() {
      return this.cost;
   }

   public final int getResult() {
      return this.result;
   }

   public final String getErrMsg() {
      return this.errMsg;
   }

   public final int getResultCode() {
      return this.resultCode;
   }

   public final long getRequestSize() {
      return this.requestSize;
   }

   public final long getResponseSize() {
      return this.responseSize;
   }

   public final int getSeqNum() {
      return this.seqNum;
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final Exception getException() {
      return this.exception;
   }

   public final String getNetChannel() {
      return this.netChannel;
   }

   public final String getHttpUrl() {
      return this.httpUrl;
   }

   public final WnsReportParams.Builder newBuilder() {
      return WnsReportParams.Builder.build();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("cmd=").append(this.cmd);
      sb.append(",result=").append(this.result);
      sb.append(",resultCode=").append(this.resultCode);
      sb.append(",reqSize=").append(this.requestSize);
      sb.append(",rspSize=").append(this.responseSize);
      sb.append(",cost=").append(this.cost);
      sb.append(",errMsg=").append(this.errMsg);
      String text = sb.toString();
      k_2.a(text, "sb.toString()");
      return text;
   }

   static {
      WnsReportParams.Builder instance = new WnsReportParams.Builder((g_2)null);
      Builder = instance;
      RESULT_FAIL = 1;
      RESULT_LOGIC_FAILURE = 2;
      WnsManager manager = WnsManager.INSTANCE;
      pendingNetChannel = manager.getNETWORK_CHANNEL_WNS();
      pendingHttpUrl = "";
      pendingCmd = "";
      pendingErrMsg = "";
   }

   public WnsReportParams(WnsReportParams.Builder builder) {
      k_2.b(builder, "builder");
      WnsManager manager = WnsManager.INSTANCE;
      this.netChannel = manager.getNETWORK_CHANNEL_WNS();
      this.httpUrl = "";
      this.cmd = "";
      this.errMsg = "";
      this.netChannel = pendingNetChannel;
      this.httpUrl = pendingHttpUrl;
      this.cmd = pendingCmd;
      this.result = pendingResult;
      this.errMsg = pendingErrMsg;
      this.resultCode = pendingResultCode;
      this.requestSize = pendingRequestSize;
      this.responseSize = pendingResponseSize;
      this.cost = pendingCost;
      this.startTime = pendingStartTime;
      this.seqNum = pendingSeqNum;
      this.exception = pendingException;
   }

   @m(a = {1, 1, 11}, b = "\u00006\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0013\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u001b\u001a\u00020\0J\u0006\u0010\u001c\u001a\u00020\u001dJ\u000e\u0010\u001e\u001a\u00020\u00002\u0006\u0010\u000b\u001a\u00020\fJ\u000e\u0010\u001f\u001a\u00020\u00002\u0006\u0010\r\u001a\u00020\u000eJ\u000e\u0010 \u001a\u00020\u00002\u0006\u0010\u000f\u001a\u00020\fJ\u0012\u0010!\u001a\u00020\u00002\n\u0010\"\u001a\u00060\u0011j\u0002`\u0012J\u000e\u0010#\u001a\u00020\u00002\u0006\u0010$\u001a\u00020\fJ\u000e\u0010%\u001a\u00020\u00002\u0006\u0010\u0014\u001a\u00020\fJ\u000e\u0010&\u001a\u00020\u00002\u0006\u0010'\u001a\u00020\u000eJ\u000e\u0010(\u001a\u00020\u00002\u0006\u0010)\u001a\u00020\u000eJ\u000e\u0010*\u001a\u00020\u00002\u0006\u0010\u0017\u001a\u00020\u0004J\u001e\u0010*\u001a\u00020\u00002\u0006\u0010\u0017\u001a\u00020\u00042\u0006\u0010+\u001a\u00020\u00042\u0006\u0010\u000f\u001a\u00020\fJ\u000e\u0010,\u001a\u00020\u00002\u0006\u0010+\u001a\u00020\u0004J\u000e\u0010-\u001a\u00020\u00002\u0006\u0010.\u001a\u00020\u0004J\u000e\u0010/\u001a\u00020\u00002\u0006\u0010\u001a\u001a\u00020\u000eR\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006R\u0014\u0010\t\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0010\u001a\n\u0018\u00010\u0011j\u0004\u0018\u0001`\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00060", c={"Lcom/tencent/wns/WnsReportParams$Builder;", "", "()V", "RESULT_FAIL", "", "getRESULT_FAIL", "()I", "RESULT_LOGIC_FAILURE", "getRESULT_LOGIC_FAILURE", "RESULT_SUCCESS", "getRESULT_SUCCESS", "cmd", "", "cost", "", "errMsg", "exception", "Ljava/lang/Exception;", "Lkotlin/Exception;", "httpUrl", "netChannel", "requestSize", "responseSize", "result", "resultCode", "seqNum", "startTime", "build", "builder", "Lcom/tencent/wns/WnsReportParams;", "setCmd", "setCost", "setErrMsg", "setException", "e", "setHttpUrl", "url", "setNetChannel", "setRequestSize", "reqSize", "setResponseSize", "rspSize", "setResult", "code", "setResultCode", "setSeq", "seq", "setStartTime", "wns_release"})
   public static final class Builder {
      private Builder() {
      }

      public Builder(g_2 constructorMarker) {
         this();
      }

      public final int getRESULT_SUCCESS() {
         return WnsReportParams.RESULT_SUCCESS;
      }

      public final int getRESULT_FAIL() {
         return WnsReportParams.RESULT_FAIL;
      }

      public final int getRESULT_LOGIC_FAILURE() {
         return WnsReportParams.RESULT_LOGIC_FAILURE;
      }

      public final WnsReportParams.Builder setNetChannel(String netChannel) {
         k_2.b(netChannel, "netChannel");
         WnsReportParams.pendingNetChannel = netChannel;
         return this;
      }

      public final WnsReportParams.Builder setHttpUrl(String url) {
         k_2.b(url, "url");
         WnsReportParams.pendingHttpUrl = url;
         return this;
      }

      public final WnsReportParams.Builder setException(Exception e) {
         k_2.b(e, "e");
         WnsReportParams.pendingException = e;
         return this;
      }

      public final WnsReportParams.Builder setCmd(String cmd) {
         k_2.b(cmd, "cmd");
         WnsReportParams.pendingCmd = cmd;
         return this;
      }

      public final WnsReportParams.Builder setResult(int result) {
         WnsReportParams.pendingResult = result;
         return this;
      }

      public final WnsReportParams.Builder setErrMsg(String errMsg) {
         k_2.b(errMsg, "errMsg");
         WnsReportParams.pendingErrMsg = errMsg;
         return this;
      }

      public final WnsReportParams.Builder setResultCode(int code) {
         WnsReportParams.pendingResultCode = code;
         return this;
      }

      public final WnsReportParams.Builder setResult(int result, int code, String errMsg) {
         k_2.b(errMsg, "errMsg");
         WnsReportParams.pendingResult = result;
         WnsReportParams.pendingResultCode = code;
         WnsReportParams.pendingErrMsg = errMsg;
         return this;
      }

      public final WnsReportParams.Builder setRequestSize(long reqSize) {
         WnsReportParams.pendingRequestSize = reqSize;
         return this;
      }

      public final WnsReportParams.Builder setResponseSize(long rspSize) {
         WnsReportParams.pendingResponseSize = rspSize;
         return this;
      }

      public final WnsReportParams.Builder setCost(long cost) {
         WnsReportParams.pendingCost = cost;
         return this;
      }

      public final WnsReportParams.Builder setStartTime(long startTime) {
         WnsReportParams.pendingStartTime = startTime;
         return this;
      }

      public final WnsReportParams.Builder setSeq(int seq) {
         WnsReportParams.pendingSeqNum = seq;
         return this;
      }

      public final WnsReportParams builder() {
         return new WnsReportParams(this);
      }

      public final WnsReportParams.Builder build() {
         return WnsReportParams.Builder;
      }
   }
}
