package rikka.shizuku;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation.
 */
public abstract class Task<TResult> {

    /**
     * @return This task.
     */
    public abstract Task<TResult> addOnSuccessListener(SuccessListener<TResult> listener);

    /**
     * @return This task.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, SuccessListener<TResult> listener);

    /**
     * @return This task.
     */
    public abstract Task<TResult> addOnFailureListener(FailureListener listener);

    /**
     * @return This task.
     */
    public abstract Task<TResult> addOnFailureListener(Executor executor, FailureListener listener);

    /**
     * @return This Task.
     */
    public abstract Task<TResult> addOnCompleteListener(CompleteListener<TResult> listener);

    /**
     * @return This Task.
     */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener);

    public abstract Exception getException();

    /**
     * Declared only; what this returns or throws before the task completes, or after it fails, is
     * up to each subclass.
     */
    public abstract TResult getResult();

    /**
     * Returns whether this {@link Task Task} has completed successfully.
     */
    public abstract boolean isSuccessful();

    /**
     * Returns whether this {@link Task Task} has been cancelled.
     */
    public abstract boolean isCanceled();

    /**
     * Returns whether this {@link Task Task} has completed.
     */
    public abstract boolean isComplete();
}
