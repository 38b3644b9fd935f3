/*
 * Builds the URL of an h5 page from remote config, a check result and a phone number, and sends a
 * rate-limited server request keyed by a URL. buildUrl accepts a configured base only when
 * isFutureDate accepts both its config values, appends a src suffix chosen by is3rd, and, when the
 * result succeeded and a phone is available, appends the encrypted phone as xtel plus the channel.
 * Every other path, including any exception, goes to buildFallbackUrl, which repeats the base,
 * suffix and channel steps with its own keys and default. buildDefaultUrl feeds buildUrl the
 * cached state. reportThenRun stores the response and a timestamp in PrefCache and runs onDone
 * whether the request is skipped, answered or fails to send.
 */
package talvarix.internal;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.text.SimpleDateFormat;

import pelmelix.common.lib.TccCryptor;

/**
 * 个人王卡 h5 页面 url 构建器.
 */
public final class PersonalCardUrl {

    /** 解密字符串 */
    public static String decryptString(final String enc) {
        // Mirrors the xtel step in buildUrl: LcUtil.decode, then TccCryptor.decrypt with the same
        // key bytes that step encrypts with; the text is rebuilt with the platform default
        // charset.
        return new String(TccCryptor.decrypt(LcUtil.decode(enc), "YOUR_XTEL_KEY".getBytes()));
    }

    /**
     * 根据校验结果构建个人王卡 h5 url.
     * 逻辑：校验成功且有手机号 → 配置 url（或默认 url）+ src + xtel + 渠道；否则 → 降级 url.
     *
     * @param result OrderCheckResult2 对象，可为 null（null 时走降级分支）
     * @param is3rd 影响 src 参数
     * @return 完整 h5 url
     */
    public static String buildUrl(final OrderCheckResult2 result, final boolean is3rd) {
        try {
            // 渠道号：远端配置为空时取本地配置
            final String channel;
            // A non-empty remote h5Key1 value wins, and an empty or null one falls back to the
            // kc_channel property; this value is used only on the success path, since
            // buildFallbackUrl reads the channel again itself.
            String v5 = ServiceLocator.get(ConfigService2.class).getConfig().getValue(KeyConstants.H5Keys.h5Key1);
            channel = TextUtils.isEmpty(v5)
                    ? AppContextHolder.getProperty("kc_channel")
                    : v5;

            // 决策基础 url：配置的 url 与有效期均须为未来日期，否则用默认 url
            String base;
            // The h5Key2 value becomes the base only when isFutureDate accepts it and also accepts
            // the h5Key3 value; an empty, unparsable or past value in either key gives the
            // built-in default.
            final String v2 = ServiceLocator.get(ConfigService2.class).getConfig()
                    .getString(KeyConstants.H5Keys.h5Key2, (String) null);
            if (TextUtils.isEmpty(v2) || !isFutureDate(v2)) {
                base = "https://portal.example/activity/personal/index.html#/?logintype=1&j=1";
            } else {
                final String v4 = ServiceLocator.get(ConfigService2.class).getConfig()
                        .getString(KeyConstants.H5Keys.h5Key3, (String) null);
                base = isFutureDate(v4) ? v2 : "https://portal.example/activity/personal/index.html#/?logintype=1&j=1";
            }

            // src 后缀
            if (is3rd) {
                // is3rd only selects between the two src suffixes; nothing else in the URL depends
                // on it.
                final StringBuilder srcBuilder = StringOptimizer.obtainStringBuilder();
                srcBuilder.append(base);
                srcBuilder.append("&src=76_1");
                StringOptimizer.recycleStringBuilder(srcBuilder);
                base = srcBuilder.toString();
            } else {
                final StringBuilder srcBuilder = StringOptimizer.obtainStringBuilder();
                srcBuilder.append(base);
                srcBuilder.append("&src=76_1_u");
                StringOptimizer.recycleStringBuilder(srcBuilder);
                base = srcBuilder.toString();
            }

            // 强校验成功 → 拼接 xtel（校验失败/无结果 → fallback）
            if (null != result && result.errorCode == 0) {
                String vPhone = null;
                // Decryption of encryptedPhone uses a null key; any failure is ignored and leaves
                // vPhone null, so a plain phoneNum can still be used.
                try {
                    // 先解密密文手机号
                    if (null != result.encryptedPhone) {
                        vPhone = new String(TccCryptor.decrypt(
                                LcUtil.decodeData(result.encryptedPhone), null));
                    }
                } catch (final Throwable ignore) { }
                // A non-empty phoneNum overrides the decrypted value, so decryption only matters
                // when phoneNum is empty.
                if (!TextUtils.isEmpty(result.phoneNum)) {
                    vPhone = result.phoneNum;
                }
                // 无可用手机号时走降级 url
                if(!TextUtils.isEmpty(vPhone)) {
                    // The phone bytes are encrypted with the xtel key and encoded with
                    // LcUtil.encode, the reverse path of decryptString; the encoded text is
                    // appended without further escaping.
                    final String xtelParam = LcUtil.encode(TccCryptor.encrypt(vPhone.getBytes(), "YOUR_XTEL_KEY".getBytes()));
                    final StringBuilder builder = StringOptimizer.obtainStringBuilder();
                    builder.append(base);
                    builder.append("&xtel=");
                    builder.append(xtelParam);
                    StringOptimizer.recycleStringBuilder(builder);
                    base = builder.toString();
                    // sdi_from is added only when a channel was found; with both the remote value
                    // and the property empty, the URL ends with the xtel value.
                    return TextUtils.isEmpty(channel) ? base : base + "&sdi_from=" + channel;
                }
            }
            return buildFallbackUrl(is3rd);
        } catch (final Throwable t) {
            Logger3.logError("uctool",t);
            return buildFallbackUrl(is3rd);
        }
    }

