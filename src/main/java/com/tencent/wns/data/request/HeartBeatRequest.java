/*
 * Builds and handles the heartbeat for one uin. buildBusiData sends the uid, the last recorded
 * push time and connection info, while onPrepareExtra attaches a config request whose cookies
 * depend on the heartbeat type and the configured scene flags. handleDownstream forwards a
 * piggy-backed push to BusinessPushHandler, decodes an optional config reply and reconnect flag
 * from the Extra packet, reports stats and then signals result 0 to the callback. Failures are
 * reported under the same internal heartbeat stat command.
 */
package com.tencent.wns.data.request;

import QMF_PROTOCAL.mobile_get_config_req;
import QMF_PROTOCAL.mobile_get_config_rsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.base.codec.Base64Codec;
import com.tencent.base.util.BitUtils;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.config.ApnType;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.push.BusinessPushHandler;
import com.tencent.wns.data.push.PushTimeFilter;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.SdkConnMgrInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHeartBeat;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.util.compress.Compressor;
import com.tencent.wns.util.compress.CompressorFactory;

public class HeartBeatRequest extends Request2
{
  /**
   * Filled from TicketManager for the uin at construction; buildBusiData sends it both raw and
   * Base64-encoded.
   */
  byte[] uid = null;
  private byte netType = 0x4;
  private byte apnType = ApnType.Unknown.getValue();
  private byte connFlags = 0;
  private boolean shamHeartBeat = false;
  private byte type;

  public HeartBeatRequest(long uin, byte netType, byte apnType, byte connFlags, boolean shamHeartBeat, byte type)
  {
    super(uin);
    // A uin of 999 selects the anonymous heartbeat command name.
    setExtraData(uin == 999L ? "wns.anony.heartbeat" : "wns.heartbeat");
    this.uid = TicketManager.getUidBytes(uin);
    this.netType = netType;
    this.apnType = apnType;
    this.connFlags = connFlags;
    this.shamHeartBeat = shamHeartBeat;
    this.type = type;
  }

  @Override
  void handleDownstream(QmfDownstream downstream) {
    if (downstream == null) return;

    if ((downstream.BusiBuff != null) && (downstream.BusiBuff.length > 0))
    {
      // A non-empty body is treated as a push and is dispatched only when a callback is set.
      if (this.callback != null) {
        WnsLogger.warn("HeartBeatReqeust", "heartbeat rsp has push");
        BusinessPushHandler.getInstance().handlePush2(downstream);
      }
    }

    if ((downstream.Extra != null) && (downstream.Extra.length > 0))
    {
      UniPacket decodePkt = new UniPacket();
      decodePkt.decode(downstream.Extra);
      mobile_get_config_rsp confRsp;
      
      // Three encodings are accepted: with the length key present, a non-zero length means
      // ZIP-compressed bytes to inflate before decoding and zero means plain encoded bytes;
      // without the key the reply object is read straight from the packet. If no ZIP compressor is
      // available confRsp stays null and no config result is delivered.
      if(decodePkt.containsKey("conf_info_rsp_len"))
      {
    	  int length = (Integer) decodePkt.get("conf_info_rsp_len");
          byte[] buf = (byte[]) decodePkt.get("conf_info_rsp");
          
          if(length != 0)
          {
        	  Compressor compressor = CompressorFactory.create(CompressorFactory.CompressType.ZIP);
              if (compressor != null) {
            	  byte[] decompressedData = compressor.decompress(buf);
            	  confRsp = WupTool.decodeWup(mobile_get_config_rsp.class, decompressedData);
              }
              else
            	  confRsp = null;
          }
          else
          {
        	  confRsp = WupTool.decodeWup(mobile_get_config_rsp.class, buf);
          }
      }
      else
    	  confRsp = (mobile_get_config_rsp) decodePkt.get("conf_info_rsp");
      
      // The config reply goes out as its own onResult before the final result 0, so one heartbeat
      // can yield two callback results.
      if ((confRsp != null) && (this.callback != null))
      {
        this.callback.onResult(getTraceUin(), 548, confRsp, false, null);
      }

      // A missing reconnect key leaves the flag at 0; only the value 1 makes ForegroundMonitor
      // reconnect this uin.
      int reconnect_flag = 0;
      
      if (decodePkt.containsKey("reconnect")) {
        reconnect_flag = ((Integer)decodePkt.get("reconnect")).intValue();
      }

      StringBuilder reconnectLog = StringOptimizer.obtainStringBuilder().append("get extra reconnect_flag = ").append(reconnect_flag);
      StringOptimizer.recycleStringBuilder(reconnectLog);
      WnsLogger.error("HeartBeatReqeust", reconnectLog.toString());

      if (1 == reconnect_flag) {
        ForegroundMonitor.getInstance().triggerReconnect(getUin());
      }
    }
    StringBuilder protocol = StringOptimizer.obtainStringBuilder().append("protocol = ").append(getPriority());
    StringOptimizer.recycleStringBuilder(protocol);
    reportStat("wns.internal.heartbeat", downstream, protocol.toString());
    // Runs for every non-null downstream, whatever the body or Extra contained.
    if (this.callback != null)
    this.callback.onResult(getTraceUin(), 0, null, false, null);

  }

