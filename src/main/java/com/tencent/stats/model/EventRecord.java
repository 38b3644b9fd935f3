/*
 * Plain value holder for one event's name, count, label, timestamp and uploaded flag. Every field
 * has a getter and a setter, and no value is checked.
 */
package com.tencent.stats.model;

public class EventRecord {
	public EventRecord(String name, int count, String label, long timestamp,
			boolean uploaded) {
		this.name = name;
		this.count = count;
		this.label = label;
		this.timestamp = timestamp;
		// Goes through the setter rather than the field, so the false default on the field is
		// replaced by the argument.
		setUploaded(uploaded);
	}

	private String name;
	private int count;
	private String label;
	private long timestamp;
	private boolean uploaded = false;

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public String getLabel() {
		return label;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public boolean isUploaded() {
		return uploaded;
	}

	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}

}