    /**
     * 根据本地缓存的校验状态构建个人王卡 h5 url.
     *
     * @param is3rd 影响 src 参数
     * @return 完整 h5 url
     */
    public static String buildDefaultUrl(final boolean is3rd) {
        // The instance from getInstance is not kept; it is obtained before the static
        // getCachedState read, and a null cached state makes buildUrl return the fallback URL.
        KingCardStateManager.getInstance();
        return buildUrl(KingCardStateManager.getCachedState(), is3rd);
    }

    /**
     * 请求服务端并缓存结果后执行后续操作（失败也执行 onDone）.
     * 含频率控制：同一 key 在限制期内只请求一次.
     *
     * @param url 请求的 key（长度不足 11 时直接执行 onDone）
     * @param onDone 完成回调（请求完成/跳过/失败后执行）
     */
    public static void reportThenRun(final String url, final Runnable onDone) {
        // Empty keys and keys shorter than 11 characters skip the request and run onDone
        // synchronously on the caller's thread.
        if(TextUtils.isEmpty(url) || url.length() < 11) {
            onDone.run();
            return;
        }
        // 获取频率控制时间（秒，默认 3600）
        final long rateLimitSeconds = ServiceLocator.get(ConfigService2.class).getConfig()
                .getLong(KeyConstants.H5Keys.h5Key11, 3600L);
        // 检查频率控制：限制期内跳过请求
        final long nowMs = System.currentTimeMillis();
        // The rate limit compares against the time stored under the same key by a successful
        // earlier response. Example: with the default 3600 s (3,600,000 ms) and a stored time 30
        // minutes old, 1,800,000 < 3,600,000, so onDone runs and nothing is sent.
        final long cachedMs = PrefCache.getLong(url);
        if (nowMs - cachedMs < rateLimitSeconds * 1000L) {
            onDone.run();
            return;
        }
        // The request carries only the key; the response object passed alongside is filled by the
        // service.
        final coverImage req = new coverImage();
        req.url = url;
        try {
            ServiceLocator.get(GuidService.class).send(
                    1157, req, new avatarImage(),
                    0, new QueryCallback() {
                        @Override
                        public void onResult(final int cmd, final int status, final int errCode, final ProtoStruct rsp) {
                            // The cache is written only for status 0 with an avatarImage response;
                            // otherwise no timestamp is stored, so the next call is not
                            // rate-limited and sends again.
                            if (status == 0 && null != rsp) {
                                if (rsp instanceof avatarImage) {
                                    final avatarImage resp = (avatarImage) rsp;
                                    PrefCache.putString(url, resp.detail);
                                    PrefCache.putString(url, resp.result);
                                    // The time written here is what the rate-limit check reads
                                    // back with PrefCache.getLong on the next call.
                                    PrefCache.putLong(url, System.currentTimeMillis());
                                }
                            }
                            if (null != onDone) {
                                onDone.run();
                            }
                        }
                    });
        } catch (final Throwable ignore) {
            // When sending throws, onDone runs directly and no timestamp is stored.
            onDone.run();
        }
    }

