/*
 * Starts the app once under Robolectric and replays the JavaBridge calls named in -Dcalls.
 * ShadowLog is echoed to standard output, so each call's log lines follow its echoed name.
 */
package com.elvolia.ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

// Not a test: the README's start. It starts the app, then makes the calls of -Dcalls ("name" or
// "name:argument") on JavaBridge as the game's script would, printing each and the log lines it causes.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        JobsTest.launch();
        // Calls are split on whitespace; -Dcalls must be set, because getProperty gives null and
        // trim() then throws.
        for (String call : System.getProperty("calls").trim().split("\\s+")) {
            System.out.println("> JavaBridge." + call);
            String[] parts = call.split(":");
            for (Method method : JavaBridge.class.getMethods()) {
                if (method.getName().equals(parts[0])) {
                    Class<?>[] types = method.getParameterTypes();
                    // Every JavaBridge method with that name is called statically with only its
                    // first parameter filled. A boolean takes Boolean.valueOf of the text after
                    // the colon, so anything but "true" gives false; any other type takes the text
                    // as a String.
                    method.invoke(null, types.length == 0 ? new Object[0]
                            : new Object[]{types[0] == boolean.class ? Boolean.valueOf(parts[1]) : parts[1]});
                }
            }
            // Lets the posted callbacks run before the next call is made.
            JobsTest.idle();
        }
    }
}
