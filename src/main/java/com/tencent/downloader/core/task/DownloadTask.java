/*
 * Runs one download request as a Runnable. It turns the dispatcher's segment list into byte
 * ranges, fetches each range with up to two HTTP attempts, joins the bytes and checks them against
 * an expected hash. The outcome lands in resultCode, which drives success recording, retry marking
 * and re-dispatch through the Listener; the finally block always copies it into a Report. Sibling
 * tasks share the task list and two counters, and coordinate retries through their volatile
 * retrying and dispatched flags. cancel() may run on another thread at any time, and the run path
 * checks the cancelled flag between steps.
 */
package com.tencent.downloader.core.task;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000o.O000000o.cache.Condition2;
import com.tencent.downloader.common.util.ChunkChecker;
import com.tencent.downloader.common.util.HashUtil;
import com.tencent.downloader.core.model.DownloadSession;
import com.tencent.caster.download.state.RequestState;
import com.tencent.caster.download.state.ResourceDispatcher;
import com.tencent.downloader.core.net.stream.HttpChunkRequest;
import com.tencent.downloader.core.net.stream.HttpDownloadTask;
import com.tencent.downloader.core.segment.Segment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下载任务运行主体
 */
public class DownloadTask implements Runnable {

    /**
     * 任务流水号
     */
    private static AtomicInteger sequence = new AtomicInteger(1);
    /**
     * 分片下载结果
     */
    private int resultCode = -88;

    /**
     * Supplies the segment list, the expected hash via getIpv6(), host and headers for requests,
     * success recording and the used-address count.
     */
    private ResourceDispatcher config;

    private boolean allowResume = false;

    public boolean resumable;

    /**
     * Passed to each HttpChunkRequest as its Cancellable control.
     */
    private DownloadSession owner;

    private List<Segment> segments;

    /**
     * request.seq is reported as requestSize and in describe(); request.key and request.tag decide
     * report.errorMessage.
     */
    public RequestState request;

    /**
     * Shared by all sibling tasks; collectRetryable() iterates it while holding its monitor.
     */
    private List<DownloadTask> siblings;

    private Listener callback;

    /**
     * Shared across siblings; run() increments it on every outcome and uses the new value as
     * report.id.
     */
    private AtomicInteger successCounter;

    /**
     * Shared across siblings; incremented only when the hash check fails (resultCode -1).
     */
    private AtomicInteger failCounter;

    /**
     * Replaced on every attempt, so cancel() reaches the request in flight; describe() reads its
     * last redirect URL.
     */
    private HttpChunkRequest reader;

    /**
     * Set on a hash mismatch; collectRetryable() picks up every sibling with this flag.
     */
    public volatile boolean retrying = false;

    /**
     * Set just before the request goes to Listener.setRequest, so a retry is sent once even when
     * several siblings finish together.
     */
    public volatile boolean dispatched = false;

    /**
     * Stays -1 until setRange() is called; describe() echoes it.
     */
    private int rangeStart = -1;

    private int rangeEnd = -1;

    public Report report = new Report();

    public volatile boolean cancelled = false;

    /**
     * run() reads but never sets it; report.totalMs is measured from this value.
     */
    public long startTime = 0;

    /**
     * Filled by verifyChunks() from the downloaded body on a hash mismatch, and only when a
     * non-empty match is found.
     */
    public String channelId = "";

    /**
     * cancel() calls its isAvailable() after cancelling the reader.
     */
    public Condition2 canceller;

    /**
     * The counters and the task list are stored as shared references, so siblings see each other's
     * updates.
     */
    public DownloadTask(DownloadSession owner, ResourceDispatcher config, RequestState request, List<DownloadTask> allTasks, Map<RequestState, DownloadTask> dict, Listener callback, boolean allowResume, AtomicInteger success, AtomicInteger failure) {
        this.owner = owner;
        this.config = config;
        this.segments = config.getServerList();
        this.request = request;
        this.siblings = allTasks;
        this.callback = callback;
        this.allowResume = allowResume;
        this.successCounter = success;
        this.failCounter = failure;
    }

