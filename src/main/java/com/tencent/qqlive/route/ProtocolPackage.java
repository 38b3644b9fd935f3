/*
 * Converts between JCE structures and the byte arrays exchanged with the route server. Outgoing
 * requests are built by packageRequest, which wraps a serialized body with a head from
 * RouteConfig, and are then turned into post bytes by buildPostData. Incoming bytes become a
 * ResponseCommand through unPackageResponse. A typed response is read by unPackageJceResponse,
 * which builds the response class from the request's class name. Every read and write uses the
 * same utf-8 server encoding, and failures come back as null or 0 instead of exceptions.
 */
package com.tencent.qqlive.route;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.jce.BusinessHead;
import com.tencent.qqlive.route.jce.RequestCommand;
import com.tencent.qqlive.route.jce.ResponseCommand;
import com.tencent.qqlive.route.jce.SafeInfo;

import java.lang.reflect.Field;

public class ProtocolPackage {

    /**
     * 与server的通信编码
     */
    public static final String ServerEncoding = "utf-8";

    public static final byte TokenKeyType_SKEY = 1;
    public static final byte TokenKeyType_LSKEY = 7;
    public static final byte TokenKeyType_Circle = 9;
    public static final byte TokenKeyType_QQ = 10;
    public static final byte TokenKeyType_OPENSDK = 11;
    public static final byte TokenKeyType_WX = 100;
    public static final byte TokenKeyType_WX_CODE = 101;
    public static final byte TokenKeyType_HUAWEI_TOKEN = 108;

    private static int dpi;

    /**
     * 封装request
     *
     * @param protocol     发送的协议cmd
     * @param requestBody  请求普通包体
     * @param seqNo        发包序列号
     * @param businessHead 发包扩展包头
     */
    public static RequestCommand packageRequest(int protocol, int businessId, JceStruct requestBody,
                                                int seqNo, BusinessHead businessHead) {
        // Passes a null SafeInfo, so the head keeps whatever safe info the config callback put in
        // it.
        return packageRequest(protocol, businessId, requestBody, seqNo, businessHead, null);
    }

    /**
     * 封装request
     */
    public static RequestCommand packageRequest(int protocol, int businessId, JceStruct requestBody,
                                                int seqNo, BusinessHead businessHead, SafeInfo safeInfo) {
        RequestCommand requestCommand;

        // A null body yields a null command, and buildPostData then yields null as well, so
        // callers must check before sending.
        if (null == requestBody) {
            requestCommand = null;
        } else {
            requestCommand = new RequestCommand();
            // The head comes from the registered ConfigCallback; with no callback set, RouteConfig
            // returns a null head.
            requestCommand.head = RouteConfig.createRequestHead(protocol, businessId, seqNo, safeInfo);
            // The body is serialized on its own first and stored as bytes inside the command,
            // which buildPostData later serializes again as a whole.
            requestCommand.body = jceStructToUTF8Byte(requestBody);
            // When null, the command's own default business head is left in place.
            if (null != businessHead) {
                requestCommand.businessHead = businessHead;
            }
        }
        return requestCommand;
    }

    /**
     * 将request序列化为post数据
     */
    public static byte[] buildPostData(RequestCommand request) {
        return null == request ? null : jceStructToUTF8Byte(request);
    }

    /**
     * 解包，得到ResponseCommand类
     */
    public static ResponseCommand unPackageResponse(byte[] src) {
        ResponseCommand responseCommand = null;
        // Input shorter than four bytes is treated as no response and returns null without being
        // parsed.
        if (src != null && src.length >= 4) {
            responseCommand = new ResponseCommand();
            try {
                JceInputStream jis = new JceInputStream(src);
                jis.setServerEncoding(ServerEncoding);
                responseCommand.readFrom(jis);
            } catch (Exception e) {
                e.printStackTrace();
                // A decoding failure discards the partly filled command, so callers see null and
                // never a half-read one.
                responseCommand = null;
            }
        }
        return responseCommand;
    }

    /**
     * 得到对应clsName的cmdId号
     */
    public static int getCmdId(JceStruct clsName) {
        return RouteConfig.getRequestCmdId(clsName);
    }

    /**
     * 根据对象的errCode字段获取错误码
     *
     * @param object 带errCode字段的对象
     * @return 0->success
     */
    public static int getErrCodeFromObject(Object object) {
        int status = 0;
        if (object != null) {
            try {
                // getDeclaredField only sees fields declared on the object's own class, not
                // inherited ones; a missing field, a non-int field or any reflection error leaves
                // the result at 0, which callers read as success.
                Field field = object.getClass().getDeclaredField("errCode");
                field.setAccessible(true);
                Class<?> typeClass = field.getType();
                if (int.class.equals(typeClass)) {
                    status = field.getInt(object);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * 解包后返回request对应的response Jce类
     */
    public static JceStruct unPackageJceResponse(JceStruct clsName, byte[] src, ClassLoader classLoader) {
        JceStruct jceStructResponse = null;
        if (clsName != null && src != null) {
            // The response instance is made by reflection from the request's class name; if it
            // cannot be created, the method returns null without reading src.
            jceStructResponse = createFromRequest(clsName, classLoader);
            if (null != jceStructResponse) {
                try {
                    JceInputStream jis = new JceInputStream(src);
                    jis.setServerEncoding(ServerEncoding);
                    jceStructResponse.readFrom(jis);
                } catch (Throwable e) {
                    e.printStackTrace();
                    jceStructResponse = null;
                }
            }
        }
        return jceStructResponse;
    }

    /**
     * 将Jce.JceStruct的数据进行UTF-8编码封装成byte[]
     */
    public static byte[] jceStructToUTF8Byte(JceStruct data) {
        byte[] datas = null;
        if (data == null) {
            datas = null;
        } else {

            JceOutputStream jos = new JceOutputStream();
            jos.setServerEncoding(ServerEncoding);
            // writeTo fills the stream with the struct's tagged fields, and toByteArray then
            // returns what was written.
            data.writeTo(jos);
            datas = jos.toByteArray();
        }
        return datas;

    }

    /**
     * 根据request的类名反射创建对应的response实例
     */
    private static JceStruct createFromRequest(JceStruct request, ClassLoader classLoader) {
        if (request != null) {
            //根据xxRequest要反射出xxResponse
            String requestName = request.getClass().getName();
            StringBuilder anonymousForm = StringOptimizer.obtainStringBuilder();
            // Drops the last seven characters, the length of "Request", and appends "Response", so
            // "pkg.GetListRequest" becomes "pkg.GetListResponse"; the dropped characters are not
            // compared with "Request".
            anonymousForm.append(requestName.substring(0, requestName.length() - "Request".length())).append("Response");
            StringOptimizer.recycleStringBuilder(anonymousForm);
            String className = anonymousForm.toString();
            try {
                Class clazz;
                // The one-argument Class.forName resolves through this class's own loader; when a
                // loader is given, the class is loaded through it and initialized.
                if (classLoader == null) {
                    clazz = Class.forName(className);
                } else {
                    clazz = Class.forName(className, true, classLoader);
                }
                return (JceStruct) clazz.newInstance();

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        // Reached with null on a null request or after any of the three caught reflection
        // failures.
        return null;
    }


}
