/*
 * An Android bound service that exposes an IIpcConnect binder to client processes. Clients call a
 * module's IpcApi either synchronously on the binder thread or asynchronously on the TmsService
 * task queue. They can also register callbacks per module and action, which
 * ipcCallToRemoteCliencts later invokes with a Bundle. onCreate publishes the static instance,
 * initialises shared context and services, and registers a broadcast receiver and command
 * listeners; onDestroy undoes the instance and the receiver.
 */
package pelmelix.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.tencent.caster.lib.StringOptimizer;

import dualsim.common.IIpcCallback;
import dualsim.common.IIpcConnect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import talvarix.internal.AppContextHolder;
import talvarix.internal.CommandRegistry;
import talvarix.internal.EventStatsReporter;
import talvarix.internal.IpcApi;
import talvarix.internal.TalvarixCore;
import talvarix.internal.KeyConstants;
import talvarix.internal.Logger3;
import talvarix.internal.OrderEventHandler;
import talvarix.internal.OrderCommandHandler;
import talvarix.internal.ServiceInitializer;
import talvarix.internal.ServiceLocator;
import talvarix.internal.TmsService;

public class KcBaseService extends Service {
	private static KcBaseService instance = null;
	/**
	 * Maps module, then action id, to a list of callbacks. The inner lists are plain ArrayLists,
	 * so every read and write of them synchronises on this outer map.
	 */
	private Map<Integer, Map<Integer, List<IIpcCallback>>> obf_callbacksByCode = new ConcurrentHashMap<>();
	/**
	 * Creates the missing map and list levels on demand, then adds the callback only if an equal
	 * one is not already present. It always returns 0.
	 */
	private int addCallback(int module, int actionId, IIpcCallback cb) {
		synchronized (obf_callbacksByCode) {
			Map<Integer, List<IIpcCallback>> obf_cbTypeMap = obf_callbacksByCode.get(module);
			if (obf_cbTypeMap == null) {
				obf_cbTypeMap = new ConcurrentHashMap<Integer, List<IIpcCallback>>();
				obf_callbacksByCode.put(module, obf_cbTypeMap);
			}

			List<IIpcCallback> obf_cbQueue = obf_cbTypeMap.get(actionId);
			if (obf_cbQueue == null) {
				obf_cbQueue = new ArrayList<IIpcCallback>();
				obf_cbTypeMap.put(actionId, obf_cbQueue);
			}

			if (!obf_cbQueue.contains(cb)) {
				obf_cbQueue.add(cb);
			}
			return 0;
		}
	}
	
	/**
	 * Missing module or action entries are ignored. Emptied lists and maps are left in place, and
	 * the result is always 0.
	 */
	private int removeCallback(int module, int actionId, IIpcCallback cb) {
		synchronized (obf_callbacksByCode) {
			Map<Integer, List<IIpcCallback>> obf_cbTypeMap = obf_callbacksByCode.get(module);
			if (obf_cbTypeMap != null) {
				List<IIpcCallback> obf_cbQueue = obf_cbTypeMap.get(actionId);
				if (obf_cbQueue != null) {
					obf_cbQueue.remove(cb);
				}
			}
			return 0;
		}
	}
	
	/**
	 * Returns 2 when no service instance exists, either before onCreate or after onDestroy.
	 * Otherwise it returns 0 whether or not any callback was found. Callbacks run on the caller's
	 * thread while the lock is held, so a slow callback delays registration. Each callback
	 * receives the same Bundle.
	 */
	public static int ipcCallToRemoteCliencts(int module, int actionId, Bundle data){
		if(instance == null){
			return 2;
		} else{
			KcBaseService service = instance;
			synchronized (service.obf_callbacksByCode) {
				Map<Integer, List<IIpcCallback>> obf_cbTypeMap = service.obf_callbacksByCode.get(module);
				if (obf_cbTypeMap != null) {
					List<IIpcCallback> cbs = obf_cbTypeMap.get(actionId);
					if (cbs != null) {
						for (IIpcCallback cb : cbs) {
							try {
								cb.callback(module, actionId, data, null);
							} catch (Throwable t) {
								// Each callback's failure is swallowed so the remaining callbacks
								// still run.
								Logger3.onCaught();
							}
						}
					}
				}
				return 0;
			}
		}
	}
	
