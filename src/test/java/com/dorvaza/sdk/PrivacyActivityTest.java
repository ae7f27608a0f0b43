/*
 * Checks PrivacyActivity, the consent prompt, through its views and the activities it starts.
 * Cancelling closes it with nothing stored; agreeing stores consent in shared preferences and
 * enters the game; a stored consent skips the prompt on the next start.
 */
package com.dorvaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belbetor.sdk.example.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consent prompt and its two agreement links. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static boolean agreed() {
        // Consent is kept under key isagree in the privacy preferences file, and reads false when
        // never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("isagree", false);
    }

    private static void assertStarted(PrivacyActivity prompt, Class<?> target) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // starts made since the previous call.
        Intent next = shadowOf(prompt).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void cancelClosesWithoutConsent() {
        PrivacyActivity prompt = Robolectric.setupActivity(PrivacyActivity.class);
        prompt.findViewById(R.id.tv_cancel).performClick();
        assertTrue(prompt.isFinishing());
        assertNull(shadowOf(prompt).getNextStartedActivity());
        assertTrue(!agreed());
    }

    @Test
    public void agreeStoresConsentAndLaterStartsSkipThePrompt() {
        PrivacyActivity prompt = Robolectric.setupActivity(PrivacyActivity.class);
        prompt.findViewById(R.id.tv_agree).performClick();
        assertTrue(agreed());
        assertStarted(prompt, GameActivity.class);

        PrivacyActivity again = Robolectric.setupActivity(PrivacyActivity.class);
        // With consent stored, the prompt's layout is never shown, so its content view is absent
        // and the game starts at once.
        assertNull(again.findViewById(R.id.tv_content));
        assertStarted(again, GameActivity.class);
    }

    @Test
    public void permissionResultEntersApp() {
        PrivacyActivity prompt = Robolectric.setupActivity(PrivacyActivity.class);
        // Empty arrays are enough, because any permission result leads into the game.
        prompt.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertStarted(prompt, GameActivity.class);
    }

    @Test
    public void linksOpenTheirAgreements() {
        PrivacyActivity prompt = Robolectric.setupActivity(PrivacyActivity.class);
        TextView content = prompt.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links, privacy first and then user, each opening WebViewLoadWeb with
        // agreementName saying which agreement to show.
        assertEquals(2, links.length);
        String[] names = {"privacy", "user"};
        String[] titles = {"《隐私政策》", "《用户协议》"};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // onClick is called directly on the span, as a tap on that stretch of text would do.
            links[i].onClick(content);
            Intent next = shadowOf(prompt).getNextStartedActivity();
            assertEquals(WebViewLoadWeb.class.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("agreementName"));
        }
    }
}
