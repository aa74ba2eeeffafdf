/*
 * Tests the first-run consent dialog: agree does nothing until its box is ticked, the two links in
 * the message open WebActivity, and ticking and agreeing stores yszc as 1 and opens the login
 * screen. A later start skips the dialog.
 */
package com.garlazo.trainingbase.school;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {
    /**
     * Reads the yszc flag from the data preferences, giving 0 when it was never written.
     */
    private int consent() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getInt("yszc", 0);
    }

    @Test
    public void firstRunAsksConsentThenOpensLoginAndLaterStartsSkipIt() throws Exception {
        host.launch();
        run(1500);
        assertNotNull("consent dialog", dialog());
        tap(R.id.feedsure);
        assertNotNull("agree does nothing before the box is ticked", dialog());
        assertEquals(0, consent());

        Spanned text = (Spanned) this.<TextView>view(R.id.dialog_message).getText();
        // The links are found by character offsets in the message: 134–140 for the agreement and
        // 127–133 for the policy. Their onClick is called directly, and getNextStartedActivity
        // returns the intent each one started.
        text.getSpans(134, 140, ClickableSpan.class)[0].onClick(view(R.id.dialog_message));
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("mc"));
        text.getSpans(127, 133, ClickableSpan.class)[0].onClick(view(R.id.dialog_message));
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("隐私政策", policy.getStringExtra("mc"));
        assertTrue(policy.getStringExtra("url").startsWith("http"));

        tap(view(R.id.zhuce_txz_box));
        assertTrue(this.<CheckBox>view(R.id.zhuce_txz_box).isChecked());
        tap(R.id.feedsure);
        run(1000);
        assertEquals(1, consent());
        assertTrue(top() instanceof LoginActivity);
        assertTrue(view(R.id.username).isShown());
        assertTrue(view(R.id.loginbtn).isShown());

        // Starts the splash screen again in the same process. With yszc now 1, it goes straight to
        // LoginActivity without the dialog.
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.garlazo.trainingbase.school.ui.SplshActivity.class));
        run(1500);
        assertNull("no dialog on the next start", dialog());
        assertTrue(top() instanceof LoginActivity);
    }
}
