/*
 * Starts MainActivity with an update document whose fields never get set, then drives the update
 * dialogs, link and action buttons, the HTTP fetch helper, and the codec directly. Each dialog
 * test builds a task by hand, runs it, clicks its negative button, and checks the started activity
 * or toast that follows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.tencent.eyey.Launch;
import com.tencent.eyey.MainActivity;
import com.tencent.eyey.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndButtonsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Both checks fetch this document; the hidden markers they cut it by end them before any field is set.
        controller = Launch.start("true", "notice", "<p>{\"a\":\"1\"}</p>");
        activity = controller.get();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private static AlertDialog clickLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the click posted, such as a toast, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void updateCheckTaskFetchesAndItsDialogsOpenTheLinkOrToastTheData() {
        assertFalse(activity.isFinishing());
        // Still null because both update checks stopped before setting any field.
        assertNull(activity.serverText);
        UpdateCheckTask task = new UpdateCheckTask(activity, activity.getString(R.string.update_url));
        int toasts = ShadowToast.shownToastCount();
        // A message dialog's button both starts an activity for the link and shows one toast.
        new MessageDialogTask(task, "news").run();
        assertEquals("news", shadowOf(clickLatestDialog()).getMessage().toString());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        activity.serverText = "2.1";
        activity.serverData = "data";
        new ErrorDialogTask(task).run();
        // The error dialog's message includes serverText, and its button toasts serverData.
        assertTrue(shadowOf(clickLatestDialog()).getMessage().toString().contains("2.1"));
        assertEquals("data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckerFetchesAndItsDialogsOpenTheLinkOrShowTheInfo() {
        assertNull(activity.infoText);
        UpdateChecker checker = new UpdateChecker(activity, activity.getString(R.string.update_url));
        // UpdateChecker's message dialog opens the link in the same way but shows no toast.
        new ErrorDialogRunnable(checker, "news").run();
        assertEquals("news", shadowOf(clickLatestDialog()).getMessage().toString());
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        activity.infoText = "info";
        new ErrorDialogTask2(checker).run();
        assertEquals("info", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void fetchAnswersTheBodyOrNullWithoutAnAnswer() {
        // The stub serves the update document unchanged; the three trailing empty arguments play
        // no part in the request.
        assertEquals("<p>{\"a\":\"1\"}</p>", HttpFetcher.request(activity.getString(R.string.update_url), "", "", "")
                .body().string());
        // A refused connection raises IOException, which request turns into null.
        assertNull(HttpFetcher.request("http://127.0.0.1:1/update", "", "", ""));
    }

    @Test
    public void codecMatchesRc4AndRoundTrips() {
        // "Plaintext" under key "Key" gives nine cipher bytes, written as eighteen lower-case hex
        // digits.
        assertEquals("bbf316e8d940af0ad3", Rc4Codec.encryptToHex("Plaintext", "Key"));
        // Upper-case hex decrypts to the same text.
        assertEquals("Plaintext", Rc4Codec.decrypt("BBF316E8D940AF0AD3", "Key"));
        // Multi-byte UTF-8 text survives the round trip because the hex encodes whole bytes.
        assertEquals("版本 2", Rc4Codec.decrypt(Rc4Codec.encryptToHex("版本 2", "k"), "k"));
        assertEquals("1", JsonUtil.parseObject("{\"a\":\"1\"}").getString("a"));
    }

    @Test
    public void linkButtonsOpenALinkAndToast() {
        // Each of the four link buttons has to start one activity and show exactly one toast.
        for (int id : new int[] {R.id.open_link, R.id.open_link_view, R.id.open_url, R.id.view_uri}) {
            int toasts = ShadowToast.shownToastCount();
            activity.findViewById(id).performClick();
            assertNotNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void actionButtonsHandleTheirActionAndSetTheirState() {
        activity.findViewById(R.id.action).performClick();
        // The action button sets actionState to 5 and the state button sets state to 3, and each
        // starts an activity.
        assertEquals(5, MainActivity.actionState);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.state).performClick();
        assertEquals(3, MainActivity.state);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