  @Override
  void onFailed(int errCode, String errMsg)
  {
    WnsLogger.verbose("HeartBeatReqeust", String.format(new StringBuilder().append("[Session No:%d] ").append("[S:%d] ").append("HeartBeatReqeust Failed errCode = ").append(errCode).toString(), new Object[] { Integer.valueOf(this.sessionNo), Integer.valueOf(getSeqNo()) }));
    // Error 526 reports the error info from WupTool.takePendingErrorInfo and pauses the access
    // collector's reporting before restarting its scheduler; other codes record only the request
    // priority.
    if ((errCode == 526))
    {
      reportStat("wns.internal.heartbeat", Integer.valueOf(errCode), WupTool.takePendingErrorInfo());
      AccessCollector.getInstance().pauseReporting();
      AccessCollector.getInstance().restartScheduler();
    } else {
      StringBuilder protocol = StringOptimizer.obtainStringBuilder().append("protocol = ").append(getPriority());
      StringOptimizer.recycleStringBuilder(protocol);
      reportStat("wns.internal.heartbeat", Integer.valueOf(errCode), protocol.toString());
    }
    if (this.callback != null)
    this.callback.onResult(getTraceUin(), errCode, errMsg, null);
  }

  @Override
  byte[] buildBusiData()
  {
    WnsLogger.warn("HeartBeatReqeust", String.format("[Session No:%d] ", new Object[] { Integer.valueOf(this.sessionNo) }) + String.format("[S:%d] ", new Object[] { Integer.valueOf(getSeqNo()) }) + "getBusiData UID = " + Base64Codec.encode(this.uid) + ",anonyId=" + this.command);

    PushTimeFilter filter = PushTimeFilter.getInstance();
    StringBuilder pushKey = StringOptimizer.obtainStringBuilder().append(getUin()).append(BusinessPushHandler.keySuffix);
    StringOptimizer.recycleStringBuilder(pushKey);
    // Looked up under the uin joined with BusinessPushHandler.keySuffix; the (int) cast below
    // keeps only the low 32 bits of this long.
    long lastPushTime = filter.getPushTime(pushKey.toString());
    WnsCmdHeartBeat req = new WnsCmdHeartBeat(this.uid, (int)lastPushTime, new SdkConnMgrInfo(this.netType, this.apnType, this.connFlags), Base64Codec.encode(this.uid), (byte)(this.shamHeartBeat ? 1 : 0), this.type);

    return WupTool.encodeWup(req);
  }

  @Override
  protected void onPrepareExtra(UniPacket mPacket)
  {
    String cookies = null;

    // Cookies are only sent when the scene bit for this heartbeat type is not set
    int scene = ConfigManager.getInstance().getSceneFlag();
    // Types 1 to 5 test scene bits 1, 2, 4, 8 and 16 in turn; e.g. with scene 6, type 2 finds bit
    // 2 set and sends null cookies, while type 1 finds bit 1 clear and sends them. Any other type
    // always sends cookies.
    switch (this.type)
    {
    case 1:
      boolean bitOps = BitUtils.BitOps.containsAll(scene, 1);
      if (!bitOps)
        cookies = ConfigManager.getInstance().getCookies();
      break;
    case 2:
      boolean bitOps2 = BitUtils.BitOps.containsAll(scene, 2);
      if (!bitOps2)
        cookies = ConfigManager.getInstance().getCookies();
      break;
    case 3:
      boolean bitOps3 = BitUtils.BitOps.containsAll(scene, 4);
      if (!bitOps3)
        cookies = ConfigManager.getInstance().getCookies();
      break;
    case 4:
      boolean bitOps4 = BitUtils.BitOps.containsAll(scene, 8);
      if (!bitOps4)
        cookies = ConfigManager.getInstance().getCookies();
      break;
    case 5:
      boolean bitOps5 = BitUtils.BitOps.containsAll(scene, 16);
      if (!bitOps5)
        cookies = ConfigManager.getInstance().getCookies();
      break;
    default:
      cookies = ConfigManager.getInstance().getCookies();
    }

    // Besides the cookies, the config request carries getStatCounter() and the heartbeat type.
    mPacket.put("conf_info_req", new mobile_get_config_req(getStatCounter(), this.type, cookies));
  }

  /**
   * Joins seqNo, command and the sham flag, then repeats the command field under the anonyId
   * label.
   */
  @Override
  public String toString()
  {
    StringBuilder seqNoPart = StringOptimizer.obtainStringBuilder().append(" seqNO = ").append(getSeqNo());
    StringOptimizer.recycleStringBuilder(seqNoPart);
    String seqNoText = seqNoPart.toString();
    StringBuilder commandPart = StringOptimizer.obtainStringBuilder().append(" command = ").append(getCommand());
    StringOptimizer.recycleStringBuilder(commandPart);
    String commandText = commandPart.toString();
    StringBuilder shamPart = StringOptimizer.obtainStringBuilder().append(" isShamHeartBeat = ").append(this.shamHeartBeat);
    StringOptimizer.recycleStringBuilder(shamPart);
    String shamText = shamPart.toString();
    StringBuilder anonyPart = StringOptimizer.obtainStringBuilder().append(" anonyId=").append(this.command);
    StringOptimizer.recycleStringBuilder(anonyPart);
    return seqNoText + commandText + shamText + anonyPart.toString();
  }
}
