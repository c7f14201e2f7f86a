/*
 * Names each pool thread "Task #n", numbering from 1, so threads come out as "Task #1", "Task #2"
 * and so on. The atomic counter keeps the numbers unique when threads are created concurrently.
 */
package com.dradetor.eunkecitylib;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {

    final TaskExecutor owner;
    private final AtomicInteger threadCounter;

    NamedThreadFactory(TaskExecutor owner) {
        this.owner = owner;
        threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "Task #" + threadCounter.getAndIncrement());
    }

}
