// Stand-in for the outside Halley download SDK (not served); members written from the app's callers.
// Tasks run on one thread pool per category, sized by setTaskNumForCategory (default 2).
package com.tencent.halley.downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Downloader {
    private final List<DownloaderTask> tasks = new CopyOnWriteArrayList<>();
    private final EnumMap<DownloaderTaskCategory, ThreadPoolExecutor> pools = new EnumMap<>(DownloaderTaskCategory.class);

    public List<DownloaderTask> getTasks() {
        return new ArrayList<>(tasks);
    }

    public List<DownloaderTask> getAllTasks() {
        return getTasks();
    }

    public DownloaderTask createTask(String url, String saveDir, String saveName, DownloaderTaskListener listener) {
        return new DownloaderTask(this, url, saveDir, saveName, listener);
    }

    public DownloaderTask createNewTask(String url, String saveDir, String saveName, DownloaderTaskListener listener) {
        return createTask(url, saveDir, saveName, listener);
    }

    public void addTask(DownloaderTask task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
        task.resume();
    }

    public void addNewTask(DownloaderTask task) {
        addTask(task);
    }

    /** Stops and forgets the task; deleteFile also removes what it saved. */
    public void deleteTask(DownloaderTask task, boolean deleteFile) {
        task.delete();
        tasks.remove(task);
        if (deleteFile) {
            new File(task.getSavePath()).delete();
            new File(task.getSavePath() + DownloaderTask.TEMP_SUFFIX).delete();
        }
    }

    public void onTaskFinished(DownloaderTask task, boolean deleteFile) {
        deleteTask(task, deleteFile);
    }

    public synchronized void setTaskNumForCategory(DownloaderTaskCategory category, int num) {
        ThreadPoolExecutor pool = pool(category);
        int size = Math.max(1, num);
        if (size > pool.getMaximumPoolSize()) {
            pool.setMaximumPoolSize(size);
            pool.setCorePoolSize(size);
        } else {
            pool.setCorePoolSize(size);
            pool.setMaximumPoolSize(size);
        }
    }

    synchronized void execute(DownloaderTaskCategory category, Runnable job) {
        pool(category).execute(job);
    }

    private ThreadPoolExecutor pool(DownloaderTaskCategory category) {
        ThreadPoolExecutor pool = pools.get(category);
        if (pool == null) {
            pool = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            pool.allowCoreThreadTimeOut(true);
            pools.put(category, pool);
        }
        return pool;
    }
}
