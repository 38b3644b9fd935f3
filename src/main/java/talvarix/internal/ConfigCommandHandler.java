/*
 * Applies configuration that arrives as numbered commands. onCommand decodes the packet body into
 * a ParamList, picks a branch by command number, and writes each positional value into the
 * CacheStore from getStore, under a fixed key for each position. Each branch first checks a
 * minimum number of values; if too few arrive it reports status 2 and stops, otherwise it stores
 * what it can and reports status 1. Empty values are mostly skipped, so they leave the earlier
 * stored setting in place, and most numeric parses sit in their own try so a bad number drops only
 * that one setting. A null packet or an unknown command number produces no store writes and no
 * report.
 */
package talvarix.internal;

import android.text.TextUtils;

public final class ConfigCommandHandler extends CommandHandlerBase {
    /**
     * Every handled case ends in a return right after its report, so control never falls through
     * into the next case; only the default branch leaves the switch normally.
     */
    @Override
    public final void onCommand(int cmd, long pushId, long seqNo, CommandPacket packet) {
        if (packet != null) {
            ParamList params = null;
            try {
                // If decoding throws, the failure is logged and params stays null; that null value
                // is what each case then hands to hasAtLeast.
                params = ProtoCodec.decode(packet.data, new ParamList());
            } catch (Throwable e) {
                Logger3.error();
            }
            switch (cmd) {
                case 2071:
                    // Only the first value is required; the second is optional and is read only
                    // when the list has more than one entry.
                    if (!ParamValidator.hasAtLeast(params, 1)) {
                        ParamValidator.report(pushId, seqNo, packet, 2);
                        return;
                    }
                    String nSpeedHistoryDays = params.values.get(0);
                    if (!TextUtils.isEmpty(nSpeedHistoryDays)) {
                        getStore().put(KeyConstants.ClcKeys.clcKey50, Integer.parseInt(nSpeedHistoryDays));
                    }
                    // The optional second value has its own try, so a non-numeric entry is dropped
                    // while the first value stays stored and status 1 is still reported.
                    try {
                        if (params.values.size() > 1) {
                            String nSpeedUploadRate = params.values.get(1);
                            if (!TextUtils.isEmpty(nSpeedUploadRate)) {
                                getStore().put(KeyConstants.ClcKeys.clcKey51, Integer.parseInt(nSpeedUploadRate));
                            }
                        }
                    } catch (Exception e2) {
                    }
                    ParamValidator.report(pushId, seqNo, packet, 1);
                    return;
                case 6032:
                    // Needs one value; the second and third are optional strings written only when
                    // present and non-empty, so ["a", "", "c"] sets kcstKey14 and clcKey19 and
                    // leaves clcKey18 as it was.
                    if (!ParamValidator.hasAtLeast(params, 1)) {
                        ParamValidator.report(pushId, seqNo, packet, 2);
                        return;
                    }
                    String dfsstr = params.values.get(0);
                    if (!TextUtils.isEmpty(dfsstr)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey14, dfsstr);
                    }
                    if (params.values.size() >= 2) {
                        String surloff = params.values.get(1);
                        if (!TextUtils.isEmpty(surloff)) {
                            getStore().put(KeyConstants.ClcKeys.clcKey18, surloff);
                        }
                    }
                    if (params.values.size() >= 3) {
                        String eurloff = params.values.get(2);
                        if (!TextUtils.isEmpty(eurloff)) {
                            getStore().put(KeyConstants.ClcKeys.clcKey19, eurloff);
                        }
                    }
                    ParamValidator.report(pushId, seqNo, packet, 1);
                    return;
                case 6034:
                    ParamList pl6034 = params;
                    // Both values are required. The first is written as it is, without an
                    // emptiness check, and the second is parsed as an int inside a try, so "abc"
                    // leaves clcKey21 unchanged but still reports status 1.
                    if (!ParamValidator.hasAtLeast(pl6034, 2)) {
                        ParamValidator.report(pushId, seqNo, packet, 2);
                        return;
                    }
                    String wecpurl = pl6034.values.get(0);
                    String wecpwt = pl6034.values.get(1);
                    getStore().put(KeyConstants.ClcKeys.clcKey20, wecpurl);
                    try {
                        getStore().put(KeyConstants.ClcKeys.clcKey21, Integer.parseInt(wecpwt));
                    } catch (Exception e3) {
                    }
                    ParamValidator.report(pushId, seqNo, packet, 1);
                    return;
                case 6039:
                    // Five values are required. Positions 0, 1, 3 and 4 are parsed as longs and
                    // position 2 is kept as a string; each parse is guarded on its own, so one bad
                    // number does not block the others.
                    if (!ParamValidator.hasAtLeast(params, 5)) {
                        ParamValidator.report(pushId, seqNo, packet, 2);
                        return;
                    }
                    String openPreselTime6039 = params.values.get(0);
                    String openPreselPeriod6039 = params.values.get(1);
                    String openPreselTipInfo6039 = params.values.get(2);
                    String comboJumpDelay = params.values.get(3);
                    String comboJumpInterval = params.values.get(4);
                    if (!TextUtils.isEmpty(openPreselTime6039)) {
                        try {
                            getStore().put(KeyConstants.KcstKeys.kcstKey24, Long.parseLong(openPreselTime6039));
                        } catch (Exception e4) {
                        }
                    }
                    if (!TextUtils.isEmpty(openPreselPeriod6039)) {
                        try {
                            getStore().put(KeyConstants.KcstKeys.kcstKey25, Long.parseLong(openPreselPeriod6039));
                        } catch (Exception e5) {
                        }
                    }
                    if (!TextUtils.isEmpty(openPreselTipInfo6039)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey43, openPreselTipInfo6039);
                    }
                    if (!TextUtils.isEmpty(comboJumpDelay)) {
                        try {
                            getStore().put(KeyConstants.KcstKeys.kcstKey31, Long.parseLong(comboJumpDelay));
                        } catch (Exception e6) {
                        }
                    }
                    if (!TextUtils.isEmpty(comboJumpInterval)) {
                        try {
                            getStore().put(KeyConstants.KcstKeys.kcstKey32, Long.parseLong(comboJumpInterval));
                        } catch (Exception e7) {
                        }
                    }
                    // Positions 5 and 6 are optional and read only when the list is long enough;
                    // position 5 is parsed as a long and position 6 as an int.
                    if (params.values.size() >= 6) {
                        String userJumpPkgName = params.values.get(5);
                        if (!TextUtils.isEmpty(userJumpPkgName)) {
                            try {
                                getStore().put(KeyConstants.ClcKeys.clcKey22, Long.parseLong(userJumpPkgName));
                            } catch (Exception e8) {
                            }
                        }
                    }
                    if (params.values.size() >= 7) {
                        String wechatJumpPkgType = params.values.get(6);
                        if (!TextUtils.isEmpty(wechatJumpPkgType)) {
                            try {
                                getStore().put(KeyConstants.ClcKeys.clcKey23, Integer.parseInt(wechatJumpPkgType));
                            } catch (Exception e9) {
                            }
                        }
                    }
                    // Position 7 packs up to three flags separated by semicolons, and each flag is
                    // true only when it is exactly "1". For "1;0;1" the three keys become true,
                    // false and true; for "1" only clcKey24 is written.
                    if (params.values.size() > 7) {
                        String jumpConfig = params.values.get(7);
                        if (!TextUtils.isEmpty(jumpConfig)) {
                            String[] vec = jumpConfig.split(";");
                            getStore().put(KeyConstants.ClcKeys.clcKey24, "1".equals(vec[0]));
                            if (vec.length > 1) {
                                getStore().put(KeyConstants.ClcKeys.clcKey25, "1".equals(vec[1]));
                            }
                            if (vec.length > 2) {
                                getStore().put(KeyConstants.ClcKeys.clcKey26, "1".equals(vec[2]));
                            }
                        }
                    }
                    ParamValidator.report(pushId, seqNo, packet, 1);
                    return;
                case 6040:
                    // Three values are required and a fourth is optional; the optional one is null
                    // when absent, and isEmpty treats that as empty. Positions 0 and 3 are stored
                    // as longs, position 1 as a string, and position 2 as a flag that is true only
                    // for "1".
                    if (!ParamValidator.hasAtLeast(params, 3)) {
                        ParamValidator.report(pushId, seqNo, packet, 2);
                        return;
                    }
                    String kingcard = params.values.get(0);
                    String kingrule = params.values.get(1);
                    String rcm = params.values.get(2);
                    // the fourth value is optional
                    String dr = params.values.size() > 3 ? params.values.get(3) : null;
                    if (!TextUtils.isEmpty(kingcard)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey27, Long.parseLong(kingcard));
                    }
                    if (!TextUtils.isEmpty(kingrule)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey29, kingrule);
                    }
                    if (!TextUtils.isEmpty(rcm)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey30, "1".equals(rcm));
                    }
                    if (!TextUtils.isEmpty(dr)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey28, Long.parseLong(dr));
                    }
                    ParamValidator.report(pushId, seqNo, packet, 1);
                    return;
                case 6041:
                    // Two values are required; positions 2, 3 and 4 are optional extras.
                    if (!ParamValidator.hasAtLeast(params, 2)) {
                        ParamValidator.report(pushId, seqNo, packet, 2);
                        return;
                    }
                    String isParticipant = params.values.get(0);
                    String isLading = params.values.get(1);
                    // A first value of "1" resets four stored values and clears CacheManager
                    // before calling notifyCheck, so the check runs with the cleared values
                    // already in place. Any other value leaves them untouched.
                    if (!TextUtils.isEmpty(isParticipant) && "1".equals(isParticipant)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey19, 0L);
                        getStore().put(KeyConstants.KcstKeys.kcstKey20, -1);
                        getStore().put(KeyConstants.KcstKeys.kcstKey12, null);
                        getStore().put(KeyConstants.KcstKeys.kcstKey8, null);
                        CacheManager.getInstance();
                        CacheManager.clearAll();
                        KingCardStateManager.getInstance().notifyCheck("CLOAD_CLEAR_CACHE", false);
                    }
                    if (!TextUtils.isEmpty(isLading)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey44, "1".equals(isLading));
                    }
                    if (params.values.size() >= 3) {
                        String parti_ad_flag = params.values.get(2);
                        if (!TextUtils.isEmpty(parti_ad_flag)) {
                            getStore().put(KeyConstants.KcstKeys.kcstKey45, "1".equals(parti_ad_flag));
                        }
                    }
                    if (params.values.size() >= 4) {
                        String likeReplaceDelay = params.values.get(3);
                        if (!TextUtils.isEmpty(likeReplaceDelay)) {
                            try {
                                getStore().put(KeyConstants.ClcKeys.clcKey17, Long.parseLong(likeReplaceDelay));
                            } catch (Exception e10) {
                            }
                        }
                    }
                    // The optional fifth value maps "1" to 1 and any other non-empty text to 0.
                    if (params.values.size() >= 5) {
                        String autoFixUpVersion = params.values.get(4);
                        if (!TextUtils.isEmpty(autoFixUpVersion)) {
                            try {
                                getStore().put(KeyConstants.ClcKeys.clcKey28, "1".equals(autoFixUpVersion) ? 1 : 0);
                            } catch (Exception e11) {
                            }
                        }
                    }
                    ParamValidator.report(pushId, seqNo, packet, 1);
                    return;
                case 6048:
                    // All four values are required. Positions 0 and 2 are parsed as longs and
                    // positions 1 and 3 are stored as strings, each only when non-empty.
                    if (!ParamValidator.hasAtLeast(params, 4)) {
                        ParamValidator.report(pushId, seqNo, packet, 2);
                        return;
                    }
                    String sysShortcutLink = params.values.get(0);
                    String sysShortcutPic = params.values.get(1);
                    if (!TextUtils.isEmpty(sysShortcutLink)) {
                        getStore().put(KeyConstants.ClcKeys.clcKey7, Long.parseLong(sysShortcutLink));
                    }
                    if (!TextUtils.isEmpty(sysShortcutPic)) {
                        getStore().put(KeyConstants.ClcKeys.clcKey9, sysShortcutPic);
                    }
                    String shortName6048 = params.values.get(2);
                    String scene6048 = params.values.get(3);
                    if (!TextUtils.isEmpty(shortName6048)) {
                        getStore().put(KeyConstants.ClcKeys.clcKey8, Long.parseLong(shortName6048));
                    }
                    if (!TextUtils.isEmpty(scene6048)) {
                        getStore().put(KeyConstants.ClcKeys.clcKey10, scene6048);
                    }
                    ParamValidator.report(pushId, seqNo, packet, 1);
                    return;
                case 6200:
                    if (!ParamValidator.hasAtLeast(params, 1)) {
                        ParamValidator.report(pushId, seqNo, packet, 2);
                        return;
                    }
                    String testSwitch = params.values.get(0);
                    // the second value is optional
                    String openIdLogSwitch = params.values.size() > 1 ? params.values.get(1) : null;
                    if (!TextUtils.isEmpty(testSwitch)) {
                        getStore().put(KeyConstants.KcstKeys.kcstKey6, Long.parseLong(testSwitch));
                    }
                    if (!TextUtils.isEmpty(openIdLogSwitch)) {
                        getStore().put(KeyConstants.H5Keys.h5Key6, Long.parseLong(openIdLogSwitch));
                    }
                    // The third value is optional. The first three values are each parsed as
                    // longs: the first goes into kcstKey6 and the next two into h5Key6 and h5Key7.
                    if (params.values.size() > 2) {
                        String timeDiverse = params.values.get(2);
                        if (!TextUtils.isEmpty(timeDiverse)) {
                            getStore().put(KeyConstants.H5Keys.h5Key7, Long.parseLong(timeDiverse));
                        }
                    }
                    ParamValidator.report(pushId, seqNo, packet, 1);
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Does no work when a command ends; all storing and reporting happens in onCommand.
     */
    @Override
    public final void onCommandEnd(int cmd, long pushId, long seqNo, CommandPacket packet) {
    }

    /**
     * Looks up ConfigService2 on every call rather than caching the store, so each put in
     * onCommand does its own lookup.
     */
    private static CacheStore getStore() {
        return ServiceLocator.get(ConfigService2.class).getStore();
    }
}
