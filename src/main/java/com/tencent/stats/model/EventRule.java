/*
 * Mutable holder for an event rule's name, tag, match type, pattern and limit. Only the name can
 * be read back; the other fields have setters only.
 */
package com.tencent.stats.model;

public class EventRule {
	private String name;
	private String tag;
	private MatchType matchType;
	private String pattern;
	private int limit;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMatchType(MatchType matchType) {
		this.matchType = matchType;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
