/*
 * Drives the launcher activity through login, terms of use and registration against the web portal
 * that PortalTest starts for this class, checking the screens shown and the requests the portal
 * recorded. The helpers open the activity at the login fragment, type into the input layouts,
 * click text spans and detect a started sync activity. Because the app's network work runs off the
 * main thread, most checks poll with await while the main looper runs. The portal is shared by all
 * tests of the class, and one test stops it and starts a new one on the same port.
 */
package com.nortevan.servicepilot.authentication;

import static com.nortevan.servicepilot.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.ui.authentication.AuthenticationActivity;
import com.nortevan.servicepilot.ui.authentication.LoginFragment;
import com.nortevan.servicepilot.ui.authentication.RegisterFragment;
import com.nortevan.servicepilot.ui.synchronization.SyncActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import webportal.WebPortal;

/**
 * Log in, terms of use and registration from the launcher activity against the web portal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationJobsTest extends PortalTest {

    private static AuthenticationActivity launchToLogin() {
        // setup() takes the activity through create, start and resume; the two seconds of looper
        // time let the first fragment be placed in the container before the check below.
        final AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(current(activity) instanceof LoginFragment);
        return activity;
    }

    /**
     * Returns the fragment currently attached to the container view, or null when none is.
     */
    private static Fragment current(AuthenticationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void fill(AuthenticationActivity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    /**
     * The login button's enabled state depends on both fields, so the looper is idled after typing
     * and the button is asserted enabled before it is clicked.
     */
    private static void login(AuthenticationActivity activity, String username, String password) {
        fill(activity, R.id.username, username);
        fill(activity, R.id.password, password);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.login).isEnabled());
        activity.findViewById(R.id.login).performClick();
    }

    private static boolean startedSync(AuthenticationActivity activity) {
        // Peeking leaves the intent in the queue, so this check can be polled again and again
        // without consuming it; it is true only when that intent targets the sync activity.
        final Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && SyncActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Depth-first search of the view tree for a text view whose whole text equals the string; a
     * text that only contains it does not match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void openRegister(AuthenticationActivity activity) {
        // The register link is a clickable span inside this view's text, so the first span is
        // clicked directly; this throws if the text is not spanned or has no clickable span.
        final TextView register = activity.findViewById(R.id.register);
        final Spanned text = (Spanned) register.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(register);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(activity) instanceof RegisterFragment);
    }

    @Test
    public void loginWithWrongThenRightPasswordLeadsToSync() {
        final AuthenticationActivity activity = launchToLogin();
        fill(activity, R.id.username, "tech");
        // With only the username filled in, the login button must stay disabled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.login).isEnabled());
        // A wrong password must show the invalid-combination message somewhere in the window and
        // must not start the sync screen.
        login(activity, "tech", "wrong");
        final String invalid = activity.getString(R.string.username_password_combination_not_valid);
        await(() -> shows(activity.getWindow().getDecorView(), invalid));
        assertFalse(startedSync(activity));

        // The same activity then logs in with the seed's password and moves on to sync.
        login(activity, "tech", "secret");
        await(() -> startedSync(activity));
    }

    @Test
    public void nextStartPrefillsLastUserAndLogsInWhileSessionIsValid() {
        // The first launch logs in, which leaves the last user and a session behind for the second
        // launch.
        final AuthenticationActivity first = launchToLogin();
        login(first, "tech2", "secret");
        await(() -> startedSync(first));

        // The second launch must prefill the last username and reach sync without any click,
        // because the session from the first login is still valid.
        final AuthenticationActivity second = launchToLogin();
        assertEquals("tech2", ((TextInputLayout) second.findViewById(R.id.username)).getEditText().getText().toString());
        await(() -> startedSync(second));
    }

    @Test
    public void termsOfUseAcceptedLetsTheLoginThrough() {
        final AuthenticationActivity activity = launchToLogin();
        // This user's login opens the terms dialog instead of sync; waiting for a custom view
        // tells the terms dialog apart from a dialog without one.
        login(activity, "newuser", "secret");
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() != null);
        final MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // in newuser's language, Dutch
        assertEquals("Gebruiksvoorwaarden", dialog.getTitleView().getText().toString());
        assertEquals("Accepteren", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        final RecyclerView terms = dialog.getCustomView().findViewById(R.id.rv_terms_of_use);
        // newuser's headquarter offers Dutch and English terms
        await(() -> terms.getAdapter().getItemCount() == 2);
        // Until the terms are accepted, sync must not start.
        assertFalse(startedSync(activity));

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> startedSync(activity));
        // Accepting sends exactly one terms request to the portal, and it carries the username
        // that logged in.
        final List<Map<String, Object>> accepted = portal.requests("terms");
        assertEquals(1, accepted.size());
        assertEquals("newuser", accepted.get(0).get("username"));
    }

    @Test
    public void registrationIsRecordedAndReturnsToLogin() {
        final AuthenticationActivity activity = launchToLogin();
        openRegister(activity);
        final Spinner countries = activity.findViewById(R.id.spinner_country);
        final Spinner languages = activity.findViewById(R.id.spinner_language);
        // Countries load asynchronously; choosing the second one loads that country's languages,
        // which is why the language adapter is awaited only after the selection.
        await(() -> countries.getAdapter().getCount() == 2);
        countries.setSelection(1);
        await(() -> languages.getAdapter().getCount() == 2);
        languages.setSelection(0);
        // Idling lets the selection listeners run before the form is filled in.
        shadowOf(Looper.getMainLooper()).idle();

        ((TextView) activity.findViewById(R.id.et_register_name)).setText("Ria Rook");
        ((TextView) activity.findViewById(R.id.et_register_companyname)).setText("Polder Packaging");
        ((TextView) activity.findViewById(R.id.et_register_email)).setText("ria@example.com");
        ((TextView) activity.findViewById(R.id.et_register_phonenumber)).setText("+31 10 123");
        // Submitting must return to the login fragment and leave exactly one account request at
        // the portal, with the typed fields as sent.
        activity.findViewById(R.id.bt_register_button).performClick();

        await(() -> current(activity) instanceof LoginFragment);
        final List<Map<String, Object>> sent = portal.requests("account");
        assertEquals(1, sent.size());
        final Map<String, Object> account = sent.get(0);
        assertEquals("Ria Rook", account.get("full_name"));
        assertEquals("Polder Packaging", account.get("client_name"));
        // The country id and language code are the ones of the entries selected above, position 1
        // and position 0.
        assertEquals("3", account.get("country_id"));
        assertEquals("ria@example.com", account.get("email"));
        assertEquals("+31 10 123", account.get("phone_number"));
        assertEquals("nl-nl", account.get("_language"));
    }

    @Test
    public void registerOffersRetryWhenHeadquartersFailToLoad() throws Exception {
        final AuthenticationActivity activity = launchToLogin();
        // The port is kept so that a new portal can be started on the same address, which the
        // app's base URL still points at.
        final int port = portal.port();
        portal.stop();
        // With the portal stopped, loading the data for the register screen fails and a dialog
        // with the retry message appears.
        openRegister(activity);
        final String failed = activity.getString(R.string.unable_to_load_necessary_data_try_again);
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && failed.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        final MaterialDialog retry = (MaterialDialog) ShadowDialog.getLatestDialog();

        // Reassigning the shared field makes the class's @AfterClass stop this new portal instead
        // of the stopped one.
        portal = WebPortal.start(port);
        // Retrying against the restarted portal must load both countries.
        retry.getActionButton(DialogAction.POSITIVE).performClick();
        final Spinner countries = activity.findViewById(R.id.spinner_country);
        await(() -> countries.getAdapter().getCount() == 2);
    }
}
