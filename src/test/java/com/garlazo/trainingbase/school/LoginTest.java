/*
 * Robolectric tests of login: which bottom tabs each of the three accounts gets, that a wrong
 * password stays on the login screen with a toast, and that a recreated main screen shows a single
 * fragment.
 */
package com.garlazo.trainingbase.school;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.garlazo.trainingbase.school.ui.MainActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {
    @Test
    public void teacherLogsInToTeacherTabs() throws Exception {
        assertTrue(login("teacher", "123456") instanceof MainActivity);
        // The teacher's tabs include shebei but not kecheng; the admin gets neither, and the
        // student gets both.
        assertEquals("home jiankong shebei ziyuan mine", shownTabs());
    }

    @Test
    public void adminLogsInToAdminTabs() throws Exception {
        assertTrue(login("admin", "123456") instanceof MainActivity);
        assertEquals("home jiankong ziyuan mine", shownTabs());
    }

    @Test
    public void studentLogsInToStudentTabs() throws Exception {
        assertTrue(login("2023001", "123456") instanceof MainActivity);
        assertEquals("home kecheng shebei ziyuan mine", shownTabs());
    }

    @Test
    public void recreatedHomeShowsOneTab() throws Exception {
        login("teacher", "123456");
        tap(R.id.mine);
        host.top().recreate();
        run(1000);
        // Only one fragment may be visible after recreation, so restored fragments must not show
        // on top of each other.
        assertEquals(1, ((FragmentActivity) top()).getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        assertTrue(login("teacher", "nope") instanceof LoginActivity);
        // The message text comes from the server, so only its presence is checked; the toast is
        // printed if the check fails.
        assertTrue(toast(), toast() != null && !toast().isEmpty());
    }
}
