/*
 * Checks under Robolectric that the application object the runtime builds from the manifest is the
 * same instance returned by both of Boss7Application's static accessors.
 */
package com.brivarel.project;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Boss7ApplicationTest {

    @Test
    public void manifestApplicationIsCreatedAndSetUp() {
        Boss7Application app = (Boss7Application) RuntimeEnvironment.getApplication();
        assertSame(app, Boss7Application.getsInstance());
        assertSame(app, Boss7Application.getAppContext());
    }
}
