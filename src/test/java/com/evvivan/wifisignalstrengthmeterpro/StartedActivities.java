/*
 * A JUnit rule. start() builds, sets up and remembers each activity controller, and after() closes
 * all of them in start order when the test ends, whether it passed or failed.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import android.app.Activity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a test's activities and ends each one (pause, stop, destroy) when the test is over, so
 * that no timer, coroutine or post it began runs into the next test.
 */
public final class StartedActivities extends ExternalResource {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * setup() moves the activity through create, start and resume before it is recorded.
     */
    public <T extends Activity> ActivityController<T> start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        return controller;
    }

    @Override
    protected void after() {
        controllers.forEach(ActivityController::close);
    }
}
