/*
 * Drives a first start from the launcher. The guide shows, and paging to its last page lets its
 * start button open the main screen and finish the guide. A second launch, sharing the same
 * preferences, then goes straight to the main screen.
 */
package com.solnotor;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.solnotor.ui.GuideActivity;
import com.solnotor.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheGuideWhoseLastPageOpensMainAndLaterRunsGoStraightToMain() {
        Activity guide = AppDriver.launch();
        assertTrue(guide instanceof GuideActivity);

        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppDriver.idle();
        guide.findViewById(R.id.guide_start).performClick();
        assertTrue(AppDriver.next(guide) instanceof MainActivity);
        assertTrue(guide.isFinishing());

        assertEquals(MainActivity.class, AppDriver.launch().getClass());
    }
}
