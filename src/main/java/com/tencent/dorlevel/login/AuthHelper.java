package com.tencent.dorlevel.login;

import android.text.TextUtils;

import com.tencent.dorlevel.account.Login.QQAccount;
import com.tencent.dorlevel.account.Login.VisitorAccount;
import com.tencent.dorlevel.account.Login.WXAccount;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;
import com.tencent.dorlevel.wns.protocols.comic_center.SCheckLoginReq;
import com.tencent.dorlevel.wns.protocols.comic_center.SCheckLoginRsp;
import com.tencent.dorlevel.wns.protocols.comic_center.SLoginReq;
import com.tencent.dorlevel.wns.protocols.comic_center.SLoginRsp;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;
import com.tencent.wns.WnsManager;
import com.tencent.wns.listener.IAppData;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AuthHelper {
    public static final String TAG = "AccountAuthImpl";
    public static final Companion Companion = new Companion();
    private static final Lazy instance$delegate = LazyKt.lazy(new Function0<AuthHelper>() {
        public final AuthHelper invoke() {
            return new AuthHelper();
        }
    });

    private AuthHelper() {
    }

    public final Observable<VisitorAccount> loginByVisitor(final VisitorAccount account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        final Ref.ObjectRef loginReq = new Ref.ObjectRef();
        SLoginReq sLoginReq = new SLoginReq();
        sLoginReq.appid = "YOUR_QQ_APP_ID";
        sLoginReq.login_type = 0;
        loginReq.element = sLoginReq;
        ToServiceMsg toServiceMsg = ToServiceMsg.Companion.build(new Function1<ToServiceMsg.Builder<SLoginReq>, Unit>() {
            public final Unit invoke(ToServiceMsg.Builder<SLoginReq> builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setCmd("comic_login/login");
                builder.setRequestPacket((SLoginReq) loginReq.element);
                return Unit.INSTANCE;
            }
        });
        Observable map = WnsClient.Companion.getINSTANCE().sendWnsRequest(toServiceMsg, SLoginRsp.class).map(new Function<FromServiceMsg<SLoginRsp>, VisitorAccount>() {
            public final VisitorAccount apply(FromServiceMsg<SLoginRsp> fromServiceMsg) {
                Intrinsics.checkParameterIsNotNull(fromServiceMsg, "sLoginRspFromServiceMsg");
                SLoginRsp data = fromServiceMsg.getData();
                LogUtil.INSTANCE.d("AccountAuthImpl", "loginByVisitor success uid=  " + data.uin + ", " + LogUtil.INSTANCE.filterKeyForCookie("comic_token=" + data.token));
                VisitorAccount visitorAccount = account;
                visitorAccount.setUid(data.uin);
                visitorAccount.setToken(data.token);
                visitorAccount.setTokenExpires(data.token_expires);
                visitorAccount.setTokenType(data.token_type);
                return account;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "observable.map({ sLoginR…       account\n        })");
        return map;
    }

    public final Observable<QQAccount> loginByQQ(final QQAccount qqAccount) {
        Intrinsics.checkParameterIsNotNull(qqAccount, "qqAccount");
        final SLoginReq loginReq = new SLoginReq();
        loginReq.access_token = qqAccount.getAccessToken();
        loginReq.appid = "YOUR_QQ_APP_ID";
        loginReq.openid = qqAccount.getOpenId();
        loginReq.login_type = 1;
        ToServiceMsg toServiceMsg = ToServiceMsg.Companion.build(new Function1<ToServiceMsg.Builder<SLoginReq>, Unit>() {
            public final Unit invoke(ToServiceMsg.Builder<SLoginReq> builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setCmd("comic_login/login");
                builder.setRequestPacket(loginReq);
                return Unit.INSTANCE;
            }
        });
        Observable map = WnsClient.Companion.getINSTANCE().sendWnsRequest(toServiceMsg, SLoginRsp.class).map(new Function<FromServiceMsg<SLoginRsp>, QQAccount>() {
            public final QQAccount apply(FromServiceMsg<SLoginRsp> fromServiceMsg) {
                Intrinsics.checkParameterIsNotNull(fromServiceMsg, "sLoginRspFromServiceMsg");
                SLoginRsp data = fromServiceMsg.getData();
                LogUtil.INSTANCE.d("AccountAuthImpl", "loginByQQ success uid=  " + data.uin + ", imUserSign = " + (TextUtils.isEmpty(data.im_cloud_user_sign) ? "" : "***") + ", " + LogUtil.INSTANCE.filterKeyForCookie("comic_token=" + data.token));
                QQAccount account = qqAccount;
                account.setUid(data.uin);
                account.setToken(data.token);
                account.setTokenExpires(data.token_expires);
                account.setTokenType(data.token_type);
                account.setImUserSig(data.im_cloud_user_sign);
                return qqAccount;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "observable.map({ sLoginR…     qqAccount\n        })");
        return map;
    }

    public final Observable<WXAccount> loginByWX(final WXAccount wxAccount) {
        Intrinsics.checkParameterIsNotNull(wxAccount, "wxAccount");
        final Ref.ObjectRef loginReq = new Ref.ObjectRef();
        SLoginReq sLoginReq = new SLoginReq();
        if (TextUtils.isEmpty((CharSequence) wxAccount.getOpenId())) {
            sLoginReq.code = wxAccount.getAccessToken();
        } else {
            sLoginReq.access_token = wxAccount.getAccessToken();
            sLoginReq.openid = wxAccount.getOpenId();
        }
        sLoginReq.appid = "YOUR_WX_APP_ID";
        sLoginReq.login_type = 2;
        loginReq.element = sLoginReq;
        ToServiceMsg toServiceMsg = ToServiceMsg.Companion.build(new Function1<ToServiceMsg.Builder<SLoginReq>, Unit>() {
            public final Unit invoke(ToServiceMsg.Builder<SLoginReq> builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setCmd("comic_login/login");
                builder.setRequestPacket((SLoginReq) loginReq.element);
                return Unit.INSTANCE;
            }
        });
        Observable map = WnsClient.Companion.getINSTANCE().sendWnsRequest(toServiceMsg, SLoginRsp.class).map(new Function<FromServiceMsg<SLoginRsp>, WXAccount>() {
            public final WXAccount apply(FromServiceMsg<SLoginRsp> fromServiceMsg) {
                Intrinsics.checkParameterIsNotNull(fromServiceMsg, "sLoginRspFromServiceMsg");
                SLoginRsp data = fromServiceMsg.getData();
                LogUtil.INSTANCE.d("AccountAuthImpl", "loginByWX success uid=  " + data.uin + " , imUserSign = " + (TextUtils.isEmpty(data.im_cloud_user_sign) ? "" : "***") + ", " + LogUtil.INSTANCE.filterKeyForCookie("comic_token=" + data.token) + ", openId: " + data.openid);
                WXAccount account = wxAccount;
                account.setUid(data.uin);
                account.setToken(data.token);
                account.setTokenExpires(data.token_expires);
                account.setTokenType(data.token_type);
                account.setOpenId(data.openid);
                account.setAccessToken(data.access_token);
                account.setImUserSig(data.im_cloud_user_sign);
                return wxAccount;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "observable.map({ sLoginR…     wxAccount\n        })");
        return map;
    }

    public final Observable<Account> refreshToken(final Account account) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        final Ref.ObjectRef checkLoginReq = new Ref.ObjectRef();
        checkLoginReq.element = new SCheckLoginReq();
        SCheckLoginReq sCheckLoginReq = (SCheckLoginReq) checkLoginReq.element;
        Object obj = null;
        IAppData appDataListener = WnsManager.INSTANCE.getAppDataListener();
        Object uidSession = appDataListener != null ? appDataListener.getUidSession() : null;
        if (uidSession instanceof SUidSession) {
            obj = uidSession;
        }
        sCheckLoginReq.session_data_app = (SUidSession) obj;
        ToServiceMsg toServiceMsg = ToServiceMsg.Companion.build(new Function1<ToServiceMsg.Builder<SCheckLoginReq>, Unit>() {
            public final Unit invoke(ToServiceMsg.Builder<SCheckLoginReq> builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setCmd("comic_login/check_login");
                builder.setRequestPacket((SCheckLoginReq) checkLoginReq.element);
                return Unit.INSTANCE;
            }
        });
        Observable map = WnsClient.Companion.getINSTANCE().sendWnsRequest(toServiceMsg, SCheckLoginRsp.class).map(new Function<FromServiceMsg<SCheckLoginRsp>, Account>() {
            public final Account apply(FromServiceMsg<SCheckLoginRsp> fromServiceMsg) {
                Intrinsics.checkParameterIsNotNull(fromServiceMsg, "sLoginRspFromServiceMsg");
                SCheckLoginRsp data = fromServiceMsg.getData();
                SUidSessionExt sUidSessionExt = data.session_data_ext;
                String imUserSign = data.im_cloud_user_sign;
                LogUtil.INSTANCE.d("AccountAuthImpl", "SCheckLoginRsp success uid=  " + sUidSessionExt.uin + ", imUserSign = " + (TextUtils.isEmpty(imUserSign) ? "" : "***"));
                account.setUid(sUidSessionExt.uin);
                account.setToken(sUidSessionExt.token);
                account.setTokenExpires(sUidSessionExt.token_expires);
                account.setTokenType(sUidSessionExt.token_type);
                account.setImUserSig(imUserSign);
                if (!TextUtils.isEmpty((CharSequence) sUidSessionExt.access_token)) {
                    Account account2 = account;
                    if (!(account2 instanceof WXAccount)) {
                        account2 = null;
                    }
                    WXAccount wxAccount = (WXAccount) account2;
                    if (wxAccount != null) {
                        wxAccount.setAccessToken(sUidSessionExt.access_token);
                    }
                }
                LogUtil.INSTANCE.d("AccountAuthImpl", "SCheckLoginRsp uin: " + account.getUid() + " , " + LogUtil.INSTANCE.filterKeyForCookie("token=" + account.getToken()) + ", tokenExpires: " + account.getTokenExpires() + LogUtil.INSTANCE.filterKeyForCookie("access_token=" + sUidSessionExt.access_token));
                return account;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "observable.map( { sLogin…       account\n        })");
        return map;
    }

    public static final class Companion {
        static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/tencent/dorlevel/login/AuthHelper;"))};

        private Companion() {
        }

        public final AuthHelper getInstance() {
            Lazy delegate = AuthHelper.instance$delegate;
            Companion companion = AuthHelper.Companion;
            KProperty kProperty = $$delegatedProperties[0];
            return (AuthHelper) delegate.getValue();
        }
    }
}
