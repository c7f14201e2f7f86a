/*
 * Runs every task on one shared pool: five core threads, then up to ten queued tasks, then extra
 * threads up to 128, with idle extras ending after 10 ms. With five busy threads and ten tasks
 * queued, the sixteenth task starts a sixth thread.
 */
package com.dradetor.eunkecitylib;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

	private final static TaskExecutor instance = new TaskExecutor();
	private final ThreadFactory threadFactory;
	private final BlockingQueue<Runnable> workQueue;
	private ThreadPoolExecutor executor;

	private TaskExecutor() {
		threadFactory = new NamedThreadFactory(this);
		workQueue = new LinkedBlockingQueue<Runnable>(10);
		executor = new ThreadPoolExecutor(5, 128, 10, TimeUnit.MILLISECONDS,
				workQueue, threadFactory);
	}

	public static TaskExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable runnable) {
		// Null tasks are dropped without error; when 128 threads are busy and ten tasks are
		// queued, executor.execute throws RejectedExecutionException.
		if (null != runnable) {
			executor.execute(runnable);
		}
	}

}
