/*
 * Declares four protobuf-micro message types for a request/response exchange: a request body that
 * embeds a device-info message and a login-signature message next to service and function names,
 * and a response body with a return code, error text, data and server timestamp. Each class maps
 * its fields to wire tags through a static FieldMap, whose tag, name and default arrays line up by
 * position with the field declarations below it.
 */
package com.tencent.debugplatform.sdk.pb;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class WnsProxy {

    public static final class LoginSig extends MessageMicro<LoginSig> {
        /**
         * Each tag is the field number shifted left 3 bits ORed with the wire type: 8 is field 1
         * as a varint, 18 is field 2 as length-delimited, and 48 is field 6 as a varint.
         */
        static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 18, 24, 34, 42, 48, 58}, new String[]{"userChannel", "userId", "uin", "openId", "sessionKey", "ts", "sign"}, new Object[]{0, "", 0L, "", "", 0L, ""}, LoginSig.class);
        public final PBUInt32Field userChannel = PBField.initUInt32(0);
        public final PBStringField userId = PBField.initString("");
        public final PBUInt64Field uin = PBField.initUInt64(0);
        public final PBStringField openId = PBField.initString("");
        public final PBStringField sessionKey = PBField.initString("");
        public final PBUInt64Field ts = PBField.initUInt64(0);
        public final PBStringField sign = PBField.initString("");
    }

    public static final class PhoneBaseInfo extends MessageMicro<PhoneBaseInfo> {
        /**
         * Field numbers run from 1 to 8 without gaps; ext_info has tag 66, which is field 8 as a
         * length-delimited string.
         */
        static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 18, 26, 34, 40, 50, 58, 66}, new String[]{"platform", "os", "modelType", "clientImei", "clientVersion", "versionName", "network", "ext_info"}, new Object[]{0, "", "", "", 0, "", "", ""}, PhoneBaseInfo.class);
        public final PBUInt32Field platform = PBField.initUInt32(0);
        public final PBStringField os = PBField.initString("");
        public final PBStringField modelType = PBField.initString("");
        public final PBStringField clientImei = PBField.initString("");
        public final PBUInt32Field clientVersion = PBField.initUInt32(0);
        public final PBStringField versionName = PBField.initString("");
        public final PBStringField network = PBField.initString("");
        public final PBStringField ext_info = PBField.initString("");
    }

    public static final class ReqBody extends MessageMicro<ReqBody> {
        /**
         * Tags 26 and 34 hold the embedded messages, so their defaults are null instead of a
         * scalar value.
         */
        static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 18, 26, 34, 42, 50}, new String[]{"servantName", "funcName", "phoneBI", "session", "reqData", "reserved"}, new Object[]{"", "", null, null, "", ByteStringMicro.EMPTY}, ReqBody.class);
        public final PBStringField servantName = PBField.initString("");
        public final PBStringField funcName = PBField.initString("");
        /**
         * Not final, unlike the scalar fields, so a whole embedded message can be swapped in as
         * well as filled in place.
         */
        public PhoneBaseInfo phoneBI = new PhoneBaseInfo();
        public LoginSig session = new LoginSig();
        public final PBStringField reqData = PBField.initString("");
        public final PBBytesField reserved = PBField.initBytes(ByteStringMicro.EMPTY);
    }

    public static final class RespBody extends MessageMicro<RespBody> {
        /**
         * retcode uses a signed int32 field, so negative codes encode as negatives, while serverTs
         * is an unsigned uint32.
         */
        static final MessageMicro.FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 18, 26, 34, 40}, new String[]{"retcode", "errmsg", "respData", "reserved", "serverTs"}, new Object[]{0, "", "", ByteStringMicro.EMPTY, 0}, RespBody.class);
        public final PBInt32Field retcode = PBField.initInt32(0);
        public final PBStringField errmsg = PBField.initString("");
        public final PBStringField respData = PBField.initString("");
        public final PBBytesField reserved = PBField.initBytes(ByteStringMicro.EMPTY);
        public final PBUInt32Field serverTs = PBField.initUInt32(0);
    }

    /**
     * Only a namespace for the nested message classes, so it is never instantiated.
     */
    private WnsProxy() {
    }
}
