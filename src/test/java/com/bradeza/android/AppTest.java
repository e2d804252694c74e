package com.bradeza.android;

import org.junit.After;
import org.junit.BeforeClass;

/**
 * What the app's test classes share: the backend stand-in started for the class, and each test's windows closed at
 * its end (Backend.closeWindows).
 */
public abstract class AppTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void closeWindows() {
        Backend.closeWindows();
    }
}