    @Override
    public void run() {
        // Stays empty unless an exception occurs; ends up in report.content.
        String result = "";
        long start = SystemClock.elapsedRealtime();
        StringBuilder buffer = new StringBuilder();
        buffer.append("-").append(sequence.getAndIncrement());
        try {
            // 直接用户要求中断
            if (cancelled) return;
            // 执行下载逻辑
            downloadChunks();
            // 再次检查任务是否被请求中断
            if (cancelled) return;
            // 更新统计数据
            if (resultCode == 0) {
                // resultCode 0 also comes from a request already in the CANCELLED phase, so that
                // path is recorded as a success too.
                config.recordSuccess(request);
            } else {
                if (resultCode == -1) {
                    // A hash mismatch marks the task for retry and clears dispatched, so the loop
                    // below can send it again.
                    dispatched = false;
                    retrying = true;
                    failCounter.incrementAndGet();
                }
            }
            // 响应回调
            if (!allowResume) {
                // Re-dispatches every sibling marked retrying and not yet dispatched, this task
                // included. dispatched is
                // set before setRequest. The class-wide lock keeps tasks from dispatching at the
                // same time.
                if (config.getUsedAddressCount() > 0) {
                    List<DownloadTask> retrys = collectRetryable();
                    synchronized (DownloadTask.class) {
                        for (DownloadTask task : retrys) {
                            if (task.dispatched) continue;
                            task.dispatched = true;
                            callback.setRequest(task.request);
                        }
                    }
                } else {
                    // When getUsedAddressCount() is zero or less, the callback is asked for a
                    // request instead of re-dispatching.
                    callback.getRequest();
                }
            } else {
                // With resume allowed, only this task is re-sent, and without the class-wide lock.
                if (resultCode == -1) {
                    dispatched = true;
                    callback.setRequest(request);
                }
            }
        } catch (Throwable e) {
            // Any throwable, errors included, ends as resultCode 1, with content such as
            // "IOException(timeout)" built from the simple class name and message.
            resultCode = 1;
            StringBuilder message = StringOptimizer.obtainStringBuilder()
                    .append(e.getClass().getSimpleName()).append("(").append(e.getLocalizedMessage()).append(")");
            StringOptimizer.recycleStringBuilder(message);
            result = message.toString();
        } finally {
            // Only a cancellation that left no other result becomes 5; a code already set by
            // downloadChunks() is kept.
            if (cancelled && resultCode == -88) {
                resultCode = 5;
                result = "";
            }
            report.requestSize = request.seq;
            report.resultCode = resultCode;
            report.content = result;
            // costMs covers this run only and totalMs is measured from startTime; both are
            // truncated to int.
            report.costMs = (int)(SystemClock.elapsedRealtime() - start);
            report.totalMs = (int)(SystemClock.elapsedRealtime() - startTime);
            report.id = successCounter.incrementAndGet();
            // errorMessage gets the tag only when a non-empty tag differs from the key. With an
            // empty tag the key is compared with itself and nothing is set; key "a" with tag "b"
            // gives "b".
            if (!request.key.equals(TextUtils.isEmpty(request.tag) ? request.key : request.tag)) {
                report.errorMessage = TextUtils.isEmpty(request.tag) ? request.key : request.tag;
            }
        }
    }

