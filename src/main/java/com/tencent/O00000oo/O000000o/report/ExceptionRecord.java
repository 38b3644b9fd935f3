/*
 * Holds one exception report entry as a plain mutable bean of id, type, timestamp, message and
 * tag, with defaults of id -1, type 1, timestamp 0 and empty strings.
 */
package com.tencent.O00000oo.O000000o.report;

public class ExceptionRecord {
	private long id = -1;
	private int type = 1;
	private long timestamp = 0;
	private String message = "";
	private String tag = "";

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTag() {
		return this.tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Joins tag, message and type with commas, leaving out id and timestamp; tag "A", message
		// "B" and type 1 give "A,B,1".
		return new StringBuilder(this.tag).append(",").append(this.message).append(",").append(this.type).toString();
	}
}
