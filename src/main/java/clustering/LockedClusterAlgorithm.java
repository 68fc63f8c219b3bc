/*
 * Gives cluster algorithms a shared read-write lock, whose write side callers take and release
 * through lock() and unlock().
 */
package clustering;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class LockedClusterAlgorithm implements ClusterAlgorithm {

    /**
     * Lock on all mutable operations.
     */
    public final ReadWriteLock mLock = new ReentrantReadWriteLock();

    @Override
    public void unlock() {
        // Must be called by the thread that called lock(); otherwise ReentrantReadWriteLock throws
        // IllegalMonitorStateException.
        mLock.writeLock().unlock();
    }

    @Override
    public void lock() {
        mLock.writeLock().lock();
    }
}