	/**
	 * Return codes: 1 for any connectType other than 1, 4 when no IpcApi exists for the module,
	 * otherwise 0 or the API's own result.
	 */
	IIpcConnect.Stub binder = new IIpcConnect.Stub() {

		@Override
		public int ipcCallAsync(int connectType, final int module, final int actionId, final Bundle data, final IIpcCallback cb) {
			// connect type 1: client to service
			if(connectType == 1) {
				CommandRegistry cf = ServiceLocator.get(CommandRegistry.class);
				// A missing CommandRegistry is treated the same as an unknown module.
				final IpcApi api = cf == null ? null : cf.getApi(module);
				if(api == null) return 4;
				
				// Returns 0 as soon as the task is queued, before api.call runs. The API's return
				// code is dropped, and only the reply Bundle reaches cb.
				ServiceLocator.get(TmsService.class).addTask(new Runnable(){

					@Override
					public void run() {
						try {
							Bundle obf_ret = new Bundle();
							api.call(actionId, data, obf_ret);
							if(cb != null) cb.callback(module, actionId, obf_ret, null);
						} catch (Throwable t) {
							Logger3.onCaught();
						}
					}
					
				}, "ipc_c2s");
				
				return 0;
			}
			return 1;
		}

		@Override
		public int ipcCallSync(int connectType, int module, int actionId, Bundle data, Bundle reply) {
			if(connectType == 1) {
				CommandRegistry cf = ServiceLocator.get(CommandRegistry.class);
				IpcApi api = cf == null ? null : cf.getApi(module);
				// Runs on the binder thread and returns api.call's code directly to the client.
				return api == null ? 4 : api.call(actionId, data, reply);
			}
			return 1;
		}

		@Override
		public int registerCallback(int connectType, int module, int actionId, IIpcCallback cb) {
			if(connectType == 1) {
				return addCallback(module, actionId, cb);
			}
			return 1;
		}

		@Override
		public int unregisterCallback(int connectType, int module, int actionId, IIpcCallback cb) {
			if(connectType == 1) {
				return removeCallback(module, actionId, cb);
			}
			return 1;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Published first, so callbacks can be delivered while the rest of onCreate is still
		// running.
		instance = this;
		
		Context context = getApplicationContext();
        AppContextHolder.setContext(context);
        AppContextHolder.initialize();
        ServiceInitializer.getInstance().initExtendedServices();

        TalvarixCore mc = TalvarixCore.getInstance();
        try {
            // The handler uses the TmsService looper, so the receiver's broadcasts are handled on
            // that thread. wifiAction is the package name followed by actsKey1.
            mc.handler = new Handler(ServiceLocator.get(TmsService.class).getLooper());
            IntentFilter obf_filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(AppContextHolder.getContext().getPackageName()).append(KeyConstants.ActsKeys.actsKey1);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            mc.wifiAction = stringBuilder.toString();
            obf_filter.addAction("android.net.wifi.STATE_CHANGE");
            obf_filter.addAction(mc.wifiAction);

            AppContextHolder.getContext().registerReceiver(mc.stateReceiver, obf_filter, null, mc.handler);
            List<Integer> obf_cmds = new ArrayList<Integer>();
            // Routes command 6047 to TalvarixCore's listener. Any failure in this block is
            // silently skipped.
            obf_cmds.add(6047);
            ServiceLocator.get(EventStatsReporter.class).registerCommands(obf_cmds, mc.commandListener);
        } catch (Throwable e) {
        }
        
        // Registered outside the try, so these commands are set up even if the receiver setup
        // failed, and an exception here escapes onCreate.
        OrderEventHandler oh = OrderEventHandler.getInstance();
        List<Integer> obf_cmds = new ArrayList<Integer>();
        obf_cmds.add(6276);
        obf_cmds.add(6280);
        ServiceLocator.get(EventStatsReporter.class).registerCommands(obf_cmds, new OrderCommandHandler(oh));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
		try {
			// Wrapped because the receiver may never have been registered when onCreate's try
			// block failed.
			AppContextHolder.getContext().unregisterReceiver(TalvarixCore.getInstance().stateReceiver);
		} catch (Throwable t) {
			Logger3.onCaught();
		}
	}
	
}
