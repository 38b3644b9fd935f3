/*
 * Base for protocol-buffer requests with request type R and response type T. A subclass builds the
 * request in generatorPbRequest and supplies a ProtoAdapter. sendPbRequest hands the request, with
 * this object as listener, to the shared PbProtocolManager, and generatorPbResponse decodes the
 * response bytes with that adapter.
 */
package com.tencent.qqlive.route.v3.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.utils.QQLiveDebug;

import java.io.IOException;

/**
 * PB协议请求的基类：负责发送请求，并通过子类提供的ProtoAdapter解码响应。
 */
public abstract class PbEngineGenerator<R extends Message, T extends Message> implements IProtocolBufferListener<R, T> {


    protected final String TAG;

    /**
     * The tag is the runtime subclass's simple name plus "_debug", so a subclass named FooModel
     * logs as "FooModel_debug".
     */
    public PbEngineGenerator() {
        StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                           .append(getClass().getSimpleName())
                                           .append("_debug");
        StringOptimizer.recycleStringBuilder(_sb);
        this.TAG = _sb.toString();
    }

    @Override
    public T generatorPbResponse(byte[] buffer) {
        T protocolBufferResult = null;
        // Without an adapter nothing can be decoded, so the result is null.
        if (getProtoAdapter() == null) {
            return null;
        }
        try {
            if (buffer != null && buffer.length > 0) {
                protocolBufferResult = getProtoAdapter().decode(buffer);
            }
        } catch (IOException e) {
        } catch (Throwable t) {
            // Failures other than I/O errors are rethrown only in debug builds. Otherwise they
            // yield null, as an IOException or a null or empty buffer does.
            if (QQLiveDebug.isDebug()) {
                throw new RuntimeException(t);
            }
        }
        return protocolBufferResult;
    }

    protected abstract ProtoAdapter<T> getProtoAdapter();

    /**
     * Returns -1 without sending when generatorPbRequest gives null; otherwise it returns the
     * manager's request id, which cancelRequest accepts.
     */
    public int sendPbRequest() {
        int requestId = -1;
        final R pbRequest = generatorPbRequest();
        if (pbRequest != null) {
            requestId = EnumSingleton.INSTANCE.PbProtocolManager().sendRequest(pbRequest, this, null);
        }
        return requestId;
    }

    public int sendPbRequest(String url, String attachContentType) {
        int requestId = -1;
        R pbRequest = generatorPbRequest();
        if (pbRequest != null) {
            requestId = EnumSingleton.INSTANCE.PbProtocolManager().sendRequest(pbRequest, this, url, attachContentType, null);
        }
        return requestId;
    }

    public void cancelRequest(int requestId) {
        EnumSingleton.INSTANCE.PbProtocolManager().cancelRequest(requestId);
    }

}