    /**
     * Joins chunks in range order and sets resultCode: 3 for no chunks, 6 when ChunkChecker flags
     * an error page, -1 on a hash mismatch, 0 on a match.
     */
    private void verifyChunks(List<byte[]> chunks, String hash) {
        // 分片合并校验
        if (chunks.size() > 0) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            for (byte[] bytes : chunks) {
                buffer.write(bytes, 0, bytes.length);
            }
            byte[] mask = buffer.toByteArray();
            try {
                buffer.close();
            } catch (IOException e) {
            }
            // 文件hash对比
            if (ChunkChecker.isErrorPage(mask)) {
                resultCode = 6;
            } else {
                // Both sides are lowercased, so letter case does not affect the comparison.
                String remote = hash.toLowerCase();
                String local = HashUtil.computeHash(mask).toLowerCase();
                if (!remote.equals(local)) {
                    resultCode = -1;
                    // 提取返回内容中的channelId
                    String str = new String(mask);
                    String channelId = "";
                    // Captures the text after "channelId=" up to a CRLF on the same line: a body
                    // holding "channelId=42\r\n" gives "42", and text with no CRLF after it gives
                    // no match.
                    Pattern pattern = Pattern.compile("(?<=channelId=).*(?=\r\n)");
                    Matcher matcher = pattern.matcher(str);
                    if (matcher.find()) {
                        channelId = matcher.group();
                    }
                    if (!TextUtils.isEmpty(channelId)) {
                        this.channelId = channelId;
                    }
                } else {
                    resultCode = 0;
                }
            }
        } else {
            resultCode = 3;
        }
    }

    /**
     * 结果码为-1或7时返回诊断字符串，否则返回空串
     *
     * @return 已定义格式的字符串
     */
    public final String describe() {
        // Example: resultCode 7, range 0..99 and seq 3 give "7,0,3,99," followed by the encoded
        // last redirect URL.
        if (resultCode != -1 && resultCode != 7) return "";
        StringBuilder buffer = StringOptimizer.obtainStringBuilder();
        buffer.append("").append(resultCode).append(",");
        buffer.append(rangeStart).append(",");
        buffer.append(request.seq).append(",");
        buffer.append(rangeEnd).append(",");
        buffer.append(ChunkChecker.encodeUrl(reader.getLastRedirectUrl()));
        StringOptimizer.recycleStringBuilder(buffer);
        String result = buffer.toString();
        return result;
    }

    /**
     * Returns the bytes of one range, or null when both attempts fail or cancellation stops the
     * loop.
     */
    private byte[] downloadSegment(RequestState request, HttpDownloadTask.ByteRange range) {
        byte[] chunk = null;
        // 最多尝试两次
        for (int index = 0; index < 2; index++) {
            if (cancelled) break;
            // Builds a new reader per attempt: owner is the cancel control, !resumable disables
            // redirects, and access type 2 is passed as is.
            reader = new HttpChunkRequest(request, null, range, false, owner, !resumable, config, 2);
            reader.connect();
            final int errorCode = reader.getErrorCode();
            List<String> traces = report.traces;
            // Each attempt's error code goes to report.traces; codes -3 then 0 print as "-3-0".
            StringBuilder trace = StringOptimizer.obtainStringBuilder().append(errorCode);
            StringOptimizer.recycleStringBuilder(trace);
            traces.add(trace.toString());
            if (errorCode == 0) {
                chunk = reader.readAll();
            } else if (errorCode == -74) {
                resultCode = 7;
                chunk = null;
            }
            // 是否停止重试
            boolean shouldStop = errorCode == 0 || errorCode == -66 || errorCode == -15 || errorCode == -16;
            if (shouldStop) {
                break;
            } else {
                SystemClock.sleep(50);
            }
        }
        return chunk;
    }

    private void downloadChunks() {
        // A request already in the CANCELLED phase counts as a success and downloads nothing.
        if (request.state == RequestState.Phase.CANCELLED) {
            resultCode = 0;
        } else {
            List<byte[]> chunks = new ArrayList<byte[]>();
            // 计算分片范围
            List<HttpDownloadTask.ByteRange> ranges = computeSegments();
            // null means some segment had a negative offset or a length of zero or less.
            if (ranges == null) {
                resultCode = 2;
                return;
            }
            // Expected hash for the joined content.
            String hash = config.getIpv6();
            for (int index = 0; index < ranges.size(); index++) {
                // If no earlier attempt set code 7, cancellation here leaves -88, which run()
                // turns into 5.
                if (cancelled) return;
                HttpDownloadTask.ByteRange range = ranges.get(index);
                byte[] chunk = downloadSegment(request, range);
                if (chunk != null) {
                    chunks.add(chunk);
                    continue;
                } else {
                    // A failed range keeps 7 when the server answered -74 and otherwise reports 4;
                    // later ranges are not fetched.
                    if (resultCode != 7) {
                        resultCode = 4;
                    }
                    return;
                }
            }
            verifyChunks(chunks, hash);
        }
    }

    private List<DownloadTask> collectRetryable() {
        List<DownloadTask> tasks = new ArrayList<DownloadTask>();
        // 收集数据失败的请求
        synchronized (siblings) {
            for (DownloadTask s : siblings) {
                if (s.retrying) {
                    tasks.add(s);
                }
            }
        }
        return tasks;
    }

    /**
     * Maps each segment to an inclusive range: offset 100 with length 50 gives 100..149. A
     * negative offset or a length of zero or less (last below offset) makes the whole result null.
     * An empty segment list gives an empty list, which leads verifyChunks() to code 3.
     */
    private List<HttpDownloadTask.ByteRange> computeSegments() {
        List<HttpDownloadTask.ByteRange> ranges = new ArrayList<HttpDownloadTask.ByteRange>();
        int index;
        for (index = 0; index < segments.size(); index++) {
            Segment segment = segments.get(index);
            long offset = segment.offset;
            long last = segment.length + offset - 1;
            if (offset < 0 || offset > last) {
                ranges = null;
                break;
            }
            ranges.add(new HttpDownloadTask.ByteRange(offset, last));
        }
        return ranges;
    }

    /**
     * Sets the flag first so run(), downloadChunks() and downloadSegment() stop at their next
     * check, then cancels the reader in flight; exceptions from either call are ignored.
     */
    public final void cancel() {
        cancelled = true;
        try {
            if (reader != null) {
                reader.cancel();
            }
            if (canceller != null) {
                canceller.isAvailable();
            }
        } catch (Exception error) {
        }
    }

    /**
     * Stored here for describe() and in the report for toString().
     */
    public final void setRange(int range, int limit) {
        rangeStart = range;
        rangeEnd = limit;
        report.rangeStart = range;
        report.rangeEnd = limit;
    }

    /**
     * Goes to report.errors, the list printed after totalMs.
     */
    public final void addTrace(String trace) {
        report.errors.add(trace);
    }

    /**
     * Goes to report.retries, the list printed after resultFlag.
     */
    public final void addError(String error) {
        report.retries.add(error);
    }

    /**
     * Sets the flag printed in the report to -1.
     */
    public final void resetResultFlag() {
        report.resultFlag = -1;
    }

    /**
     * 下载任务回调接口
     */
    public interface Listener {

        RequestState getRequest();

        /**
         * run() re-dispatches a request for another attempt through this method.
         */
        void setRequest(RequestState request);
    }

    /**
     * Per-run diagnostics, filled in run()'s finally block and rendered by toString() as one
     * comma-separated line.
     */
    public static final class Report {

        int id;

        int rangeStart = -1;
        int rangeEnd = -1;

        /**
         * Holds request.seq after a run.
         */
        int requestSize = -1;

        /**
         * One entry per HTTP attempt, holding that attempt's error code.
         */
        List<String> traces = new ArrayList<String>();

        int resultCode;

        String content = "";

        int costMs;

        int totalMs;

        List<String> errors = new ArrayList<String>();

        int resultFlag;

        List<String> retries = new ArrayList<String>();

        String errorMessage = "";

        @Override
        public final String toString() {
            // Field order: id, rangeStart, requestSize, rangeEnd, traces, resultCode, content,
            // costMs, totalMs, errors, resultFlag, retries, errorMessage. List fields join their
            // entries with "-", and an empty list leaves its field empty.
            StringBuilder buffer = new StringBuilder();
            buffer.append(id).append(",");
            buffer.append(rangeStart).append(",");
            buffer.append(requestSize).append(",");
            buffer.append(rangeEnd).append(",");
            if (traces.size() > 0) {
                for (String trace : traces) {
                    buffer.append(trace).append("-");
                }
                // Drops the trailing "-", so entries "-3" and "0" become "-3-0".
                buffer.deleteCharAt(buffer.length() - 1);
            }
            buffer.append(",").append(resultCode).append(",");
            buffer.append(content).append(",");
            buffer.append(costMs).append(",");
            buffer.append(totalMs).append(",");
            if (errors.size() > 0) {
                for (String error : errors) {
                    buffer.append(error).append("-");
                }
                buffer.deleteCharAt(buffer.length() - 1);
            }
            buffer.append(",").append(resultFlag);
            buffer.append(",");
            if (retries.size() > 0) {
                for (String retry : retries) {
                    buffer.append(retry).append("-");
                }
                buffer.deleteCharAt(buffer.length() - 1);
            }
            buffer.append(",").append(errorMessage);
            return buffer.toString();
        }
    }
}
