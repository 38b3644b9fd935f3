package com.tencent.dorlevel.list.framework.logic;

import java.util.Set;

/**
 * The list hosting a holder: its settings, whether it is enabled, and the ids of the items already
 * reported as exposed (cleared when the list is hidden or refreshed).
 */
public interface SettingsProvider {

    Object getSettings();

    boolean isEnabled();

    Set<String> getTags();
}
