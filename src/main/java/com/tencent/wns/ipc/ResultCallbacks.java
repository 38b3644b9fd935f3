/*
 * Adapters that turn a raw reply Bundle or an error code into typed results for three kinds of
 * request arguments. Each subclass makes onResponse and onError final and casts the BundleBase
 * argument to the type it expects. Both the success path and the error path end in one onResult,
 * so callers handle success and failure in a single method.
 */
package com.tencent.wns.ipc;

import android.os.Bundle;

import com.tencent.wns.account.AccountStore;
import com.tencent.wns.ipc.BundleBase.AccountArgs;
import com.tencent.wns.ipc.BundleBase.AccountProfile;
import com.tencent.wns.ipc.BundleBase.AccountResult;
import com.tencent.wns.ipc.BundleBase.ResultData;
import com.tencent.wns.ipc.BundleBase.TransferArgs;
import com.tencent.wns.ipc.BundleBase.TransferResult;

public class ResultCallbacks {
	
	public static abstract class BaseCallback {
	       /**
         * 收到回包后触发
         * 
         * @param accountProfile
         *            发包时的参数
         * @param data
         *            回包数据
         */
        public abstract boolean onResponse(BundleBase accountProfile, Bundle data);
        
        public abstract void onError(BundleBase accountProfile, int resultCode);
    }
	
	
	public static abstract class TypedCallback extends BaseCallback {

        @Override
        public final boolean onResponse(BundleBase profile, Bundle data) {
            // When the reply carries no account info, it is looked up in AccountStore by the
            // profile's name account.
            AccountResult result = new AccountResult(data);
            if (result.getAccountInfo() == null) {
                result.setAccountInfo(AccountStore.getAccountInfo(((AccountProfile) profile)
						.getNameAccount()));
            }

            onResult((AccountProfile) profile, result);
            return true;
        }

        @Override
        public final void onError(BundleBase profile, int resultCode) {
        	// An error yields an otherwise empty result that carries only the code.
        	AccountResult result = new AccountResult();
            result.setResultCode(resultCode);
            onResult((AccountProfile) profile, result);
        }

        public abstract void onResult(AccountProfile account, AccountResult result);
    }
	
	
	public static abstract class AckCallback extends BaseCallback {

        @Override
        public final boolean onResponse(BundleBase transfer, Bundle data) {
        	TransferResult rs = null;
            try {
                rs = new TransferResult(data);
            } catch (OutOfMemoryError e) {
                // 解析回包内存不足时按空结果处理
            }

            // If parsing ran out of memory, an empty non-TLV result with WNS code 528 is passed on
            // instead, and onResponse then returns true.
            if (rs == null) {
                rs = new TransferResult();
                rs.setTlv(false);
                rs.setWnsCode(528);
            }

            onResult((TransferArgs) transfer, rs);
            // For TLV results, returns false while hasNext() reports more data, and true once it
            // reports none.
            if (rs.isTlv()) {
                return !rs.hasNext();
            }
            return true;
        }

        @Override
        public final void onError(BundleBase transfer, int resultCode) {
        	TransferResult result = new TransferResult();
            result.setWnsCode(resultCode);
            onResult((TransferArgs) transfer, result);
        }

        public abstract void onResult(TransferArgs args, TransferResult result);
    }
	
	public static abstract class PlainCallback extends BaseCallback {

        @Override
        public final boolean onResponse(BundleBase transfer, Bundle data) {
            // Always returns true; the Bundle is wrapped without further checks.
            onResult((AccountArgs) transfer, new ResultData(data));
            return true;
        }

        @Override
        public final void onError(BundleBase transfer, int resultCode) {
            ResultData rd = new ResultData();
            rd.setResultCode(resultCode);
            onResult((AccountArgs) transfer, rd);
        }

        public abstract void onResult(AccountArgs args, ResultData result);
    }
}
