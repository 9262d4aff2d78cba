package com.zenlatia.masejati.entity;

import timber.log.Timber;

/**
 * A tree that discards all log output.
 */
public class CrashReportingTree extends Timber.Tree {

    /**
     * The empty body means planting this tree drops every message at every priority.
     */
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
    }
}
