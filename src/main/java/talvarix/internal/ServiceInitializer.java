package talvarix.internal;

import android.os.Bundle;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.ISimInterface;

import java.util.concurrent.atomic.AtomicBoolean;

import pelmelix.common.KcBaseService;
import pelmelix.common.TalvaRixManager;

/**
 * Registers service factories with ServiceLocator in two idempotent stages: base services, then
 * extended services on top of them.
 */
public class ServiceInitializer {
    private static volatile ServiceInitializer instance = null;
    /**
     * Each flag is set only at the end of its stage, so a stage that throws midway runs in full
     * again on the next call.
     */
    private AtomicBoolean baseInitialized = new AtomicBoolean(false);
    private AtomicBoolean extendedInitialized = new AtomicBoolean(false);

    private ServiceInitializer() {
    }

    public static ServiceInitializer getInstance() {
        if (instance == null) {
            synchronized (ServiceInitializer.class) {
                if (instance == null) {
                    instance = new ServiceInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the base stage first. Both methods lock the same instance, and the lock is re-entrant.
     */
    public final synchronized void initExtendedServices() {
        initBaseServices();
        if (!this.extendedInitialized.get()) {
            // CommandRegistry must be registered before the get() calls below resolve it.
            ServiceLocator.register(CommandRegistry.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return new CommandRegistryImpl(new IpcCaller() {
                        @Override
                        public final int call(int i, int i2, Bundle bundle) {
                            return KcBaseService.ipcCallToRemoteCliencts(i, i2, bundle);
                        }
                    });
                }
            });
            // Handler 1 is local only when no outer shark interface is present; handler 3 is
            // always registered.
            if (TalvaRixManager.getInstance().getOuterSharkInterface() == null) {
                ServiceLocator.get(CommandRegistry.class).register(1, new ServiceFactory() {
                    @Override
                    public final Object create() {
                        return new LocalCommandHandler();
                    }
                });
            }
            ServiceLocator.get(CommandRegistry.class).register(3, new ServiceFactory() {
                @Override
                public final Object create() {
                    return new RemoteCommandHandler();
                }
            });
            // Reverses the setEnabled(false) done at the end of the base stage.
            ServiceLocator.get(UrlBuilder.class).setEnabled(true);
            KingCardStateManager.getInstance().registerListeners(true);
            this.extendedInitialized.set(true);
        }
    }

    public final synchronized void initBaseServices() {
        if (!this.baseInitialized.get()) {
            // The order matters: the CacheStore factory resolves ConfigService2, and GuidService
            // is initialised only after every factory is registered.
            ServiceLocator.register(TmsService.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return TmsServiceImpl.getInstance();
                }
            });
            ServiceLocator.register(ConfigService2.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return new ConfigServiceImpl();
                }
            });
            ServiceLocator.register(CacheStore.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return ServiceLocator.get(ConfigService2.class).getStore();
                }
            });
            ServiceLocator.register(ILogPrint.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return new LogPrintImpl();
                }
            });
            ServiceLocator.register(EmidReporter.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return new EmidReporterImpl();
                }
            });
            ServiceLocator.register(HeartbeatService.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return new HeartbeatServiceImpl();
                }
            });
            ServiceLocator.register(SimInfoProvider.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return new SimInfoProviderImpl();
                }
            });
            ServiceLocator.register(TaskScheduler.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return new TaskSchedulerImpl();
                }
            });
            // The outer shark interface is checked once here. Setting it later does not switch the
            // GuidService or EventStatsReporter implementations already chosen.
            if (TalvaRixManager.getInstance().getOuterSharkInterface() == null) {
                ServiceLocator.register(GuidService.class, new ServiceFactory() {
                    @Override
                    public final Object create() {
                        return new GuidServiceImpl();
                    }
                });
                ServiceLocator.register(EventStatsReporter.class, new ServiceFactory() {
                    @Override
                    public final Object create() {
                        return new EventStatsReporterImpl();
                    }
                });
            } else {
                ServiceLocator.register(GuidService.class, new ServiceFactory() {
                    @Override
                    public final Object create() {
                        return new GuidServiceOuterImpl(TalvaRixManager.getInstance().getOuterSharkInterface());
                    }
                });
                ServiceLocator.register(EventStatsReporter.class, new ServiceFactory() {
                    @Override
                    public final Object create() {
                        return new EventStatsReporterOuterImpl(TalvaRixManager.getInstance().getOuterSharkInterface());
                    }
                });
            }
            ServiceLocator.register(IKingCardInterface.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return KingCardStateManager.getInstance();
                }
            });
            ServiceLocator.register(ISimInterface.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return SimStateManager.getInstance();
                }
            });
            // Called with false here; the extended stage calls it again with true.
            KingCardStateManager.getInstance().registerListeners(false);
            ServiceLocator.register(UrlBuilder.class, new ServiceFactory() {
                @Override
                public final Object create() {
                    return UrlBuilderImpl.getInstance();
                }
            });
            ServiceLocator.get(GuidService.class).initialize();
            TaskScheduler taskScheduler = ServiceLocator.get(TaskScheduler.class);
            taskScheduler.start();
            // The scheduled task is added only when no outer shark interface is present.
            if (TalvaRixManager.getInstance().getOuterSharkInterface() == null) {
                taskScheduler.schedule(1, 1, new ServiceFactory() {
                    @Override
                    public final Object create() {
                        return new ScheduledTaskImpl();
                    }
                });
            }
            // The base stage alone leaves UrlBuilder disabled; only initExtendedServices enables
            // it.
            ServiceLocator.get(UrlBuilder.class).setEnabled(false);
            this.baseInitialized.set(true);
        }
    }
}
