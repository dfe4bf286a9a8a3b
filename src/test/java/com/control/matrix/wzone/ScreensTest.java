/*
 * Drives the tab activity and the remote-control pages. tabs(bookSwitch) waits for the start
 * config, overrides bookSwitch, builds TabActivity and idles. The helpers read the tab bar's
 * titles and the visible fragment, open pages with "data" and "type" extras, click views by id,
 * and read the shadow vibrator's last duration. The tests check that bookSwitch "0" adds the novel
 * tab and that Home's two lists pick the remote page. They also check that the remotes toast and
 * vibrate while switched off, that Me's two switches mute sound and vibration, and that both
 * NovelServiceImpl init overloads set its flag.
 */
package com.control.matrix.wzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.control.matrix.wzone.adapter.ContactComparator;
import com.control.matrix.wzone.novel.NovelServiceImpl;
import com.control.matrix.wzone.ui.dashboard.ABJiDingActivity;
import com.control.matrix.wzone.ui.dashboard.AirActivity;
import com.control.matrix.wzone.ui.dashboard.BlankActivity;
import com.control.matrix.wzone.ui.dashboard.RedWaiActivity;
import com.control.matrix.wzone.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The tabs, Home, the remotes, the blank and infrared pages, Me, the novel service. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The start config also stores bookSwitch, so it is awaited first; otherwise it could
     * overwrite the value set here.
     */
    private TabActivity tabs(String bookSwitch) throws Exception {
        TestStart.awaitConfig(app);
        SPUtils.setSP(app, "bookSwitch", bookSwitch);
        TabActivity a = Robolectric.buildActivity(TabActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup bar(Activity a) {
        // Assumes the tab buttons are the second child of tab_easyBar, and that each button's
        // second child is its title TextView.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_easyBar)).getChildAt(1);
    }

    /** The bar's tab titles, then the class of the fragment shown. */
    private static String state(TabActivity a) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bar(a).getChildCount(); i++) {
            s.append(((TextView) ((ViewGroup) bar(a).getChildAt(i)).getChildAt(1)).getText()).append(' ');
        }
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Hidden fragments are skipped, so only the shown tab's class is appended; if several
            // were visible, their names would run together.
            if (!f.isHidden()) s.append(f.getClass().getSimpleName());
        }
        return s.toString();
    }

    private <T extends Activity> T open(Class<T> c, String data, String type) {
        // A null data or type is stored as a null extra, which is how the blank and infrared pages
        // are opened below.
        Intent i = new Intent(app, c).putExtra("data", data).putExtra("type", type);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.m_title)).getText().toString();
    }

    private long vibrated() {
        // Gives the duration of the latest vibrate call, or 0 if none was made in this test.
        return shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void tabsFollowBookSwitchAndTapSwitchesFragment() throws Exception {
        String home = app.getString(R.string.title_home) + " ", me = app.getString(R.string.title_me) + " ";
        // "1" gives two tabs and "0" gives three, with the novel tab in the middle.
        assertEquals(home + me + "HomeFragment", state(tabs("1")));
        TabActivity a = tabs("0");
        String titles = home + app.getString(R.string.title_novel) + " " + me;
        assertEquals(titles + "HomeFragment", state(a));
        // Index 2 is the third tab, titled title_me, whose fragment is NotificationsFragment.
        bar(a).getChildAt(2).performClick();
        idle();
        assertEquals(titles + "NotificationsFragment", state(a));
        // bookSwitch is still "0" from the call above; a recreated activity starts on Home again
        // and holds exactly one fragment per tab.
        TabActivity recreated = Robolectric.buildActivity(TabActivity.class).setup().recreate().get();
        idle();
        assertEquals(titles + "HomeFragment", state(recreated));
        assertEquals(3, recreated.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Clicks position kind in the kinds list, then position brand in the brands list, and takes
     * the intent this started off the queue; the item views are passed as null.
     */
    private static Intent pick(TabActivity a, int kind, int brand) {
        ((ListView) a.findViewById(R.id.home_kinds)).performItemClick(null, kind, 0);
        ((ListView) a.findViewById(R.id.home_brands)).performItemClick(null, brand, 0);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeOpensTheKindsRemoteForABrand() throws Exception {
        TabActivity a = tabs("1");
        Intent air = pick(a, 0, 0);
        ListView brands = a.findViewById(R.id.home_brands);
        String first = (String) brands.getItemAtPosition(0);
        // The first brand starts with an ASCII character, and the loop checks that the list never
        // decreases under ContactComparator.
        assertTrue(first.charAt(0) < 128);
        for (int i = 1; i < brands.getCount(); i++) {
            assertTrue(new ContactComparator().compare((String) brands.getItemAtPosition(i - 1), (String) brands.getItemAtPosition(i)) <= 0);
        }
        assertEquals(AirActivity.class.getName(), air.getComponent().getClassName());
        assertEquals(first, air.getStringExtra("data"));
        // Kind 1 goes to ABJiDingActivity; the brand at position 2 is sent as "data" and the
        // kind's own label from home_kinds is sent as "type".
        Intent tv = pick(a, 1, 2);
        assertEquals(ABJiDingActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals(brands.getItemAtPosition(2), tv.getStringExtra("data"));
        assertEquals(app.getResources().getStringArray(R.array.home_kinds)[1], tv.getStringExtra("type"));
        // Kind 3 opens BlankActivity whatever the brand.
        assertEquals(BlankActivity.class.getName(), pick(a, 3, 0).getComponent().getClassName());
    }

    @Test
    public void airRemoteWarnsWhileOffAndPowerSwitchesOnOrOpensInfraredPage() {
        AirActivity a = open(AirActivity.class, "TCL", null);
        // The title is the "data" extra followed by home_air.
        assertEquals("TCL" + app.getString(R.string.home_air), title(a));
        // Sound and vibration are on by default, so tapping a key while the power is off gives the
        // air_switch_no toast and a 60 ms vibration.
        tap(a, R.id.air_wen);
        assertEquals(app.getString(R.string.air_switch_no), ShadowToast.getTextOfLatestToast());
        assertEquals(60, vibrated());
        // Each power tap either opens RedWaiActivity, so the loop taps again, or starts nothing,
        // which ends the loop; a 51st launch of RedWaiActivity fails the test.
        for (int tries = 0; ; tries++) {
            tap(a, R.id.air_kaiguan);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null) break;
            assertEquals(RedWaiActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(tries < 50);
        }
        // Clears the earlier toast, so the check below shows that a key tapped while switched on
        // raises none.
        ShadowToast.reset();
        tap(a, R.id.air_wen);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tvBlankAndInfraredPagesShowTitlesAndCloseOnBack() {
        ABJiDingActivity tv = open(ABJiDingActivity.class, "TCL", "TV");
        // The "data" and "type" extras are joined with no space to form the title.
        assertEquals("TCLTV", title(tv));
        tap(tv, R.id.jd_ok);
        assertEquals(app.getString(R.string.air_switch_no), ShadowToast.getTextOfLatestToast());
        // The blank and infrared pages get null extras, so their titles come from app_name and
        // red_wai_title.
        Activity[] pages = {tv, open(BlankActivity.class, null, null), open(RedWaiActivity.class, null, null)};
        assertEquals(app.getString(R.string.app_name), title(pages[1]));
        assertEquals(app.getString(R.string.red_wai_title), title(pages[2]));
        for (Activity p : pages) {
            tap(p, R.id.m_back);
            assertTrue(p.isFinishing());
        }
    }

    @Test
    public void meSwitchesSilenceTheRemotes() throws Exception {
        TabActivity a = tabs("1");
        // Each tap turns a switch from its default on to off, stored as shengyin and zhendong; the
        // getSP default of true means reading false proves a write.
        tap(a, R.id.me_sound);
        tap(a, R.id.me_vibrate);
        assertEquals(false, SPUtils.getSP(app, "shengyin", true));
        assertEquals(false, SPUtils.getSP(app, "zhendong", true));
        tap(open(AirActivity.class, "TCL", null), R.id.air_wen);
        tap(open(ABJiDingActivity.class, "TCL", "TV"), R.id.jd_ok);
        // Muting leaves the toasts: both remotes still show one each, but no vibration is made.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, vibrated());
    }

    @Test
    public void novelInitOverloadsSetIsInit() {
        NovelServiceImpl service = NovelServiceImpl.Companion.getInstance();
        // Cleared first so the assert shows that this call, not an earlier one, set the flag.
        NovelServiceImpl.Companion.setInit(false);
        service.init(app);
        idle();
        assertTrue(NovelServiceImpl.Companion.isInit());
        NovelServiceImpl.Companion.setInit(false);
        boolean[] called = {false};
        // A Kotlin () -> Unit lambda called from Java must return Unit.INSTANCE.
        service.init(app, () -> {
            called[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        // The flag and the callback may only be set by work posted to the main looper, so they are
        // checked after idling.
        idle();
        assertTrue(NovelServiceImpl.Companion.isInit() && called[0]);
        assertNotNull(service.getNovelFragment());
    }
}
