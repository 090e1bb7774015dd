/*
 * These tests run the real sign-in, PIN, onboarding, profile, referral and session-expiry screens
 * under Robolectric against a server reached through WebServiceClient. Helpers either ask the
 * server directly through the app's API interface to learn expected values (api, signIn,
 * serverUser), or read what the app stored and showed (prefs, session, snackbar, awaitStarted).
 * setUp must run before each test, because the direct calls and the screens both need the server
 * reachable and the service built. Each test signs in with its own mobile number, so its server
 * user is separate from the others.
 */
package com.app.khabargujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.app.khabargujarat.HomeFeedTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.khabargujarat.models.SideMenuModel;
import com.app.khabargujarat.models.UserSessionBean;
import com.google.gson.JsonObject;
import com.khabargujarat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.AppSessionManager;
import app.common.PrefsHelper;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.home.ReferralFragment;
import app.network.response.ApiResponse;
import app.network.response.ResponseStatus;
import app.network.response.WebServiceClient;
import app.network.response.WebServiceResponse;
import retrofit2.Call;

/** J9 to J13 and J17: sign-in, PIN, onboarding, profile, referral and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        TestSupport.awaitServer();
        TestSupport.forgetSnackbars();
        app = RuntimeEnvironment.getApplication();
        // The static service can outlive a single test, so it is built only when absent.
        if (WebServiceClient.getInstance() == null) WebServiceClient.initialize(app);
    }

    // ---- the stand-in's answers, asked through the app's own API interface ----------------
    private static JsonObject api(Call<WebServiceResponse> call) throws Exception {
        // execute() runs the call synchronously on the test thread. body() is null for an HTTP
        // error, which would make the next line throw.
        WebServiceResponse body = call.execute().body();
        // The server's message is the failure text, so a refused call shows its reason.
        assertEquals(body.getMessage(), 1, body.getStatus());
        return body.getData().getAsJsonObject();
    }

    private static JsonObject signIn(String mobile) throws Exception {
        return api(WebServiceClient.getInstance().signin(mobile));
    }

    private static JsonObject serverUser(String id) throws Exception {
        return api(WebServiceClient.getInstance().getprofile(id));
    }

    private static String str(JsonObject o, String key) {
        // Gson's get returns null for a missing key, so an absent field fails here with a
        // NullPointerException.
        return o.get(key).getAsString();
    }

    // ---- what the app stored and shows ------------------------------------------------------
    private SharedPreferences prefs() {
        return app.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
    }

    private UserSessionBean session() {
        return AppSessionManager.INSTANCE.getUserSession(app);
    }

    private void logIn(JsonObject user) {
        // This skips the sign-in screens. It stores the server's user as the session and sets the
        // login flag, as if the PIN had been accepted.
        PrefsHelper.INSTANCE.putString(app, "USER_SESSION", user.toString());
        prefs().edit().putBoolean("IS_LOGGED_IN", true).apply();
    }

    private static String snackbar(View v) {
        // The search is depth-first and keeps the last match it finds. It returns null when no
        // snackbar text view exists.
        if (v.getId() == com.google.android.material.R.id.snackbar_text) return ((TextView) v).getText().toString();
        String found = null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = snackbar(((ViewGroup) v).getChildAt(i));
                if (t != null) found = t;
            }
        }
        return found;
    }

    /** Asserts the snackbar now shown, then lets it time out so the next one stands alone. */
    private static void assertSnackbar(Activity a, String expected) {
        View decor = a.getWindow().getDecorView();
        // This advances the main looper's clock up to 10 times 100 ms, so one second of simulated
        // time, until a snackbar appears.
        for (int i = 0; i < 10 && snackbar(decor) == null; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(expected, snackbar(decor));
        // Ten simulated seconds let the snackbar time out and be removed. The null check then
        // confirms that the next assertion cannot see this text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(snackbar(decor));
    }

    private static boolean done(ApiResponse response, ResponseStatus status) {
        // A null value means the LiveData never received any state.
        return response != null && response.status == status;
    }

    private static Intent awaitStarted(Activity a, Class<?> screen) throws Exception {
        // Peeking does not consume the intent, so the wait leaves it in place.
        // getNextStartedActivity then removes it, so a later call sees the next start.
        TestSupport.waitFor(screen.getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Opens a side menu item of MainActivity by tapping its row, as a user does. */
    private static Fragment openMenu(MainActivity main, int name) {
        SideMenuTest.clickMenu(main, name);
        return (Fragment) SideMenuTest.fragment(main);
    }

    @Test
    public void j9SignInChecksNumberStoresSessionAndOpensOtpScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edtloginWithNumberPhone);
        // Both an empty number and a seven-digit number give the same snackbar. The result
        // LiveData staying null shows that no sign-in request went out.
        for (String bad : new String[] {"", "1234567"}) {
            phone.setText(bad);
            login.findViewById(R.id.tvLoginNext).performClick();
            assertSnackbar(login, login.getString(R.string.empty_ph_no));
            assertNull(login.getGeneralVM().getSignInResult().getValue());
        }
        // The stored mobile has no spaces, so the padding around this input must not reach the
        // session.
        phone.setText(" 9876500009 ");
        login.findViewById(R.id.tvLoginNext).performClick();
        awaitStarted(login, OtpVerificationActivity.class);
        UserSessionBean stored = session();
        assertEquals("9876500009", stored.getKg_mobile());
        // The PIN in the session must equal the one the server holds for the stored user id.
        assertEquals(str(serverUser(stored.getKgUserId()), "kg_otp"), stored.getKg_otp());
    }

    @Test
    public void j10PinIsCheckedResentAndLeadsToOnboardingOrMain() throws Exception {
        JsonObject user = signIn("9876500010");
        // The session must hold the user before the screen is built, because the verification
        // message already shows the number when the screen is created.
        PrefsHelper.INSTANCE.putString(app, "USER_SESSION", user.toString());
        OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class).setup().get();
        assertEquals(otp.getString(R.string.otp_msg, "9876500010"), text(otp, R.id.tvPhVerificationMsg));
        EditText pin = otp.findViewById(R.id.pinEntryView);
        // A three-digit PIN fails the length check and gives error_otp. This is a different
        // message from the wrong-PIN case below.
        pin.setText("123");
        otp.findViewById(R.id.tvOtpSubmit).performClick();
        assertSnackbar(otp, otp.getString(R.string.error_otp));
        // For a four-digit PIN this gives a different four-digit PIN. For example, 1234 gives 235
        // % 9000 + 1000 = 1235, and 9999 gives 0 + 1000 = 1000.
        pin.setText(String.valueOf((Integer.parseInt(str(user, "kg_otp")) - 999) % 9000 + 1000));
        otp.findViewById(R.id.tvOtpSubmit).performClick();
        assertSnackbar(otp, otp.getString(R.string.msg_wrong_pin));

        otp.findViewById(R.id.tvReSendOtp).performClick();
        // The resend is asynchronous, so the test waits for SUCCESS before it compares the session
        // with the server.
        TestSupport.waitFor("resent PIN", () -> done(otp.getGeneralVM().getResendOtpResult().getValue(), ResponseStatus.SUCCESS));
        String resent = str(serverUser(str(user, "kg_user_id")), "kg_otp");
        assertEquals(resent, session().getKg_otp());
        pin.setText(resent);
        otp.findViewById(R.id.tvOtpSubmit).performClick();
        awaitStarted(otp, BordingActivity.class);
        // A user who has not onboarded is sent to onboarding and is not yet marked as logged in.
        assertFalse(prefs().getBoolean("IS_LOGGED_IN", false));
        otp.onBackPressed();
        awaitStarted(otp, MainActivity.class);

        // Saving a profile straight to the server onboards this user, so the next sign-in returns
        // an onboarded account.
        WebServiceClient.getInstance().profile(str(user, "kg_user_id"), "Ravi", "", "Rajkot", "1991-01-02", "Male", "").execute();
        JsonObject onboarded = signIn("9876500010");
        PrefsHelper.INSTANCE.putString(app, "USER_SESSION", onboarded.toString());
        // A new screen is built because the session is read when the screen is created.
        OtpVerificationActivity second = Robolectric.buildActivity(OtpVerificationActivity.class).setup().get();
        ((EditText) second.findViewById(R.id.pinEntryView)).setText(str(onboarded, "kg_otp"));
        // With an onboarded user, the correct PIN goes straight to MainActivity. It sets the flag
        // and stores the server's name.
        second.findViewById(R.id.tvOtpSubmit).performClick();
        awaitStarted(second, MainActivity.class);
        assertTrue(prefs().getBoolean("IS_LOGGED_IN", false));
        assertEquals("Ravi", session().getKgName());
    }

    @Test
    public void j11OnboardingChecksFieldsPicksDateAndGenderAndSaves() throws Exception {
        JsonObject user = signIn("9876500011");
        PrefsHelper.INSTANCE.putString(app, "USER_SESSION", user.toString());
        BordingActivity bording = Robolectric.buildActivity(BordingActivity.class).setup().get();
        View submit = bording.findViewById(R.id.tvBordingSubmit);
        EditText name = bording.findViewById(R.id.edtBordingName);
        EditText city = bording.findViewById(R.id.edtBordingCity);
        // Focus starts on the city field, so name.hasFocus below proves that the failed check
        // moved focus.
        city.requestFocus();
        submit.performClick();
        assertTrue(name.hasFocus());
        assertSnackbar(bording, bording.getString(R.string.error_invalid_name));
        name.setText("Asha Patel");
        submit.performClick();
        assertTrue(city.hasFocus());
        assertSnackbar(bording, bording.getString(R.string.error_invalid_city));
        city.setText("Surat");
        submit.performClick();
        assertTrue(bording.findViewById(R.id.edtBordingBirthDate).hasFocus());
        assertSnackbar(bording, bording.getString(R.string.error_invalid_bithdate));
        // All three checks failed before any request, so the update result was never set.
        assertNull(bording.getGeneralVM().getProfileUpdateResult().getValue());

        bording.findViewById(R.id.edtBordingBirthDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 means May and the field shows "1990-05-07".
        picker.updateDate(1990, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pick is applied through posted work, which runs only when the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-07", text(bording, R.id.edtBordingBirthDate));

        // Male is selected before any tap. Tapping the female row selects only that option.
        assertTrue(bording.findViewById(R.id.imgRadioMale).isSelected());
        bording.findViewById(R.id.rlFemale).performClick();
        assertTrue(bording.findViewById(R.id.imgRadioFemale).isSelected());
        assertFalse(bording.findViewById(R.id.imgRadioMale).isSelected());
        assertFalse(bording.findViewById(R.id.imgRadioOther).isSelected());

        submit.performClick();
        awaitStarted(bording, MainActivity.class);
        assertTrue(prefs().getBoolean("IS_LOGGED_IN", false));
        assertEquals("1", session().getKg_onboarding());
        JsonObject saved = serverUser(str(user, "kg_user_id"));
        // Joining the fields lets one assertion report every saved value together when it fails.
        assertEquals("Asha Patel|Surat|1990-05-07|Female", str(saved, "kg_name") + "|" + str(saved, "kg_city")
                + "|" + str(saved, "kg_dob") + "|" + str(saved, "kg_gender"));
    }

    @Test
    public void j12ProfileIsFetchedFilledCheckedAndUpdated() throws Exception {
        JsonObject user = signIn("9876500012");
        logIn(user);
        String id = str(user, "kg_user_id");
        // The profile is saved on the server before the screen opens, so the fetch must return
        // these values.
        WebServiceClient.getInstance().profile(id, "Kiran Shah", "kiran@example.com", "Surat", "1985-11-30", "Other", "").execute();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.string.MenuMyProfile);
        View form = profile.requireView();
        // The form is shown only once the fetch answers, and the fetch also writes the name into
        // the session.
        TestSupport.waitFor("profile", () -> form.findViewById(R.id.scMyProfile).getVisibility() == View.VISIBLE);
        assertEquals("Kiran Shah", session().getKgName());
        assertEquals("Kiran Shah", ((TextView) form.findViewById(R.id.edtProfileName)).getText().toString());
        assertEquals("9876500012", ((TextView) form.findViewById(R.id.edtProfileMobile)).getText().toString());
        assertEquals("1985-11-30", ((TextView) form.findViewById(R.id.edtProfileBirthDate)).getText().toString());
        assertTrue(form.findViewById(R.id.imgRadioOther).isSelected());

        EditText city = form.findViewById(R.id.edtProfileCity);
        // A single space fails the city check, so blank text counts as empty.
        city.setText(" ");
        form.findViewById(R.id.tvBordingSubmit).performClick();
        assertTrue(city.hasFocus());
        assertSnackbar(main, main.getString(R.string.error_invalid_city));
        // The update result stays null, which shows that no request was sent.
        assertNull(profile.getGeneralVM().getProfileUpdateResult().getValue());

        city.setText("Vadodara");
        form.findViewById(R.id.rlMale).performClick();
        form.findViewById(R.id.tvBordingSubmit).performClick();
        TestSupport.waitFor("update", () -> "Profile updated successfully".equals(snackbar(main.getWindow().getDecorView())));
        JsonObject saved = serverUser(id);
        assertEquals("Vadodara|Male", str(saved, "kg_city") + "|" + str(saved, "kg_gender"));
        // A successful update also writes the new city into the stored session.
        assertEquals("Vadodara", session().getKgCity());
    }

    @Test
    public void j13ReferralShowsCodeCopiesItAndInvites() throws Exception {
        JsonObject user = signIn("9876500013");
        logIn(user);
        ComponentName chat = new ComponentName("org.example.chat", "org.example.chat.Share");
        // This registers an activity that handles text/plain ACTION_SEND, so the share intent has
        // a target in the package manager.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, filter);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReferralFragment referral = (ReferralFragment) openMenu(main, R.string.MenuREferalProgram);
        String code = str(user, "kg_referral_code");
        View screen = referral.requireView();
        assertEquals(code, ((TextView) screen.findViewById(R.id.tvReferralCode)).getText().toString());

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int copy : new int[] {R.id.tvCopyCode, R.id.ImgCopyClip}) {
            // The clip is cleared before each tap, so the assertion proves that this control did
            // the copying.
            clipboard.clearPrimaryClip();
            screen.findViewById(copy).performClick();
            assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(main.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        }

        screen.findViewById(R.id.tvInvite).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The invite travels inside the chooser intent, so it is read from EXTRA_INTENT.
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", invite.getAction() + " " + invite.getType());
        assertEquals(main.getString(R.string.Invitemsg, code), invite.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void j17SessionExpiredAnswerLogsOutFromArticleAndFragment() throws Exception {
        JsonObject user = signIn("9876500017");
        logIn(user);
        // The stand-in's private post answers 401, as WordPress does when nobody may read it.
        Intent byId = new Intent(app, NewsDetailActivity.class).putExtra("KEY_NEWS_ID", "131");
        // Loading this post gets HTTP 401. ResponseHandler maps that to onSessionExpired, and the
        // article screen logs the user out and finishes.
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, byId).setup().get();
        TestSupport.waitFor("article logout", article::isFinishing);
        assertEquals("Session expired. Please Login again!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("IS_LOGGED_IN", false));
        // The logout empties the stored user id as well as the flag.
        assertEquals("", session().getKgUserId());
        Intent main = awaitStarted(article, MainActivity.class);
        // Masking with the flag checks that the bit is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The first half cleared the login, so the user is logged in again before the second
        // screen.
        logIn(user);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment feed = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ApiResponse expired = new ApiResponse();
        expired.setSessionExpired();
        // The SESSION_EXPIRED state goes straight into the feed's LiveData, so the fragment's
        // observer is tested without a request. postValue delivers on the main looper, which is
        // why the test waits. Unlike the article, the fragment opens LoginActivity.
        feed.getNewsVM().getPostsResult().postValue(expired);
        TestSupport.waitFor("fragment logout", home::isFinishing);
        assertFalse(prefs().getBoolean("IS_LOGGED_IN", false));
        Intent login = awaitStarted(home, LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void sessionExpiredAnswerOfTheProfileFetchOnlyHidesProgress() throws Exception {
        // The stand-in answers HTTP 401 only for a user it does not know; of the app's requests
        // only getprofile, profile and resendOtp can get it, and their observers log no one out.
        JsonObject stranger = new JsonObject();
        stranger.addProperty("kg_user_id", "999999");
        stranger.addProperty("kg_name", "Gone");
        // This user id is unknown to the server, so the profile fetch answers 401.
        // ResponseCallback maps that to onSessionExpired, which shows up as the SESSION_EXPIRED
        // state.
        logIn(stranger);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileFragment profile = (ProfileFragment) openMenu(main, R.string.MenuMyProfile);
        TestSupport.waitFor("401", () -> done(profile.getGeneralVM().getProfileResult().getValue(), ResponseStatus.SESSION_EXPIRED));
        // The progress dialog may never have been created, so either null or hidden passes.
        assertTrue(profile.getProgressDialog() == null || !profile.getProgressDialog().isShowing());
        // The form stays hidden, because no profile data arrived.
        assertEquals(View.GONE, profile.requireView().findViewById(R.id.scMyProfile).getVisibility());
        assertEquals("Gone", session().getKgName());
        assertTrue(prefs().getBoolean("IS_LOGGED_IN", false));
        // A null here means no activity was started at all, so the expired answer did not log the
        // user out.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
