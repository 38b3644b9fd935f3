/*
 * Carries pushed messages as a flag byte, a source byte, a time, a payload and an add time, and
 * packs arrays of them into and out of Android Intent extras. toIntent writes a count under
 * "push.count" and, for each index i, five extras keyed by a prefix plus i, such as "push.time0".
 * fromIntent reads the same keys back to rebuild the array in order, so the two methods must keep
 * their key names in step for a round trip to carry every field.
 */
package com.tencent.wns.data;

import android.content.Intent;

import com.tencent.caster.lib.StringOptimizer;

public final class PushMessage {

	private byte flag;
	private byte src;
	private long time = 0L;
	private byte[] data = null;
	private long addTime;

	/**
	 * Builds one message per index up to "push.count", which is 0 when absent and then gives an
	 * empty array. A missing per-index extra falls back to 0, or to null for the payload, so the
	 * creation time set by createWithCurrentTime is replaced by 0 when "push.time" plus i is
	 * absent.
	 */
	public static PushMessage[] fromIntent(Intent intent) {
		PushMessage[] messages = new PushMessage[intent.getIntExtra("push.count", 0)];
		for (int i = 0; i < messages.length; i++) {
			String index = String.valueOf(i);
			messages[i] = createWithCurrentTime();
			StringBuilder timeKey = StringOptimizer.obtainStringBuilder().append("push.time").append(index);
			StringOptimizer.recycleStringBuilder(timeKey);
			messages[i].setTime(intent.getLongExtra(timeKey.toString(), 0L));
			StringBuilder dataKey = StringOptimizer.obtainStringBuilder().append("push.data").append(index);
			StringOptimizer.recycleStringBuilder(dataKey);
			messages[i].setData(intent.getByteArrayExtra(dataKey.toString()));
			StringBuilder addTimeKey = StringOptimizer.obtainStringBuilder().append("push.addTime").append(index);
			StringOptimizer.recycleStringBuilder(addTimeKey);
			messages[i].setAddTime(intent.getLongExtra(addTimeKey.toString(), 0L));
			StringBuilder srcKey = StringOptimizer.obtainStringBuilder().append("push.src").append(index);
			StringOptimizer.recycleStringBuilder(srcKey);
			messages[i].setSrc(intent.getByteExtra(srcKey.toString(), (byte) 0));
			StringBuilder flagKey = StringOptimizer.obtainStringBuilder().append("push.flag").append(index);
			StringOptimizer.recycleStringBuilder(flagKey);
			messages[i].setFlag(intent.getByteExtra(flagKey.toString(), (byte) 0));
		}
		return messages;
	}

	/**
	 * Expects a non-null array with non-null elements; "push.type" is a single extra set to 1 on
	 * every pass, so it appears only when the array is non-empty, and fromIntent does not read it.
	 */
	public static void toIntent(Intent intent, PushMessage[] messages) {
		intent.putExtra("push.count", messages.length);
		for (int i = 0; i < messages.length; i++) {
			intent.putExtra("push.type", 1);
			StringBuilder timeKey = StringOptimizer.obtainStringBuilder().append("push.time").append(String.valueOf(i));
			StringOptimizer.recycleStringBuilder(timeKey);
			intent.putExtra(timeKey.toString(), messages[i].getTime());
			StringBuilder dataKey = StringOptimizer.obtainStringBuilder().append("push.data").append(String.valueOf(i));
			StringOptimizer.recycleStringBuilder(dataKey);
			intent.putExtra(dataKey.toString(), messages[i].getData());
			StringBuilder addTimeKey = StringOptimizer.obtainStringBuilder().append("push.addTime").append(String.valueOf(i));
			StringOptimizer.recycleStringBuilder(addTimeKey);
			intent.putExtra(addTimeKey.toString(), messages[i].getAddTime());
			StringBuilder srcKey = StringOptimizer.obtainStringBuilder().append("push.src").append(String.valueOf(i));
			StringOptimizer.recycleStringBuilder(srcKey);
			intent.putExtra(srcKey.toString(), messages[i].getSrc());
			StringBuilder flagKey = StringOptimizer.obtainStringBuilder().append("push.flag").append(String.valueOf(i));
			StringOptimizer.recycleStringBuilder(flagKey);
			intent.putExtra(flagKey.toString(), messages[i].getFlag());
		}
	}

	/**
	 * Stamps the message with the current wall-clock time in milliseconds, which callers may
	 * overwrite through setTime.
	 */
	public static PushMessage createWithCurrentTime() {
		return new PushMessage(System.currentTimeMillis());
	}

	private PushMessage(long pushTime) {
		setTime(pushTime);
	}

	public long getAddTime() {
		return this.addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public long getTime() {
		return this.time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public byte[] getData() {
		return this.data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public byte getSrc() {
		return this.src;
	}

	public void setSrc(byte src) {
		this.src = src;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public byte getFlag() {
		return this.flag;
	}

}
