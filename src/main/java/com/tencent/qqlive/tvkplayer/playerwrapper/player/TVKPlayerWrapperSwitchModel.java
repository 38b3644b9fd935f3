/*
 * Tracks pending player switch requests as numbered tasks and tells the caller whether each later
 * step of a request still applies. The request types are definition, adaptive definition, audio
 * track and subtitle track. All tasks share one mTasks map keyed by id, and each type has its own
 * IModelInternal that decides duplicates and state changes for tasks of that type. A request
 * enters through driveAddOneNewTask and gets a task id. The caller then reports the video-info
 * result and the player result with that id, and each report is answered ok, duplicate, not latest
 * or non-existent. A task counts as latest while no other task of its type has a later time, and a
 * final result on the latest task removes every task of its type.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class  TVKPlayerWrapperSwitchModel implements ITVKPlayerLogged, ITVKPlayerRecycled {
    public static final long PRESET_SUBTITLE_TRACK_OPAQUE=  9998;
    public static final long PRESET_AUDIO_TRACK_OPAQUE = 9999;

    /**
     * Keys for mModels and the value stored in Task.type. The dispatch methods below look a model
     * up by this code, so a value outside these four makes mModels.get return null and the call
     * throw a NullPointerException.
     */
    static final int type_switch_definition = 0;
    static final int type_switch_audio_track = 1;
    static final int type_switch_subtitle_track = 2;
    static final int type_switch_definition_self_adaption = 3;

    /**
     * Values of Ret.retCode. Ok means the step applies to the latest task. Duplicate means an
     * equal request already exists and its id is returned instead of a new one. Non-existent means
     * the id is not in mTasks. Not-latest means a newer task of the same type exists.
     */
    static final int ret_code_ok = 0;
    static final int ret_code_duplicate_task = 1;
    static final int ret_code_non_existent_task = 2;
    static final int ret_code_not_latest_task = 3;

    /**
     * Task lifecycle. A new task starts in state_video_info, except subtitle tasks, which start in
     * state_switching. A latest task moves to state_switching on video-info success. A task
     * becomes state_complete when it is reported on while stale, or when a video-info failure or a
     * player result arrives for it; subtitle video-info reports change nothing. Complete tasks
     * stay in mTasks until their type is cleared.
     */
    private static final int state_video_info = 1;
    private static final int state_switching = 2;
    private static final int state_complete = 3;
    /**
     * Id placed in a Ret when a lookup finds no task; retrieveTaskByTaskId pairs it with retType
     * -1.
     */
    private static final long task_id_non_exist = -1;

    /**
     * Static, so ids are unique across every instance in the process, and incrementAndGet makes
     * the first id 10001. Ids are held as long but come from an int counter, so the (int) casts
     * used for mTasks keys keep the value. A caller passing task_id_non_exist simply looks up key
     * -1 and finds nothing.
     */
    private static AtomicInteger task_id_base = new AtomicInteger(10000);

    /**
     * Static, so the tag that any logContext call installs is the one used by the log lines of
     * every instance.
     */
    private static String mTag = "TVKPlayer[TVKPlayerWrapper]";


    /**
     * One handler per switch type. It is filled in the constructor and not changed afterwards, so
     * each of the four type codes has an entry.
     */
    private SparseArray<IModelInternal> mModels;
    /**
     * Every tracked task of every type, keyed by (int) taskId. SparseArray keeps keys sorted and
     * ids come from an incrementing counter, so index order is creation order.
     */
    private SparseArray<Task> mTasks;

    /**
     * One switch request: its id, type code, lifecycle state, last-touched time in milliseconds,
     * and the request copy it was created from.
     */
    private static class Task {
        long taskId;
        int type;
        int state;
        /**
         * Set from System.currentTimeMillis() when the task is created and overwritten when a
         * duplicate request reuses the task. isLatestTask compares only this field, so refreshing
         * it makes the reused task outrank older tasks of its type.
         */
        long time;
        TVKPlayerWrapperInfo.RequestInfo info;
    }

    /**
     * Result handed back to the caller: the task id to keep using, the request info, one of the
     * ret_code values, and the type.
     */
    static class Ret {
        long taskId;
        TVKPlayerWrapperInfo.RequestInfo retInfo;
        int retCode;
        /**
         * Set only by retrieveTaskByTaskId. Ret objects from the drive methods leave it at the int
         * default 0, which equals type_switch_definition, so callers cannot read the type from
         * those results.
         */
        int retType;
    }

    /**
     * Registers one model per type code. The models are inner classes, so they read and write this
     * instance's mTasks and call its helper methods.
     */
    TVKPlayerWrapperSwitchModel() {
        mModels = new SparseArray<>();
        mModels.put(type_switch_definition, new DefinitionModel());
        mModels.put(type_switch_definition_self_adaption, new SelfAdaptioinDefinitionModel());
        mModels.put(type_switch_audio_track, new AudioTrackMode());
        mModels.put(type_switch_subtitle_track, new SubtitleTrackModel());

        // Initial capacity only; the array grows as tasks are added.
        mTasks = new SparseArray<>(5);
    }




    /**
     * Replaces the static tag with one built from the player's log context by
     * TVKPlayerLogContext.commonPlayerTag.
     */
    @Override
    public void logContext(TVKPlayerLogContext context)   {
        mTag = TVKPlayerLogContext.commonPlayerTag(context);
    }


    /**
     * Drops every task of all four types. Each call here binds to the private clear(int) overload,
     * not the varargs one, so removal runs directly under this instance's lock without going
     * through the models. The static id counter keeps counting, so ids issued after recycling
     * never repeat earlier ones.
     */
    @Override
    public void recycle() {
        clear(type_switch_definition);
        clear(type_switch_audio_track);
        clear(type_switch_subtitle_track);
        clear(type_switch_definition_self_adaption);
        TVKLogUtil.i(mTag, "wrapper models recycle : wrapper switch model recycled");
    }


    /**
     * Hands a new request to the model for the given type. The Ret holds either a fresh task id
     * with ret_code_ok or the id of an existing matching task with ret_code_duplicate_task. That
     * id is what the caller passes to the four callbacks below.
     */
    Ret driveAddOneNewTask(final int type, TVKPlayerWrapperInfo.RequestInfo newInfo) {
        return mModels.get(type).driveAddOneNewTask(newInfo);
    }

    /**
     * Reports that video info for taskId arrived. The models look the task up by id alone and
     * apply only this type's handling, so the type passed must be the one the task was created
     * with.
     */
    Ret driveTaskWhenVideoInfoSuccess(final int type, long taskId) {
        return mModels.get(type).driveTaskWhenVideoInfoSuccess(taskId);
    }

    /**
     * Reports that fetching video info for taskId failed. In the definition, adaptive and audio
     * models, a latest task is completed and all tasks of its type are removed.
     */
    Ret driveTaskWhenVideoInfoFailed(final int type, long taskId) {
        return mModels.get(type).driveTaskWhenVideoInfoFailed(taskId);
    }

    /**
     * Reports that the player finished switching to taskId's request. A latest task is completed
     * and its whole type cleared; a stale one is only marked complete and answered with
     * ret_code_not_latest_task.
     */
    Ret driveTaskWhenPlayerSuccess(final int type, long taskId) {
        return mModels.get(type).driveTaskWhenPlayerSuccess(taskId);
    }

    /**
     * Reports that the player failed to switch. The result codes follow
     * driveTaskWhenPlayerSuccess, and an ok result carries a copy of the task's request info.
     */
    Ret driveTaskWhenPlayerFailed(final int type, long taskId) {
        return mModels.get(type).driveTaskWhenPlayerFailed(taskId);
    }

    /**
     * Looks a task up without touching its state or time, so it can be called any number of times
     * between the drive steps.
     */
    Ret retrieveTask(long taskId) {
        return retrieveTaskByTaskId(taskId);
    }

    /**
     * Clears the named types through their models. Inside this class, a single-int call such as
     * clear(type_switch_definition) binds to the private clear(int) instead. So from here this
     * overload is reached only with two or more types or an array. From other classes in the
     * package the private overload is not visible, so every call lands here. Each model's clear
     * ends in clear(int) for its own type.
     */
    void clear(final int... type) {
        for (int t : type) {
            mModels.get(t).clear();
        }
    }

    /**
     * Removes every task whose type matches, holding this instance's monitor. Keys are gathered
     * first and removed in a second loop, because removing inside the index loop would shift later
     * entries under i and skip some. Example: tasks 10001 (type 0), 10002 (type 1) and 10003 (type
     * 0) cleared for type 0 leave only 10002.
     */
    private synchronized void clear(final int type) {
        List<Integer> toRemove = new ArrayList<>();
        for (int i = 0 ; i < mTasks.size() ; ++i) {
            if (mTasks.valueAt(i).type == type) {
                toRemove.add(mTasks.keyAt(i));
            }
        }
        for (int t : toRemove) {
            mTasks.remove(t);
        }
    }


    /**
     * Returns false as soon as another task of the same type has a strictly later time; equal
     * times count as latest. Tasks of the same type take part in any state, including complete
     * ones still in mTasks. Example: type-1 tasks stamped 100 and 250 make the first stale and the
     * second latest.
     */
    private boolean isLatestTask(final Task task){
        for (int i = 0 ; i < mTasks.size() ; ++i) {
            if (task != mTasks.valueAt(i)) {
                if (task.type == mTasks.valueAt(i).type
                        && task.time < mTasks.valueAt(i).time) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Same scan as isLatestTask, but it first requires the task to be in the given state. A task
     * in any other state returns false without scanning.
     */
    private boolean isLatestTaskWithState(final Task task, final int state){
        if(task.state != state)
            return false;

        for (int i = 0 ; i < mTasks.size() ; ++i) {
            if (task != mTasks.valueAt(i)) {
                if (task.type == mTasks.valueAt(i).type
                        && task.time < mTasks.valueAt(i).time) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Plain lookup by id. It returns null when the id was never issued or its type has been
     * cleared, and it takes no lock of its own, relying on the caller's.
     */
    private Task findTaskByTaskId(long taskId) {
        return mTasks.get((int)taskId);
    }


    /**
     * Scans in ascending id order and returns the first task of the given type that this type's
     * model calls a duplicate of newInfo, so when several match the oldest wins. Tasks in any
     * state can match, including complete tasks not yet cleared. Returns null when nothing
     * matches.
     */
    private Task findTaskByRequestInfo(final int type, final TVKPlayerWrapperInfo.RequestInfo newInfo) {
        for (int i = 0 ; i < mTasks.size() ; ++i) {
            Task task = mTasks.valueAt(i);
            // The type test runs first, so the model's isDuplicateTask is only asked about tasks
            // of its own type.
            if (task.type == type && mModels.get(type).isDuplicateTask(task, newInfo)) {
                return task;
            }
        }
        return null;
    }



    /**
     * Builds a Ret from the stored task with its type, id, the stored info object itself and
     * ret_code_ok. For an unknown id it returns retType -1, task_id_non_exist, null info and
     * ret_code_non_existent_task.
     */
    private synchronized Ret retrieveTaskByTaskId(long taskId) {
        Task task = mTasks.get((int)taskId);
        Ret ret;
        if(task == null){
            ret = new Ret();
            ret.retType = -1;
            ret.taskId = task_id_non_exist;
            ret.retCode = ret_code_non_existent_task;
            ret.retInfo = null;
        }else{
            ret = new Ret();
            ret.retType = task.type;
            ret.taskId = task.taskId;
            ret.retCode =  ret_code_ok;
            ret.retInfo = task.info;
        }
        return ret;
    }


    /**
     * Per-type policy held in mModels. Every implementation shares mTasks and the id counter, and
     * each one's clear removes only tasks of its own type.
     */
    private interface IModelInternal {

        Ret driveAddOneNewTask(final TVKPlayerWrapperInfo.RequestInfo newInfo);

        Ret driveTaskWhenVideoInfoSuccess(long taskId);

        Ret driveTaskWhenVideoInfoFailed(long taskId);

        Ret driveTaskWhenPlayerSuccess(long taskId);

        Ret driveTaskWhenPlayerFailed(long taskId);

        boolean isDuplicateTask(final Task task, final TVKPlayerWrapperInfo.RequestInfo newInfo);

        void clear();
    }



    /**
     * Handles definition switches as three steps. Add puts a task in state_video_info. The
     * video-info result moves it to state_switching, or completes it on failure. The player result
     * completes it and clears all definition tasks. Its drive methods and clear are synchronized
     * on this model object, which is a different monitor from the outer instance's.
     */
    private class DefinitionModel implements IModelInternal {

        /**
         * Decides whether newInfo needs a new task. A matching task in state_switching is reused,
         * and so is a matching task still in state_video_info that is the latest definition task.
         * Anything else gets a new task: no match, a completed match, or a video-info match
         * overtaken by a newer request. Reused tasks return ret_code_duplicate_task, their stored
         * info, and a refreshed time.
         */
        @Override
        public synchronized Ret driveAddOneNewTask(final TVKPlayerWrapperInfo.RequestInfo newInfo) {
            Ret ret;
            // Finds the oldest task whose definition, format id and capability values all equal
            // newInfo's, whatever its state.
            Task task = findTaskByRequestInfo(type_switch_definition, newInfo);
            // A match already switching is reused whether or not it is currently the latest
            // definition task.
            if(task != null && task.state == state_switching) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_duplicate_task;

                // Refreshing time makes this task the latest definition task again. Example: task
                // 10001 is switching at t=100 and task 10002 is added at t=200. A repeat of
                // 10001's request at t=300 sets its time to 300, so later reports for 10002 are
                // answered ret_code_not_latest_task.
                task.time =  System.currentTimeMillis();

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                TVKLogUtil.w(mTag, "switch definition model : add new task , duplicate task ");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task def : ").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : duplicate task state : switching");
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : duplicate task action : don't add new");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else if(task != null && isLatestTaskWithState(task, state_video_info)){
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_duplicate_task;

                task.time =  System.currentTimeMillis();

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                TVKLogUtil.w(mTag, "switch definition model : add new task , duplicate task ");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task def : ").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : duplicate task state : video info");
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : duplicate task action : don't add new");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else {

                // Reached with a match when that match is complete, or waiting for video info but
                // overtaken. Only the log lines differ from the no-match path.
                if (task != null) {
                    TVKLogUtil.w(mTag, "switch definition model : **************************************");
                    TVKLogUtil.w(mTag, "switch definition model : add new task , duplicate task ");
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task def : ").append(task.info.definition());
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.w(mTag, builder.toString());
                    TVKLogUtil.w(mTag, "switch definition model : duplicate task state : video info");
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task id : ").append(task.taskId);
                    StringOptimizer.recycleStringBuilder(builder1);
                    TVKLogUtil.w(mTag, builder1.toString());
                    TVKLogUtil.w(mTag, "switch definition model : duplicate task action : add new one");
                } else {
                    TVKLogUtil.i(mTag, "switch definition model : **************************************");
                    TVKLogUtil.i(mTag, "switch definition model : add new task , no duplicate task");
                }

                // The new task starts in state_video_info and, stamped with the current clock, is
                // at least as late as every other definition task.
                task = new Task();
                task.type = type_switch_definition;
                task.taskId = task_id_base.incrementAndGet();
                task.state = state_video_info;
                // The task keeps newInfo.copy() rather than the caller's object, and the Ret below
                // hands back that same stored object.
                task.info = newInfo.copy();
                task.time = System.currentTimeMillis();
                // Ids come from an AtomicInteger, so the int key equals the id.
                mTasks.put((int) task.taskId, task);

                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_ok;

                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : new task def : ").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : new task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch definition model : **************************************");
            }
            return ret;
        }






        /**
         * Moves a latest task to state_switching and returns ok with its stored info. A task
         * overtaken by a newer definition request is marked complete and answered not-latest. An
         * unknown id gets non-existent.
         */
        @Override
        public synchronized Ret driveTaskWhenVideoInfoSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null) {
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info success : task not exist");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                // Completion does not remove the task; it keeps taking part in isLatestTask scans
                // for definition tasks until clear() runs.
                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info success : task not latest");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_ok;

                // Only this transition produces state_switching for definition tasks. From here
                // on, an equal request reuses the task no matter how many newer definition tasks
                // exist.
                task.state = state_switching;

                TVKLogUtil.i(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task id :").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch definition model : video info success : mark to switching");
                TVKLogUtil.i(mTag, "switch definition model : **************************************");
            }
            return ret;
        }



        /**
         * Ends the flow for a failed video-info request. For the latest task, it completes the
         * task, returns a copy of its info, and then clears every definition task, so stale
         * definition ids stop resolving as well. A stale task is only marked complete.
         */
        @Override
        public synchronized Ret driveTaskWhenVideoInfoFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null){
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retInfo = null;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info failed : task not exist");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info failed : task not latest");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                // The result is built before clear() runs, so it still carries the task's id and
                // info after the task has left mTasks.
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task id :").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info failed : task complete");
                TVKLogUtil.w(mTag, "switch definition model : video info failed : task complete , clear tasks");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                // Removes every definition task, this one included, so later reports with any of
                // their ids get ret_code_non_existent_task. The call resolves to this model's
                // clear(), re-entering the monitor this method already holds.
                clear();
            }
            return ret;
        }



        /**
         * Final step of a successful switch. The latest task is completed and all definition tasks
         * are cleared. A stale task is marked complete and reported not-latest, and an unknown id
         * gets non-existent.
         */
        @Override
        public synchronized Ret driveTaskWhenPlayerSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null){
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch success : task not exist");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch success : task not latest");
                TVKLogUtil.w(mTag, "switch definition model : ***************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.i(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch definition model : player switch success : task is latest");
                TVKLogUtil.i(mTag, "switch definition model : player switch success : task complete");
                TVKLogUtil.i(mTag, "switch definition model : player switch success : task complete , clear tasks");
                TVKLogUtil.i(mTag, "switch definition model : ***************************************");
                // Clearing after success means a later repeat of this definition request starts a
                // new task in state_video_info instead of matching as a duplicate.
                clear();
            }
            return ret;
        }



        /**
         * Player failure on a definition task. As on the success path, a latest task is completed
         * and every definition task cleared, and the ok result carries a copy of the failed
         * request's info.
         */
        @Override
        public synchronized Ret driveTaskWhenPlayerFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null) {
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task not exist");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                // This stale branch puts -1, the value of task_id_non_exist, in the id while
                // retCode stays ret_code_not_latest_task. The code, not the id, tells it apart
                // from an unknown task.
                ret.taskId = -1;
                ret.retInfo= task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task not latest");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else {
                ret = new Ret();
                ret.taskId = taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task is latest");
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task complete");
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task complete , clear tasks");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                clear();
            }
            return ret;
        }

        /**
         * Two requests are the same definition switch when the definition string, the format id,
         * and the h265Enable, dolbyEnable, drmCap and hdr10Enable values all match. The stored
         * task must also carry type_switch_definition.
         */
        @Override
        public boolean isDuplicateTask(final Task task, final TVKPlayerWrapperInfo.RequestInfo newInfo) {
            return task.type == type_switch_definition
                    && task.info.definition().equals(newInfo.definition())
                    && task.info.formatId() == newInfo.formatId()
                    && task.info.h265Enable() == newInfo.h265Enable()
                    && task.info.dolbyEnable() == newInfo.dolbyEnable()
                    && task.info.drmCap() == newInfo.drmCap()
                    && task.info.hdr10Enable() == newInfo.hdr10Enable();
        }

        /**
         * Removes definition tasks only, holding this model's monitor and then the outer
         * instance's.
         */
        @Override
        public synchronized void clear() {
            TVKPlayerWrapperSwitchModel.this.clear(type_switch_definition);
        }
    }





    /**
     * Adaptive-definition switches follow the same add, video-info and player-result steps as
     * DefinitionModel, with the same duplicate test, but on tasks typed
     * type_switch_definition_self_adaption. isLatestTask compares only tasks of one type. So a new
     * adaptive request does not make a pending manual definition task stale, and a manual request
     * does not make an adaptive task stale.
     */
    private class SelfAdaptioinDefinitionModel implements IModelInternal {

        /**
         * Reuses a matching adaptive task that is switching, or one still in state_video_info that
         * is the latest adaptive task, and refreshes its time. Otherwise it issues a new id from
         * the shared counter.
         */
        @Override
        public synchronized Ret driveAddOneNewTask(final TVKPlayerWrapperInfo.RequestInfo newInfo) {
            Ret ret;
            Task task = findTaskByRequestInfo(type_switch_definition_self_adaption, newInfo);
            if(task != null && task.state == state_switching) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_duplicate_task;

                // The refreshed time makes the reused task outrank every other adaptive task, but
                // has no effect on definition tasks.
                task.time =  System.currentTimeMillis();

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                TVKLogUtil.w(mTag, "switch definition model : add new task , duplicate task ");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task def : ").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : duplicate task state : switching");
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : duplicate task action : don't add new");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else if(task != null && isLatestTaskWithState(task, state_video_info)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_duplicate_task;

                task.time =  System.currentTimeMillis();

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                TVKLogUtil.w(mTag, "switch definition model : add new task , duplicate task ");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task def : ").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : duplicate task state : video info");
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : duplicate task action : don't add new");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else {
                if (task != null) {
                    TVKLogUtil.w(mTag, "switch definition model : **************************************");
                    TVKLogUtil.w(mTag, "switch definition model : add new task , duplicate task ");
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task def : ").append(task.info.definition());
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.w(mTag, builder.toString());
                    TVKLogUtil.w(mTag, "switch definition model : duplicate task state : video info");
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : duplicate task id : ").append(task.taskId);
                    StringOptimizer.recycleStringBuilder(builder1);
                    TVKLogUtil.w(mTag, builder1.toString());
                    TVKLogUtil.w(mTag, "switch definition model : duplicate task action : add new one");
                } else {
                    TVKLogUtil.i(mTag, "switch definition model : **************************************");
                    TVKLogUtil.i(mTag, "switch definition model : add new task , no duplicate task");
                }

                // New adaptive tasks start in state_video_info like definition ones; only the type
                // code differs.
                task = new Task();
                task.type = type_switch_definition_self_adaption;
                task.taskId = task_id_base.incrementAndGet();
                task.state = state_video_info;
                task.info = newInfo.copy();
                task.time = System.currentTimeMillis();
                mTasks.put((int) task.taskId, task);

                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_ok;

                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : new task def : ").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : new task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch definition model : **************************************");
            }
            return ret;
        }






        /**
         * Promotes the latest adaptive task to state_switching. A task overtaken by a newer
         * adaptive request becomes complete and gets not-latest, and an unknown id gets
         * non-existent.
         */
        @Override
        public synchronized Ret driveTaskWhenVideoInfoSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null) {
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info success : task not exist");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                // Marking the task complete stops a repeat request from reusing it, while leaving
                // it in mTasks for later adaptive latest checks.
                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info success : task not latest");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_ok;

                // From here an equal adaptive request reuses this task, even after newer adaptive
                // tasks appear.
                task.state = state_switching;

                TVKLogUtil.i(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task id :").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : video info success : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch definition model : video info success : mark to switching");
                TVKLogUtil.i(mTag, "switch definition model : **************************************");
            }
            return ret;
        }



        /**
         * Failed video info for an adaptive task. When the task is latest, every adaptive task is
         * cleared after the result is built; a stale task is only completed.
         */
        @Override
        public synchronized Ret driveTaskWhenVideoInfoFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null){
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retInfo = null;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info failed : task not exist");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info failed : task not latest");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task id :").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : video info failed : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : video info failed : task complete");
                TVKLogUtil.w(mTag, "switch definition model : video info failed : task complete , clear tasks");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                // After this no adaptive task remains, so the next adaptive request finds no match
                // and gets a new task.
                clear();
            }
            return ret;
        }



        /**
         * Successful player switch for an adaptive task. The latest one is completed and all
         * adaptive tasks are removed; a stale one is completed and left in place.
         */
        @Override
        public synchronized Ret driveTaskWhenPlayerSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null){
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch success : task not exist");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch success : task not latest");
                TVKLogUtil.w(mTag, "switch definition model : ***************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.i(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch success : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch definition model : player switch success : task is latest");
                TVKLogUtil.i(mTag, "switch definition model : player switch success : task complete");
                TVKLogUtil.i(mTag, "switch definition model : player switch success : task complete , clear tasks");
                TVKLogUtil.i(mTag, "switch definition model : ***************************************");
                clear();
            }
            return ret;
        }



        /**
         * Failed player switch for an adaptive task, with the same branches and results as
         * driveTaskWhenPlayerSuccess except for the stale branch's id.
         */
        @Override
        public synchronized Ret driveTaskWhenPlayerFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null) {
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task not exist");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                // As in the definition model, a stale task's failure carries -1 as its id and is
                // told apart from an unknown id only by retCode.
                ret.taskId = -1;
                ret.retInfo= task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task not latest");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
            } else {
                ret = new Ret();
                ret.taskId = taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch definition model : player switch failed : task def :").append(task.info.definition());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task is latest");
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task complete");
                TVKLogUtil.w(mTag, "switch definition model : player switch failed : task complete , clear tasks");
                TVKLogUtil.w(mTag, "switch definition model : **************************************");
                clear();
            }
            return ret;
        }

        /**
         * Same field-by-field comparison as the definition model, tied to the adaptive type code.
         */
        @Override
        public boolean isDuplicateTask(final Task task, final TVKPlayerWrapperInfo.RequestInfo newInfo) {
            return task.type == type_switch_definition_self_adaption
                    && task.info.definition().equals(newInfo.definition())
                    && task.info.formatId() == newInfo.formatId()
                    && task.info.h265Enable() == newInfo.h265Enable()
                    && task.info.dolbyEnable() == newInfo.dolbyEnable()
                    && task.info.drmCap() == newInfo.drmCap()
                    && task.info.hdr10Enable() == newInfo.hdr10Enable();
        }

        /**
         * Removes adaptive tasks only; manual definition tasks stay.
         */
        @Override
        public synchronized void clear() {
            TVKPlayerWrapperSwitchModel.this.clear(type_switch_definition_self_adaption);
        }
    }





    /**
     * Audio-track switches follow the same add, video-info and player-result flow as definitions,
     * but identify a request by its audio track alone.
     */
    private class AudioTrackMode implements IModelInternal {

        /**
         * Reuses a task whose audio track equals newInfo's, with both null also matching, when
         * that task is switching, or waiting for video info and the latest audio task. Otherwise
         * it creates a new one. Requests that differ only in other fields count as the same audio
         * task.
         */
        @Override
        public Ret driveAddOneNewTask(final TVKPlayerWrapperInfo.RequestInfo newInfo) {
            Ret ret;
            Task task = findTaskByRequestInfo(type_switch_audio_track, newInfo);
            // A switching match is reused even when newer audio tasks exist.
            if(task != null && task.state== state_switching) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_duplicate_task;

                // Refreshing the time makes this task outrank every other audio task, so reports
                // for audio tasks added in between are answered not-latest.
                task.time =  System.currentTimeMillis();

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                TVKLogUtil.w(mTag, "switch audio track model : add new task , duplicate task ");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : duplicate task track name : ").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch audio track model : duplicate task state : switching");
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : duplicate task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch audio track model : duplicate task action : don't add new");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
            } else if(task != null && isLatestTaskWithState(task, state_video_info) ){
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_duplicate_task;

                task.time =  System.currentTimeMillis();

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                TVKLogUtil.w(mTag, "switch audio track model : add new task , duplicate task ");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : duplicate task track name : ").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch audio track model : duplicate task state : video info");
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : duplicate task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch audio track model : duplicate task action : don't add new");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
            } else {
                if (task != null) {
                    TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                    TVKLogUtil.w(mTag, "switch audio track model : add new task , duplicate task ");
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : duplicate task track name : ").append(task.info.audioTrack());
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.w(mTag, builder.toString());
                    TVKLogUtil.w(mTag, "switch audio track model : duplicate task state : video info");
                    StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : duplicate task id : ").append(task.taskId);
                    StringOptimizer.recycleStringBuilder(builder1);
                    TVKLogUtil.w(mTag, builder1.toString());
                    TVKLogUtil.w(mTag, "switch audio track model : duplicate task action : add new one");
                } else {
                    TVKLogUtil.i(mTag, "switch audio track model : *************************************");
                    TVKLogUtil.i(mTag, "switch audio track model : add new task , no duplicate task");
                }

                // New audio tasks start in state_video_info. Ids come from the counter shared with
                // every type, so audio and definition ids never collide in mTasks.
                task = new Task();
                task.type = type_switch_audio_track;
                task.taskId = task_id_base.incrementAndGet();
                task.state = state_video_info;
                task.info = newInfo.copy();
                task.time = System.currentTimeMillis();
                // Stored under its int id in the map shared with the other models.
                mTasks.put((int) task.taskId, task);

                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_ok;

                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : new task track name : ").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : new task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch audio track model : *************************************");
            }
            return ret;
        }






        /**
         * Moves the latest audio task to state_switching and returns the stored info itself. Stale
         * tasks are completed and unknown ids are reported non-existent.
         */
        @Override
        public Ret driveTaskWhenVideoInfoSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null) {
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch audio track model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch audio track model : video info success : task not exist");
                TVKLogUtil.w(mTag, "switch audio track model : **************************************");
            } else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                // A stale audio task is completed but kept, so a repeat request for its track
                // finds it complete and gets a new task.
                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info success : task track name :").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch audio track model : video info success : task not latest");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_ok;

                // Switching is the state that makes later requests for the same track reuse this
                // task.
                task.state = state_switching;

                TVKLogUtil.i(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info success : task id :").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info success : task track name :").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch audio track model : video info success : mark to switching");
                TVKLogUtil.i(mTag, "switch audio track model : *************************************");
            }
            return ret;
        }



        /**
         * Failed video info for an audio task. A latest task's failure completes it and clears
         * every audio task after the Ret is built; a stale task is only marked complete.
         */
        @Override
        public Ret driveTaskWhenVideoInfoFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null){
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch audio track model : video info failed : task not exist");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info failed : task track name :").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch audio track model : video info failed : task not latest");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                // The returned info is a copy() taken before clear() drops the task from mTasks.
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info failed : task id :").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : video info failed : task track name :").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch audio track model : video info failed : task complete");
                TVKLogUtil.w(mTag, "switch audio track model : video info failed : task complete , clear tasks");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                clear();
            }
            return ret;
        }



        /**
         * Final result for a successful audio switch. The whole audio type is cleared for a latest
         * task, so a later request for the same track starts with a new id.
         */
        @Override
        public Ret driveTaskWhenPlayerSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null){
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch audio track model : **************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch audio track model : player switch success : task not exist");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch success : task track name :").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch audio track model : player switch success : task not latest");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.i(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch success : task track name :").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch audio track model : player switch success : task is latest");
                TVKLogUtil.i(mTag, "switch audio track model : player switch success : task complete");
                TVKLogUtil.i(mTag, "switch audio track model : player switch success : task complete , clear tasks");
                TVKLogUtil.i(mTag, "switch audio track model : *************************************");
                // Removes this and every other audio task; their ids now resolve to non-existent.
                clear();
            }
            return ret;
        }



        /**
         * Player failure for an audio task. The result codes match driveTaskWhenPlayerSuccess, and
         * the stale branch again uses -1 as the id.
         */
        @Override
        public Ret driveTaskWhenPlayerFailed(long taskId){
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null) {
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch audio track model : player switch failed : task not exist");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = -1;
                ret.retInfo= task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch failed : task track name :").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch audio track model : player switch failed : task not latest");
                TVKLogUtil.w(mTag, "switch audio track model : **************************************");
            } else {
                ret = new Ret();
                ret.taskId = taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch audio track model : player switch failed : task track name :").append(task.info.audioTrack());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch audio track model : player switch failed : task is latest");
                TVKLogUtil.w(mTag, "switch audio track model : player switch failed : task complete");
                TVKLogUtil.w(mTag, "switch audio track model : player switch failed : task complete , clear tasks");
                TVKLogUtil.w(mTag, "switch audio track model : *************************************");
                clear();
            }
            return ret;
        }

        /**
         * Matches on the audio track alone: both null, or equal strings. A null stored track
         * matches only a null request, and a non-null stored track is compared with equals, which
         * is false for a null request.
         */
        @Override
        public synchronized boolean isDuplicateTask(final Task task, final TVKPlayerWrapperInfo.RequestInfo newInfo) {
            return (task.info.audioTrack() == null && newInfo.audioTrack() == null ||
                            task.info.audioTrack() != null && task.info.audioTrack().equals(newInfo.audioTrack()))
                    && task.type == type_switch_audio_track;
        }

        /**
         * Removes audio tasks only, leaving definition and subtitle tasks alone.
         */
        @Override
        public synchronized void clear() {
            TVKPlayerWrapperSwitchModel.this.clear(type_switch_audio_track);
        }
    }



    /**
     * Subtitle switches skip the video-info step: a new task goes straight into state_switching,
     * and only player results complete and clear it. Its video-info methods echo the task back
     * with ret_code_ok.
     */
    private class SubtitleTrackModel implements IModelInternal {

        /**
         * Any subtitle task with a matching extraString is reused, whatever its state or age,
         * including a completed stale task not yet cleared. Only when nothing matches is a new
         * task made.
         */
        @Override
        public Ret driveAddOneNewTask(final TVKPlayerWrapperInfo.RequestInfo newInfo) {
            Ret ret;
            Task task = findTaskByRequestInfo(type_switch_subtitle_track, newInfo);
            if(task != null) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_duplicate_task;

                // Refreshing time makes the reused task the latest subtitle task. Example: s1 at
                // t=100 gets 10010 and s2 at t=200 gets 10011. s1 again at t=300 returns 10010
                // with time 300, and a later player success for 10011 is answered not-latest.
                task.time =  System.currentTimeMillis();

                TVKLogUtil.w(mTag, "switch subtitle track model : **************************************************************");
                TVKLogUtil.w(mTag, "switch subtitle track model : add new task , duplicate task ");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : duplicate task subtitle name : ").append(task.info.extraString());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : duplicate task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch subtitle track model : duplicate task action : don't add new");
                TVKLogUtil.w(mTag, "switch subtitle track model : **************************************************************");
            } else {
                task = new Task();
                task.type = type_switch_subtitle_track;
                task.taskId = task_id_base.incrementAndGet();
                // Starts in state_switching because no video-info report moves subtitle tasks
                // forward; the duplicate test above ignores state anyway.
                task.state = state_switching;
                task.info = newInfo.copy();
                task.time = System.currentTimeMillis();
                // Joins the map shared by all types; only subtitle-typed tasks take part in its
                // latest checks.
                mTasks.put((int) task.taskId, task);

                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_ok;

                TVKLogUtil.i(mTag, "switch subtitle track model : **********************************");
                TVKLogUtil.i(mTag, "switch subtitle track model : add new task , no duplicate task");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : new task track name : ").append(task.info.extraString());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : new task id : ").append(task.taskId);
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch subtitle track model : **********************************");
            }
            return ret;
        }






        /**
         * Returns ok with the stored id and info and changes nothing. It does not test whether the
         * task is latest, and subtitle tasks are already switching from creation.
         */
        @Override
        public Ret driveTaskWhenVideoInfoSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = ret_code_ok;
            return ret;
        }



        /**
         * Like the success case, a video-info failure is answered ok with no state change and no
         * clearing. Subtitle tasks are removed only by the player-result methods or a type clear.
         */
        @Override
        public Ret driveTaskWhenVideoInfoFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = ret_code_ok;
            return ret;
        }



        /**
         * For the latest subtitle task, it completes the task, copies its info into the result and
         * clears every subtitle task. A stale task is completed and reported not-latest, and an
         * unknown id gets non-existent.
         */
        @Override
        public Ret driveTaskWhenPlayerSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null){
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch subtitle track model : player switch success : task not exist");
                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = ret_code_not_latest_task;

                // The stale task stays in mTasks. Because driveAddOneNewTask ignores state, a
                // repeat of its request reuses it until the subtitle type is cleared.
                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch success : task subtitle name :").append(task.info.extraString());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch subtitle track model : player switch success : task not latest");
                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
            } else {
                ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.i(mTag, "switch subtitle track model : **********************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch success : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch success : task subtitle name :").append(task.info.extraString());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.i(mTag, builder1.toString());
                TVKLogUtil.i(mTag, "switch subtitle track model : player switch success : task is latest");
                TVKLogUtil.i(mTag, "switch subtitle track model : player switch success : task complete");
                TVKLogUtil.i(mTag, "switch subtitle track model : player switch success : task complete , clear tasks");
                TVKLogUtil.i(mTag, "switch subtitle track model : **********************************");
                // After clearing, a request with the same extraString no longer finds a match and
                // gets a new id.
                clear();
            }
            return ret;
        }



        /**
         * Player failure for a subtitle task, with the same branches as
         * driveTaskWhenPlayerSuccess; a latest task's failure also clears every subtitle task.
         */
        @Override
        public Ret driveTaskWhenPlayerFailed(long taskId){
            Task task = findTaskByTaskId(taskId);
            Ret ret;
            if (task == null) {
                ret = new Ret();
                ret.taskId = task_id_non_exist;
                ret.retCode = ret_code_non_existent_task;

                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                TVKLogUtil.w(mTag, "switch subtitle track model : player switch failed : task not exist");
                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
            }
            else if (!isLatestTask(task)) {
                ret = new Ret();
                // The stale branch's id is -1 here as in the other models; retCode tells it apart
                // from a missing task.
                ret.taskId = -1;
                ret.retInfo= task.info;
                ret.retCode = ret_code_not_latest_task;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch failed : task subtitle name :").append(task.info.extraString());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch subtitle track model : player switch failed : task not latest");
                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
            } else {
                ret = new Ret();
                ret.taskId = taskId;
                ret.retInfo = task.info.copy();
                ret.retCode = ret_code_ok;

                task.state = state_complete;

                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch failed : task id :").append(taskId);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.w(mTag, builder.toString());
                StringBuilder builder1 = StringOptimizer.obtainStringBuilder().append("switch subtitle track model : player switch failed : task subtitle name :").append(task.info.extraString());
                StringOptimizer.recycleStringBuilder(builder1);
                TVKLogUtil.w(mTag, builder1.toString());
                TVKLogUtil.w(mTag, "switch subtitle track model : player switch failed : task is latest");
                TVKLogUtil.w(mTag, "switch subtitle track model : player switch failed : task complete");
                TVKLogUtil.w(mTag, "switch subtitle track model : player switch failed : task complete , clear tasks");
                TVKLogUtil.w(mTag, "switch subtitle track model : **********************************");
                clear();
            }
            return ret;
        }

        /**
         * Compares extraString only. TextUtils.isEmpty treats null and the empty string alike, so
         * two empty-or-null values match, and a non-empty stored value matches an equal string.
         * The type is not checked here, because findTaskByRequestInfo already limits the scan to
         * subtitle tasks.
         */
        @Override
        public boolean isDuplicateTask(final Task task, final TVKPlayerWrapperInfo.RequestInfo newInfo) {
            return (TextUtils.isEmpty(task.info.extraString()) && TextUtils.isEmpty(newInfo.extraString())) ||
                            !TextUtils.isEmpty(task.info.extraString()) && task.info.extraString().equals(newInfo.extraString());
        }

        /**
         * Removes subtitle tasks only, through the outer clear(int).
         */
        @Override
        public void clear() {
            TVKPlayerWrapperSwitchModel.this.clear(type_switch_subtitle_track);
        }
    }


}
