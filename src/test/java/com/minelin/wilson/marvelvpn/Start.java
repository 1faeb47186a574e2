/*
 * Shared helpers for the tests, and also a runnable entry point. launch builds Main and pumps the
 * main looper until the adapter is set. rows reads the text of each laid-out row. tap sends a down
 * and an up event at one point. These reach RecyclerItemClickListener.
 */
package com.minelin.wilson.marvelvpn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import de.blinkt.openvpn.LaunchVPN;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/**
 * Starts the app as Android would: launches Main, waits for its list and prints each row. With -Drow=N it
 * taps that row and prints the activity Main started, the UUID it passed and that activity's title.
 * Run: mvn test -Dtest=Start [-Drow=N]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class Start {
    @Test
    public void start() {
        Main main = launch();
        System.out.println(rows(main));
        String row = System.getProperty("row");
        if (row != null) {
            View child = main.recycler.getChildAt(Integer.parseInt(row));
            // Taps the centre of the chosen row, so the tap falls inside it whatever its height.
            tap(main, child.getX() + child.getWidth() / 2, child.getY() + child.getHeight() / 2);
            Intent started = shadowOf(main).getNextStartedActivity();
            // Building LaunchVPN from the started intent runs its onCreate, which loads the
            // profile by the passed UUID and puts its name in the title.
            System.out.println(started.getComponent().getClassName() + " " + started.getStringExtra(LaunchVPN.EXTRA_KEY)
                    + " " + Robolectric.buildActivity(LaunchVPN.class, started).setup().get().getTitle());
        }
    }

    /** Launches Main and waits, in real time, until its list is shown and laid out. */
    static Main launch() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // At most 3000 rounds of 10ms, about 30 seconds. Each round sleeps in real time for work
        // on other threads, then runs whatever was posted to the main looper.
        for (int i = 0; i < 3000 && main.recycler.getAdapter() == null; i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Moves the looper clock 100ms ahead so that posted and delayed work, such as layout, runs
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    /** The text of each row shown. */
    static List<CharSequence> rows(Main main) {
        List<CharSequence> rows = new ArrayList<>();
        for (int i = 0; i < main.recycler.getChildCount(); i++) {
            // Every row is assumed to be a TextView; any other row view throws ClassCastException.
            rows.add(((TextView) main.recycler.getChildAt(i)).getText());
        }
        return rows;
    }

    /** Touches the list at (x, y) and lifts the finger there. */
    static void tap(Main main, float x, float y) {
        long now = SystemClock.uptimeMillis();
        main.recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50ms after the down, at the same point, so the GestureDetector sees a
        // single tap and not a long press or a scroll.
        main.recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
