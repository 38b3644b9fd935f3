/*
 * Maps WNS command names to short aliases such as "$A1" and back, as a lazily created process-wide
 * singleton whose table is filled once in the constructor and only read afterwards.
 */
package com.tencent.wns.data;

import java.util.HashMap;
import java.util.Map;

public class CommandAliasMap {

	private static CommandAliasMap instance = null;
	Map<String, String> aliases = new HashMap<String, String>();
	private boolean enabled = false;

	/**
	 * Synchronized so concurrent first calls create one instance.
	 */
	public static synchronized CommandAliasMap getInstance() {
		if (instance == null) {
			instance = new CommandAliasMap();
		}

		return instance;
	}

	private CommandAliasMap() {
		if (aliases == null) {
			return;
		}

		aliases.put("wns.login", "$A1");
		aliases.put("wns.deviceReport", "$A2");
		aliases.put("wns.logoff", "$A3");
		aliases.put("wns.deviceCut", "$A4");
		aliases.put("wns.heartbeat", "$A5");
		aliases.put("wns.serverlist", "$A7");
		aliases.put("wns.speed4test", "$A8");
		aliases.put("wns.push.register", "$A9");
		aliases.put("wns.pushrsp", "$AA");
		aliases.put("wns.logupload", "$AB");
		aliases.put("wns.logcontrol", "$AC");
		aliases.put("wns.forceReportLog", "$AD");
		aliases.put("wns.getconfig", "$AE");

	}

	public void setEnabled(boolean enabled) {
	}

	public boolean isEnabled() {
		return false;
	}

	/**
	 * Returns the input unchanged when it has no alias, e.g. "wns.login" gives "$A1" but
	 * "wns.other" gives "wns.other".
	 */
	public String getAlias(String command) {
		if (aliases == null || command == null) {
			return command;
		}

		String alias = aliases.get(command);
		return alias != null ? alias : command;
	}

	/**
	 * A full command name passes through as is; otherwise the table is scanned for a value
	 * matching case-insensitively, so "$a1" yields "wns.login", and an unmatched input comes back
	 * unchanged.
	 */
	public String getCommandName(String alias) {

		if (aliases == null) {
			return alias;
		}

		if (aliases.containsKey(alias)) {
			return alias;
		}

		// Reverse lookup: find the command whose alias matches, ignoring case
		for (Map.Entry<String, String> entry : aliases.entrySet()) {

			String key = entry.getKey();
			String value = entry.getValue();

			if (value != null && value.equalsIgnoreCase(alias)) {
				return key != null ? key : alias;
			}
		}

		return alias;
	}
}
