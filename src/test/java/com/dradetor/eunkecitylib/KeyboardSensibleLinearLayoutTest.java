/*
 * Checks that KeyboardSensibleLinearLayout reads a drop in its height as the soft keyboard opening
 * and a rise as it closing, reporting the change in height each time.
 */
package com.dradetor.eunkecitylib;

import com.dradetor.eunkecitylib.view.KeyboardSensibleLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSensibleLinearLayoutTest {

    @Test
    public void aShrinkingLayoutReportsTheKeyboardOpeningAndAGrowingOneItsClosing() {
        KeyboardSensibleLinearLayout layout = new KeyboardSensibleLinearLayout(RuntimeEnvironment.getApplication(), null);
        List<String> reports = new ArrayList<>();
        layout.setSoftKeyboardStatusListener((open, height) -> reports.add(open + " " + height));
        // The first layout at 800 only sets the height to compare with; 800 to 500 reports open
        // with 300, back to 800 reports closed with 300.
        layout.layout(0, 0, 320, 800);
        layout.layout(0, 0, 320, 500);
        layout.layout(0, 0, 320, 800);
        assertEquals(Arrays.asList("true 300", "false 300"), reports);
    }
}
