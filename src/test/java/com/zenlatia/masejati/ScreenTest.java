package com.zenlatia.masejati;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens real screens after the app's start-up work is done and closes them after the test, so no
 * screen stays registered on the app's bus.
 */
public abstract class ScreenTest extends TestSupport {

    private final List<ActivityController<?>> open = new ArrayList<>();

    public <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        awaitAppThreads();
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        idle();
        return controller;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : open) controller.pause().stop().destroy();
    }
}
