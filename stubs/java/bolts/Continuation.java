package bolts;

/**
 * Stand-in for the Bolts tasks library (com.parse.bolts:bolts-tasks, not served here), which Fresco's
 * image pipeline calls for its disk-cache reads and writes: what runs after a {@link Task} completes.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
