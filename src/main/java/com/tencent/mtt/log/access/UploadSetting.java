package com.tencent.mtt.log.access;

import com.tencent.mtt.log.internal.command.DefaultUploadParams;
import com.tencent.mtt.log.internal.command.UploadParams;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传log的配置参数
 */
public class UploadSetting {

    /**
     * 记录log时使用的logLevel
     */
    public static final int LOG_LEVEL_VERBOSE = 0x1 << 0;
    /**
     * Each level is a separate bit: VERBOSE 1, DEBUG 2, INFO 4, WARN 8, ERROR 16, USERACTION 32.
     * For example, INFO | ERROR = 20.
     */
    public static final int LOG_LEVEL_DEBUG = 0x1 << 1;
    public static final int LOG_LEVEL_INFO = 0x1 << 2;
    public static final int LOG_LEVEL_WARN = 0x1 << 3;
    public static final int LOG_LEVEL_ERROR = 0x1 << 4;
    public static final int LOG_LEVEL_USERACTION = 0x1 << 5;

    /**
     * 上传指令
     */
    protected final UploadParams uploadCommand = new UploadParams(3);

    /**
     * 上传的附件
     */
    protected List attachments;

    /**
     * 搜索Tag, 可以筛选出含有这一字符串的日志文件
     */
    String searchTag;

    /**
     * 上传的标识
     */
    private int uploadFromType = 7;

    /**
     * 总共允许的上传次数
     */
    private int uploadTimesLimit = 1;

    /**
     * 额外信息, 包括 ft_name, module, code, code_type
     */
    private Map extraInfoMap;

    /**
     * 获取上传配置
     *
     * @return 构建上传参数的接口
     */
    public DefaultUploadParams getUploadCommandWithSetting() {
        // Returns the same command object this setting uploads with, so changes made through it
        // carry into later uploads.
        return (DefaultUploadParams) uploadCommand;
    }

    /**
     * 获取上传来源类型
     *
     * @return 上传来源类型
     */
    public int getUploadFromType() {
        return uploadFromType;
    }

    /**
     * 获取上传次数限制
     *
     * @return 上传次数限制
     */
    public int getUploadTimesLimit() {
        return uploadTimesLimit;
    }

    /**
     * 构建上传参数
     *
     * @return 构建好的UploadParams
     */
    public UploadParams prepareUploadCommand() {
        // Uses the values stored by setExtraInfoMap, setSearchTag and setAttachments.
        return prepareUploadCommand(extraInfoMap, searchTag, attachments);
    }

    /**
     * 构造上传参数
     *
     * @param extraInfo 额外信息
     * @param searchTag 搜索Tag
     * @param attachments 上传的附件
     * @return 上传配置UploadParams对象
     */
    public UploadParams prepareUploadCommand(Map extraInfo, String searchTag, List attachments) {
        // Only a null map is replaced. A caller's map is modified in place by the puts below.
        if (null == extraInfo) {
            extraInfo = new HashMap();
        }

        // 文件标识
        String ftName = UploadParams.getOrUnknown(extraInfo, "ft_name");

        // 组件标识
        String moduleName = UploadParams.getOrUnknown(extraInfo, "module");

        // 上报错误码
        String reportCode = UploadParams.getOrUnknown(extraInfo, "code");

        // 上报错误码类型
        String reportCodeType = UploadParams.getOrUnknown(extraInfo, "code_type");

        // 写入新的 key 数据
        extraInfo.put("ft_name", ftName);
        // After these puts all four keys are always present, with getOrUnknown filling any that
        // were missing.
        extraInfo.put("module", moduleName);
        extraInfo.put("code", reportCode);
        extraInfo.put("code_type", reportCodeType);

        // 设置额外上传信息
        uploadCommand.extraInfo = extraInfo;

        // 设置搜索Tag
        uploadCommand.buildInfo(searchTag);

        // 设置上传的文件
        uploadCommand.addFiles(attachments);

        // Every call mutates and returns the single uploadCommand held by this setting.
        return uploadCommand;
    }

    /**
     * 设置调整后的日志中心时间
     *
     * @param time Date 日志时间
     */
    public void setAjustedLogCenterTime(Date time) {
        uploadCommand.date = time;
    }

    /**
     * 设置要上报的附件文件
     *
     * @param attachments 上传附件
     */
    public void setAttachments(List attachments) {
        this.attachments = attachments;
    }

    /**
     * 设置额外的描述参数
     *
     * @param extraInfo 额外信息
     */
    public void setExtraInfoMap(Map extraInfo) {
        this.extraInfoMap = extraInfo;
    }

    /**
     * 设置日志进程过滤条件
     *
     * @param filter 过滤条件
     */
    public void setLogProcessFilter(String filter) {
        uploadCommand.tag = filter;
    }

    /**
     * 设置搜索Tag, 可以筛选出含有这一字符串的日志文件
     *
     * @param searchTag 日志搜索标签
     */
    public void setSearchTag(String searchTag) {
        this.searchTag = searchTag;
    }

    /**
     * 设置日志文件总大小限制
     *
     * @param size 日志文件总大小限制
     */
    public void setTotalLogFileSize(int size) {
        uploadCommand.sizeLimit = size;
    }

    /**
     * 设置上报的业务过滤条件
     *
     * @param array 过滤条件数组
     */
    public void setUploadBusinessFilter(String[] array) {
        // Arrays.asList wraps the array: the list is fixed-size and reflects later changes to the
        // array. A null array throws.
        uploadCommand.blockedFiles = Arrays.asList(array);
    }

    /**
     * 设置上传的来源
     *
     * @param fromType 上传的来源
     */
    public void setUploadFromType(int fromType) {
        this.uploadFromType = fromType;
        // fromType also becomes the command's cacheFlag. The field default of 7 reaches cacheFlag
        // only through this setter.
        uploadCommand.cacheFlag = uploadFromType;
    }

    /**
     * 设置上传的日志文件的LogLevel
     *
     * @param logLevel 上传的日志文件的LogLevel
     */
    public void setUploadLogLevels(int logLevel) {
        uploadCommand.logLevel = logLevel;
    }

    /**
     * 设置上传的日志文件的最小时间范围
     *
     * @param timeLimit 上传的日志文件的最小时间
     */
    public void setUploadLogTime(float timeLimit) {
        // Zero and negative values leave beginDays unchanged. NaN passes this test and is stored.
        if (!(timeLimit <= 0)) {
            uploadCommand.beginDays = timeLimit;
        }
    }

    /**
     * 设置上传次数限制
     *
     * @param times 上传的次数
     */
    public void setUploadTimesLimit(int times) {
        // Only stored here. Read back through getUploadTimesLimit.
        this.uploadTimesLimit = times;
    }

    /**
     * 上传结果是否通过Toast显示
     *
     * @param shouldShow 上传结果是否通过Toast显示
     */
    public void showToast(boolean shouldShow) {
        // The toast choice is kept in the command's testMode field.
        uploadCommand.testMode = shouldShow;
    }
}
