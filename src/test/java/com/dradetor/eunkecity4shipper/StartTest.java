/*
 * Covers app start: the library's fixed string ids against the generated R ids, the splash
 * choosing between the guide and main screens, and leaving the guide by paging past its last page.
 */
package com.dradetor.eunkecity4shipper;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dradetor.eunkecity4shipper.activity.GuideActivity;
import com.dradetor.eunkecity4shipper.activity.MainActivity;
import com.dradetor.eunkecity4shipper.activity.SplashActivity;
import com.dradetor.eunkecitylib.StringIds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void pinnedStringIdsMatchTheResources() {
        // Each StringIds constant must equal the generated R value; a resource change that moves
        // one of these ids fails here.
        assertEquals(StringIds.no_network, R.string.no_network);
        assertEquals(StringIds.app_name, R.string.app_name);
        assertEquals(StringIds.abc_action_bar_home_description, R.string.abc_action_bar_home_description);
        assertEquals(StringIds.title_activity_poipick, R.string.title_activity_poipick);
    }

    @Test
    public void firstRunShowsTheGuideLaterRunsMainAndThePriceTemplateLoads() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher entry must resolve to the splash screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("screen: SplashActivity");
        // The splash moves on after a delay; idling three seconds of looper time runs that delayed
        // step.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, GuideActivity.class);
        // The price template is fetched from the server during start and stored in preferences.
        waitFor(() -> !DradetorCityApp.getPreferences().getPriceTemplate().isEmpty());

        // Built a second time in the same test, this time without the launcher intent. What the
        // first start stored makes it go straight to MainActivity.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, MainActivity.class);
    }

    @Test
    public void pagingPastTheLastGuidePageOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_views);
        for (int page = 1; page < 4; page++) {
            // Jumps without animation and idles after each jump, so the pager ends on page 3 with
            // nothing pending.
            pager.setCurrentItem(page, false);
            shadowOf(getMainLooper()).idle();
        }
        pager.beginFakeDrag();
        // A total fake drag of -150 pixels pulls left past the last page, which opens
        // MainActivity.
        pager.fakeDragBy(-100);
        pager.fakeDragBy(-50);
        pager.endFakeDrag();
        next(guide, MainActivity.class);
        // next took the one start from the queue; null here shows that the drag did not start a
        // second screen.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
