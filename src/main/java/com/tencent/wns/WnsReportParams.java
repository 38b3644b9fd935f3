package com.tencent.wns;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
      Intrinsics.checkExpressionValueIsNotNull(text, "sb.toString()");
      return text;
   }

   static {
      WnsReportParams.Builder instance = new WnsReportParams.Builder((DefaultConstructorMarker)null);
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
      Intrinsics.checkParameterIsNotNull(builder, "builder");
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

   public static final class Builder {
      private Builder() {
      }

      public Builder(DefaultConstructorMarker constructorMarker) {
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
         Intrinsics.checkParameterIsNotNull(netChannel, "netChannel");
         WnsReportParams.pendingNetChannel = netChannel;
         return this;
      }

      public final WnsReportParams.Builder setHttpUrl(String url) {
         Intrinsics.checkParameterIsNotNull(url, "url");
         WnsReportParams.pendingHttpUrl = url;
         return this;
      }

      public final WnsReportParams.Builder setException(Exception e) {
         Intrinsics.checkParameterIsNotNull(e, "e");
         WnsReportParams.pendingException = e;
         return this;
      }

      public final WnsReportParams.Builder setCmd(String cmd) {
         Intrinsics.checkParameterIsNotNull(cmd, "cmd");
         WnsReportParams.pendingCmd = cmd;
         return this;
      }

      public final WnsReportParams.Builder setResult(int result) {
         WnsReportParams.pendingResult = result;
         return this;
      }

      public final WnsReportParams.Builder setErrMsg(String errMsg) {
         Intrinsics.checkParameterIsNotNull(errMsg, "errMsg");
         WnsReportParams.pendingErrMsg = errMsg;
         return this;
      }

      public final WnsReportParams.Builder setResultCode(int code) {
         WnsReportParams.pendingResultCode = code;
         return this;
      }

      public final WnsReportParams.Builder setResult(int result, int code, String errMsg) {
         Intrinsics.checkParameterIsNotNull(errMsg, "errMsg");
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
