/*
 * Enum singleton whose one background thread runs submitted tasks one at a time, in the order they
 * were submitted.
 */
package com.brivarel.project.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ExecutorsUtils {
    Instance;

    ExecutorService executorService = Executors.newSingleThreadExecutor();

    public void rnn(Runnable runnable){
        executorService.execute(runnable);
    }

}
