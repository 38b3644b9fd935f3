package com.tencent.hybrid;

import android.os.Bundle;

import com.tencent.hybrid.api.ContextNameProvider;
import com.tencent.hybrid.api.CookieListener;
import com.tencent.hybrid.api.EventReporter;
import com.tencent.hybrid.api.PluginRegistry;
import com.tencent.hybrid.api.TaskPoster;
import com.tencent.hybrid.config.ConfigCompareCallback;
import com.tencent.hybrid.config.UrlConfigInterface;
import com.tencent.hybrid.interfaces.AppSettingInterface;
import com.tencent.hybrid.interfaces.AuthorInterface;
import com.tencent.hybrid.interfaces.DeviceApiInterface;
import com.tencent.hybrid.interfaces.DownloadInterface;
import com.tencent.hybrid.interfaces.LogInterface;
import com.tencent.hybrid.interfaces.ReportInterface;
import com.tencent.hybrid.interfaces.ThreadInterface;
import com.tencent.hybrid.trace.TracerProvider;

/**
 * Services handed to HybridManager.init. A service left null is replaced by HybridManager's
 * built-in default.
 */
public class HybridConfig {
    protected CookieListener cookieListener;
    protected PluginRegistry pluginRegistry;
    protected ContextNameProvider contextNameProvider;
    protected EventReporter eventReporter;
    protected TaskPoster taskPoster;
    protected TracerProvider tracerProvider;
    protected Bundle extraConfig;
    protected AppSettingInterface appSetting;
    protected ThreadInterface threadManager;
    protected DownloadInterface downloader;
    protected AuthorInterface author;
    protected ReportInterface reporter;
    protected UrlConfigInterface urlConfigManager;
    protected DeviceApiInterface deviceApi;
    protected LogInterface logInterface;
    protected ConfigCompareCallback configCompareCallback;

    public CookieListener getNetworkInfo() {
        return cookieListener;
    }

    public PluginRegistry getWebConfig() {
        return pluginRegistry;
    }

    public ContextNameProvider getDeviceInfo() {
        return contextNameProvider;
    }

    public EventReporter getLogger() {
        return eventReporter;
    }

    public TaskPoster getThreadHelper() {
        return taskPoster;
    }

    public TracerProvider getDataProvider() {
        return tracerProvider;
    }

    public AppSettingInterface getAppSetting() {
        return appSetting;
    }

    public ThreadInterface getThreadManager() {
        return threadManager;
    }

    public DownloadInterface getDownloader() {
        return downloader;
    }

    public AuthorInterface getAuthor() {
        return author;
    }

    public ReportInterface getReporter() {
        return reporter;
    }

    public UrlConfigInterface getUrlConfigManager() {
        return urlConfigManager;
    }

    public DeviceApiInterface getDeviceApiInterface() {
        return deviceApi;
    }

    public LogInterface getLogInterface() {
        return logInterface;
    }

    public ConfigCompareCallback getConfigCompareCallback() {
        return configCompareCallback;
    }

    public static class Builder {
        protected CookieListener cookieListener;
        protected PluginRegistry pluginRegistry;
        protected ContextNameProvider contextNameProvider;
        protected EventReporter eventReporter;
        protected TaskPoster taskPoster;
        protected TracerProvider tracerProvider;
        protected Bundle extraConfig;
        protected AppSettingInterface appSetting;
        protected ThreadInterface threadManager;
        protected DownloadInterface downloader;
        protected AuthorInterface author;
        protected ReportInterface reporter;
        protected UrlConfigInterface urlConfigManager;
        protected DeviceApiInterface deviceApi;
        protected LogInterface logInterface;
        protected ConfigCompareCallback configCompareCallback;

        public Builder setCookieListener(CookieListener cookieListener) {
            this.cookieListener = cookieListener;
            return this;
        }

        public Builder setPluginRegistry(PluginRegistry pluginRegistry) {
            this.pluginRegistry = pluginRegistry;
            return this;
        }

        public Builder setContextNameProvider(ContextNameProvider provider) {
            this.contextNameProvider = provider;
            return this;
        }

        public Builder setEventReporter(EventReporter eventReporter) {
            this.eventReporter = eventReporter;
            return this;
        }

        public Builder setTaskPoster(TaskPoster taskPoster) {
            this.taskPoster = taskPoster;
            return this;
        }

        public Builder setTracerProvider(TracerProvider tracerProvider) {
            this.tracerProvider = tracerProvider;
            return this;
        }

        public Builder setExtraConfig(Bundle extraConfig) {
            this.extraConfig = extraConfig;
            return this;
        }

        public Builder setAppSetting(AppSettingInterface appSetting) {
            this.appSetting = appSetting;
            return this;
        }

        public Builder setThreadManager(ThreadInterface threadManager) {
            this.threadManager = threadManager;
            return this;
        }

        public Builder setDownloader(DownloadInterface downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder setAuthor(AuthorInterface author) {
            this.author = author;
            return this;
        }

        public Builder setReporter(ReportInterface reporter) {
            this.reporter = reporter;
            return this;
        }

        public Builder setUrlConfigManager(UrlConfigInterface urlConfigManager) {
            this.urlConfigManager = urlConfigManager;
            return this;
        }

        public Builder setDeviceApi(DeviceApiInterface deviceApi) {
            this.deviceApi = deviceApi;
            return this;
        }

        public Builder setEventReporter(LogInterface logInterface) {
            this.logInterface = logInterface;
            return this;
        }

        public Builder setConfigCompareCallback(ConfigCompareCallback callback) {
            this.configCompareCallback = callback;
            return this;
        }

        public HybridConfig build() {
            HybridConfig config = new HybridConfig();
            config.cookieListener = cookieListener;
            config.pluginRegistry = pluginRegistry;
            config.contextNameProvider = contextNameProvider;
            config.eventReporter = eventReporter;
            config.taskPoster = taskPoster;
            config.tracerProvider = tracerProvider;
            config.extraConfig = extraConfig;
            copyServices(config);
            return config;
        }

        protected void copyServices(HybridConfig config) {
            config.appSetting = appSetting;
            config.threadManager = threadManager;
            config.downloader = downloader;
            config.author = author;
            config.reporter = reporter;
            config.urlConfigManager = urlConfigManager;
            config.deviceApi = deviceApi;
            config.logInterface = logInterface;
            config.configCompareCallback = configCompareCallback;
        }
    }
}
