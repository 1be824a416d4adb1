/*
 * Builds the menu and checks its title. It then clicks each of the three buttons and checks that
 * the intent each click started targets GtavcViewActivity with the matching "gta" extra.
 */
package com.quanotix.gtavicecity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuShowsTitleAndEachButtonOpensItsCheatScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("GTA: VICE CITY", ((TextView) activity.findViewById(R.id.tv_Gtaname)).getText().toString());

        // These are parallel arrays: index n pairs a button with the extra it must send.
        int[] buttons = {R.id.btn_pc, R.id.btn_ps2, R.id.btn_xbox};
        String[] extras = {"pc", "ps2", "xbox"};
        for (int n = 0; n < buttons.length; n++) {
            activity.findViewById(buttons[n]).performClick();
            // Pops the oldest started intent, so each click's intent is consumed before the next
            // click; if a click started nothing, this is null and the next line throws.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(GtavcViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(extras[n], started.getStringExtra("gta"));
        }
        controller.pause().stop().destroy();
    }
}
