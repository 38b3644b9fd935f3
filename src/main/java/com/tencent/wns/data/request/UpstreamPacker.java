package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_PROTOCAL.FreeProxyReq;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfBusiControl;

import com.qq.jce.wup.UniAttribute;
import com.qq.jce.wup.UniPacket;
import com.tencent.base.codec.Base64Codec;
import com.tencent.base.util.BitUtils;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.CommandAliasMap;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfClientIpInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfUpstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.codec.compress.Compressor;
import com.tencent.wns.codec.compress.CompressorFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UpstreamPacker extends PacketBase {
	private static String logTag = "UpStream";

	private int responseCompFlag = 1;

	// 代理头的长度，没有代理头时为 0
	private int headerLength = 0;

	byte[] pack() {
		byte[] ret = null;

		try {
			if (busiBuffer == null) {
				WnsLogger.warn(logTag, "null == upstream || null == crt");
				return null;
			} else {
				// 开始写包
				ByteArrayOutputStream stream = new ByteArrayOutputStream();

				// 在包前加入代理头：标志位 0x88，占位的长度字段，然后是 FreeProxyReq
				if (ForegroundMonitor.getInstance().isBackground()) {

					stream.write(0x88);

					stream.write(new byte[] { 0, 0, 0, 0 });// 头部长度，稍后回填

					stream.write(new byte[] { 0, 0, 0, 0 }); // 总长度，稍后回填

					stream.write(new byte[] { 0, 0, 0, 0 });

					stream.write(new byte[] { 0, 0 });

					stream.write(new byte[] { 0, 0, 0, 0 });

					stream.write(new byte[] { 0, 0 });

					writeHeader(stream);

					headerLength = stream.size();
				}

				stream.write(magic);
				stream.write(new byte[] { 0, 0, 0, 0 });// 包体长度，稍后回填

				stream.write(packType);

				stream.write(packVersion);

				if (headerLength > 0) {
					bodyLength = BitUtils.BitOps.combine(bodyLength, 524288);
				}

				stream.write(Base64Codec.intToBytes(bodyLength));

				stream.write(Base64Codec.intToBytes(protocolVersion));

				stream.write(Base64Codec.longToBytes(userId));

				if (extraData != null) {
					stream.write(Base64Codec.shortToBytes((short) extraData.length));
					stream.write(extraData);
				} else {
					stream.write(Base64Codec.shortToBytes((short) 0));
				}

				writeFlagHeader(packType, stream);

				if (busiBuffer != null) {
					stream.write(busiBuffer);
				}

				ret = stream.toByteArray();

				// 回填包体长度
				byte[] bodyLenBuff = Base64Codec.intToBytes(ret.length - headerLength);

				ret[headerLength + 4] = bodyLenBuff[0];
				ret[headerLength + 5] = bodyLenBuff[1];
				ret[headerLength + 6] = bodyLenBuff[2];
				ret[headerLength + 7] = bodyLenBuff[3];

				// 回填代理头中的头部长度和总长度
				if (headerLength > 0) {

					byte[] headerByte = Base64Codec.intToBytes(headerLength);

					ret[1] = headerByte[0];
					ret[2] = headerByte[1];
					ret[3] = headerByte[2];
					ret[4] = headerByte[3];

					byte[] bodyLengthByte = Base64Codec.intToBytes(ret.length);

					ret[5] = bodyLengthByte[0];
					ret[6] = bodyLengthByte[1];
					ret[7] = bodyLengthByte[2];
					ret[8] = bodyLengthByte[3];
				}
			}
		} catch (IOException e) {
			WnsLogger.warn(logTag, "pack : pack failed", e);
		}
		return ret;
	}

	/***
	 * 序列化代理头中的 FreeProxyReq。
	 */
	private void writeHeader(ByteArrayOutputStream stream) throws IOException {

		FreeProxyReq req = new FreeProxyReq();
		req.appid = Request2.getStatCounter();
		req.cmd = cmd;
		req.isp = 0;
		req.buf = null;

		StringBuilder sb = StringOptimizer.obtainStringBuilder();

		sb.append("").append(userId);
		StringOptimizer.recycleStringBuilder(sb);
		req.uid = sb.toString();
		req.wid = userId;

		CustomizeServer cs = ForegroundMonitor.getInstance().getCustomizeServer();

		if (cs != null) {
			req.isp = cs.getOperator().getCode();
			req.buf = cs.getBizBuf();
		}

		byte[] wupPacked = WupTool.encodeWup(req);

		stream.write(wupPacked);
	}

	/***
	 * 按包类型写入附加字段。
	 */
	private void writeFlagHeader(char packType, ByteArrayOutputStream stream) throws IOException {
		switch (packType) {
		case '\u0002':
			stream.write(Base64Codec.intToBytes(0));
			break;

		case '\u0003':
		case '\u0004':
			stream.write(Base64Codec.intToBytes(0));
			stream.write(Base64Codec.intToBytes(getAppId()));
			break;

		default:
			break;
		}
	}

	/***
	 * 把业务数据打包成 QmfUpstream 并编码。
	 */
	public byte[] encodeUpstream(byte[] busiData, boolean isGZipped, UniPacket packet, RetryInfo retryInfo, String deviceInfo,
			long sessionId, boolean sessionIdChanged, QmfTokenInfo qmfTokenInfo, String jsonBinary, String jsonLabel) {

		byte[] ret = null;

		if (null == busiData) {
			WnsLogger.verbose(logTag, "NO BUSI DATA BYE!");
			return ret;
		}

		final QmfBusiControl busi = buildBusiControl(isGZipped, busiData.length, responseCompFlag, false);

		((UniAttribute) packet).setEncodeName("UTF-8");
		String deviceId_ = Request2.getDeviceId();
		String deviceInfo_;

		if (!sessionIdChanged) {
			deviceId_ = "";
			deviceInfo_ = "";
			qmfTokenInfo.setKey(new byte[] { 0 });
		} else {
			StringBuilder sb = StringOptimizer.obtainStringBuilder().append("sessionIdChanged=").append(sessionIdChanged)
					.append(", sessionId=").append(sessionId).append(",deviceInfo=").append(deviceInfo);
			StringOptimizer.recycleStringBuilder(sb);
			WnsLogger.error(logTag, sb.toString());
			deviceInfo_ = deviceInfo;
		}

		String methodName = cmd;

		if (CommandAliasMap.getInstance().isEnabled()) {
			methodName = CommandAliasMap.getInstance().getAlias(cmd);
		}

		if (isGZipped) {
			Compressor comp = CompressorFactory.getCompressor(CompressorFactory.CompressType.ZIP);

			if (null == comp) {
				WnsLogger.verbose(logTag, "NO COMPRESS METHOD!");
				return ret;
			}
			byte[] bCompressed = comp.compress(busiData);

			if (null == bCompressed) {
				WnsLogger.verbose(logTag, "I AM SO SORRY,MAY BE NO MEMORY!");
				return ret;
			}

			QmfUpstream qmfUpstream = new QmfUpstream(appId, Request2.getStatCounter(), userId, deviceId_, methodName, deviceInfo_, qmfTokenInfo,
					new QmfClientIpInfo((byte) 0, (short) 0, 0, null), bCompressed, packet.encode(), 0, sessionId, retryInfo, busi,
					jsonBinary, jsonLabel);

			try {
				ret = WupTool.encodeWup(qmfUpstream);
			} catch (Exception e) {
				StringBuilder sb = StringOptimizer.obtainStringBuilder().append("encode wup fail = ").append(methodName);
				StringOptimizer.recycleStringBuilder(sb);
				WnsLogger.warn(logTag, sb.toString(), e);
			}

		} else {
			QmfUpstream qmfUpstream = new QmfUpstream(appId, Request2.getStatCounter(), userId, deviceId_, methodName, deviceInfo_, qmfTokenInfo,
					new QmfClientIpInfo((byte) 0, (short) 0, 0, null), busiData, packet.encode(), 0, sessionId, retryInfo, busi,
					jsonBinary, jsonLabel);

			try {
				ret = WupTool.encodeWup(qmfUpstream);
			} catch (Exception e) {
				StringBuilder sb = StringOptimizer.obtainStringBuilder().append("encode wup fail = ").append(methodName);
				StringOptimizer.recycleStringBuilder(sb);
				WnsLogger.warn(logTag, sb.toString(), e);
			}

		}

		return ret;
	}

	private QmfBusiControl buildBusiControl(boolean isGZipped, int lenBeforeComp, int rspCompFlag, boolean isNoExit) {
		QmfBusiControl ret = new QmfBusiControl();
		ret.compFlag = isGZipped ? 1 : 0;
		ret.lenBeforeComp = lenBeforeComp;
		ret.rspCompFlag = rspCompFlag;
		ret.noexit = isNoExit;
		return ret;
	}

}
