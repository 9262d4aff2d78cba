/*
 * Holds one process-wide Otto event bus that any thread may post to or register on.
 */
package com.zenlatia.masejati.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class BusProvider {
    public static final Bus bus = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return bus;
    }
}
