/*
 * Opens the cheat screen with a "gta" extra and checks what it chose: the title text, the URL its
 * WebView last loaded (read through Robolectric's shadow), and the bundled HTML asset behind that
 * URL. AdsTest also uses open, and the activities it builds are left resumed and never destroyed.
 * An unknown extra must leave the title empty and load no URL at all.
 */
package com.quanotix.gtavicecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class GtavcViewActivityTest {

    static GtavcViewActivity open(String gta) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GtavcViewActivity.class).putExtra("gta", gta);
        return Robolectric.buildActivity(GtavcViewActivity.class, intent).setup().get();
    }

    static String lastUrl(GtavcViewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    static String readAsset(GtavcViewActivity activity, String url) throws Exception {
        try (InputStream in = activity.getAssets().open(url.substring("file:///android_asset/".length()));
             Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void extraIgnoresCaseAndLoadsItsPage() throws Exception {
        // Upper-case PS2 must still resolve to the ps2 title and page.
        GtavcViewActivity activity = open("PS2");
        assertEquals(activity.getString(R.string.ps2), ((TextView) activity.findViewById(R.id.tv_Gtaname)).getText().toString());
        assertEquals("file:///android_asset/vc-ps2.html", lastUrl(activity));
        assertTrue(((WebView) activity.findViewById(R.id.webView1)).getSettings().getJavaScriptEnabled());
        assertTrue(readAsset(activity, lastUrl(activity)).contains("<h1>PS2</h1>"));
    }

    @Test
    public void everyLoadedPageIsBundled() throws Exception {
        for (String gta : new String[] {"pc", "ps2", "xbox"}) {
            GtavcViewActivity activity = open(gta);
            // readAsset fails if the page named by the loaded URL is not among the bundled assets.
            assertTrue(readAsset(activity, lastUrl(activity)).contains("<ul>"));
        }
    }

    @Test
    public void unknownExtraLoadsNothing() {
        GtavcViewActivity activity = open("wii");
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_Gtaname)).getText().toString());
        assertNull(lastUrl(activity));
    }
}
