/*
 * Robolectric tests of Main, run against the stubbed OpenVPN classes. Each test first calls
 * Start.launch, which waits until the list is shown. The tests check that a first launch fills the
 * VPNList preferences and the files directory, that a tap on a row opens LaunchVPN for that row's
 * profile, that the adapter removes from Main's own profile list, and that the options menu
 * builds.
 */
package com.minelin.wilson.marvelvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import de.blinkt.openvpn.LaunchVPN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MainTest {
    @Test
    public void firstLaunchCopiesRecordsAndLists() {
        Main main = Start.launch();
        SharedPreferences prefs = main.getSharedPreferences("VPNList", 0);
        assertEquals(16, prefs.getStringSet("vpnlist", null).size());
        // One file per profile: 16 UUIDs in the preferences match 16 files on disk.
        assertEquals(16, main.getFilesDir().list().length);
        assertEquals(1, prefs.getInt("counter", 0));
        assertEquals(16, Start.rows(main).size());
        assertTrue(Start.rows(main).contains("Random Server"));
    }

    @Test
    public void laterLaunchCopiesNothingAndListsAtOnce() {
        // The first launch fills the preferences and files, which the second activity in the same
        // test then sees.
        Start.launch();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Unlike launch, this checks right after setup(), so the adapter must already be set
        // without waiting.
        assertEquals(16, main.recycler.getAdapter().getItemCount());
        assertEquals(1, main.getSharedPreferences("VPNList", 0).getInt("counter", 0));
    }

    @Test
    public void tapOnRowStartsLaunchVpnAndTapOnNoRowNothing() {
        Main main = Start.launch();
        View last = main.recycler.getChildAt(15);
        // 10px below the last row hits no child, so no activity may start.
        Start.tap(main, 10, last.getBottom() + 10);
        assertNull(shadowOf(main).getNextStartedActivity());
        View row = main.recycler.getChildAt(5);
        Start.tap(main, 10, row.getY() + 10);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LaunchVPN.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        // The UUID passed must be that of profiles.get(5), so adapter positions follow the order
        // of main.profiles.
        assertEquals(main.profiles.get(5).getUUIDString(), started.getStringExtra(LaunchVPN.EXTRA_KEY));
        assertTrue(main.isFinishing());
    }

    @Test
    public void removeDropsProfileFromGivenList() {
        Main main = Start.launch();
        // After remove(0), the former second profile sits first in main.profiles, so the adapter
        // changes that same list.
        Object second = main.profiles.get(1);
        ((adapter) main.recycler.getAdapter()).remove(0);
        assertEquals(second, main.profiles.get(0));
    }

    @Test
    public void optionsMenuIsShown() {
        Main main = Start.launch();
        assertTrue(main.onCreateOptionsMenu(new RoboMenu(main)));
    }
}