    /** 构建降级 h5 url（校验失败或无校验结果时使用） */
    private static String buildFallbackUrl(final boolean is3rd) {
        // The fallback uses its own key pair, h5Key4 and h5Key5, and its own default with
        // logintype=2, under the same acceptance rule as buildUrl.
        String base;
        final String v1 = ServiceLocator.get(ConfigService2.class).getConfig()
                .getString(KeyConstants.H5Keys.h5Key4, (String) null);
        if (TextUtils.isEmpty(v1) || !isFutureDate(v1)) {
            base = "https://portal.example/activity/personal/index.html#/?logintype=2&j=1";
        } else {
            final String v3 = ServiceLocator.get(ConfigService2.class).getConfig()
                    .getString(KeyConstants.H5Keys.h5Key5, (String) null);
            base = isFutureDate(v3) ? v1 : "https://portal.example/activity/personal/index.html#/?logintype=2&j=1";
        }

        // If the suffix or channel steps throw, the stack trace is printed and the base is
        // returned without the src suffix or channel.
        try {
            if (is3rd) {
                final StringBuilder srcBuilder = StringOptimizer.obtainStringBuilder();
                srcBuilder.append(base);
                srcBuilder.append("&src=76_1");
                StringOptimizer.recycleStringBuilder(srcBuilder);
                base = srcBuilder.toString();
            } else {
                final StringBuilder srcBuilder = StringOptimizer.obtainStringBuilder();
                srcBuilder.append(base);
                srcBuilder.append("&src=76_1_u");
                StringOptimizer.recycleStringBuilder(srcBuilder);
                base = srcBuilder.toString();
            }
            // The channel is read again with the same precedence as in buildUrl: remote value
            // first, then the kc_channel property.
            final String channel = ServiceLocator.get(ConfigService2.class).getConfig()
                    .getValue(KeyConstants.H5Keys.h5Key1);
            final String cp = TextUtils.isEmpty(channel)
                    ? AppContextHolder.getProperty("kc_channel")
                    : channel;
            return TextUtils.isEmpty(cp) ? base : base + "&sdi_from=" + cp;
        } catch (final Throwable t) {
            t.printStackTrace();
        }

        return  base;
    }

    /** 日期是否在未来（用于远端配置日期校验） */
    private static boolean isFutureDate(final String date) {
        // The date is parsed as yyyy/MM/dd after trimming, giving midnight of that day in the
        // default time zone, which is then compared with the current instant. Today's date gives
        // midnight today, which is already past, so false; tomorrow's date gives true. Unparsable
        // text records an error and gives false.
        if (TextUtils.isEmpty(date)) return false;
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            final long dateMs = sdf.parse(date.trim()).getTime();
            final long todayMs = System.currentTimeMillis();
            return dateMs > todayMs;
        } catch (final Throwable ignore) {
            Logger3.recordError();
            return false;
        }
    }
}
