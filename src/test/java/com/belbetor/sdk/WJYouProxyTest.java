/*
 * Exercises the channel's user and pay plugins exactly as GameActivity's init sets them up,
 * answering their dialogs through Robolectric shadows. Each test starts with an empty log, so list
 * positions count only the test's own lines: the listener's copies under GameActivity and the
 * channel's reports under SDKAPI. Login and switch ask for an account name in an AlertDialog whose
 * view is an EditText.
 */
package com.belbetor.sdk;

import static com.belbetor.sdk.BelbeTorSDKTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.belbetor.sdk.example.GameActivity;
import com.kyzh.gamesdk.api.SDKAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Login, switch, logout, role data, pay and exit through the channel adapter as BelbeTorSDK.init creates it. */
@RunWith(RobolectricTestRunner.class)
public class WJYouProxyTest {
    private GameActivity game;
    private BelbeTorUserAdapter user;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        user = BelbeTorSDK.getInstance().getUser();
        // Drops init's lines so that index 0 of gameLogs is the test's own first result.
        ShadowLog.clear();
    }

    /**
     * Fills the latest dialog's EditText and presses the given button; idling the main looper then
     * runs the click's posted work so its results are logged before the test reads them.
     */
    private static void answer(String account, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> gameLogs() {
        return logs("GameActivity");
    }

    @Test
    public void loginWithNameReportsUidAndTicket() throws Exception {
        user.login();
        answer("alice", DialogInterface.BUTTON_POSITIVE);
        assertEquals("onResult: 4 login success.", gameLogs().get(0));
        // Index 0 holds the result code and index 1 the JSON after the "onLoginResult: " prefix;
        // uid is the name that was typed.
        JSONObject login = new JSONObject(gameLogs().get(1).substring("onLoginResult: ".length()));
        assertEquals("alice", login.getString("uid"));
        assertFalse(login.getString("ticket").isEmpty());
    }

    @Test
    public void loginFailsOnEmptyNameCancelAndNoNetwork() {
        user.login();
        // A name made only of a space counts as empty and fails with code 5, and so does pressing
        // the negative button after typing a name.
        answer(" ", DialogInterface.BUTTON_POSITIVE);
        user.login();
        answer("bob", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("onResult: 5 login faild.", "onResult: 5 login faild."), gameLogs());

        // Resetting the dialog record lets the null check below prove that no prompt opened
        // without a network; login then reports code 0 at index 2.
        ShadowAlertDialog.reset();
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        user.login();
        assertEquals("onResult: 0 The network now is unavailable", gameLogs().get(2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void switchAccountReportsNewTicket() throws Exception {
        user.login();
        answer("alice", DialogInterface.BUTTON_POSITIVE);
        String aliceTicket = new JSONObject(gameLogs().get(1).substring("onLoginResult: ".length())).getString("ticket");
        user.switchLogin();
        answer("carol", DialogInterface.BUTTON_POSITIVE);
        // Indexes 0 and 1 belong to alice's login, so index 2 is the switch, and the new account
        // gets a different ticket.
        JSONObject switched = new JSONObject(gameLogs().get(2).substring("onSwitchAccount: ".length()));
        assertFalse(switched.getString("ticket").equals(aliceTicket));
    }

    @Test
    public void logoutReportsOnlyWithCallback() {
        user.login();
        answer("alice", DialogInterface.BUTTON_POSITIVE);
        // logout(false) is expected to end the session without telling the game; only logout(true)
        // reaches onLogout.
        user.logout(false);
        assertFalse(gameLogs().contains("onLogout"));
        user.logout(true);
        assertTrue(gameLogs().contains("onLogout"));
    }

    @Test
    public void roleDataTypesMapToReportIds() {
        BelbeTorUserExtraData role = new BelbeTorUserExtraData();
        role.setRoleID("r1");
        role.setServerID(12);
        // Six types give five reports, with ids 3, 4, 1, 5 and 7 in that order, so one type sends
        // none; each line is cut before roleName so that only the id parts are compared.
        for (int type = 1; type <= 6; type++) {
            role.setDataType(type);
            user.submitExtraData(role);
        }
        List<String> reports = new ArrayList<>();
        for (String msg : logs("SDKAPI")) {
            reports.add(msg.substring(0, msg.indexOf(" roleName")));
        }
        assertEquals(List.of("submitRoleInfo: reportId=3 roleId=r1", "submitRoleInfo: reportId=4 roleId=r1",
                "submitRoleInfo: reportId=1 roleId=r1", "submitRoleInfo: reportId=5 roleId=r1",
                "submitRoleInfo: reportId=7 roleId=r1"), reports);
        // The trailing space keeps serverId=12 from matching a longer number such as 120.
        assertTrue(logs("SDKAPI").get(0).contains("serverId=12 "));
    }

    @Test
    public void payReportsUnpaidPaidAndRejectsMissingRole() {
        BelbeTorPayParams order = new BelbeTorPayParams();
        order.setServerName("s1");
        order.setRoleName("hero");
        order.setServerId("1");
        order.setPrice(600);
        order.setOrderID("o-1");
        IJHToolsPay pay = BelbeTorSDK.getInstance().getPay();
        // setPaid on the channel's SDKAPI picks the outcome: false and then true give code 11 with
        // reason unpaid, then code 10.
        SDKAPI.getInstance().setPaid(false);
        pay.pay(order);
        SDKAPI.getInstance().setPaid(true);
        pay.pay(order);
        SDKAPI.getInstance().setPaid(false);
        assertEquals(List.of("onResult: 11 pay failed.-1unpaid", "onResult: 10 pay success."), gameLogs());
        // The 600 fen price is reported as money=6, divided by 100; the trailing space rules out
        // 60.
        assertTrue(logs("SDKAPI").get(0).contains("money=6 "));

        // A role name of the literal text NULL is refused with a toast before any result is sent,
        // so the game's log stays at two lines.
        order.setRoleName("NULL");
        pay.pay(order);
        assertEquals("数据异常，请退出重试。", ShadowToast.getTextOfLatestToast());
        assertEquals(2, gameLogs().size());
    }

    @Test
    public void exitDialogCancelKeepsGameRunning() {
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button cancels the exit; the channel logs its cancel message under
        // WJYouProxySDK and the activity is not finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        assertTrue(logs("WJYouProxySDK").contains("退出取消"));
    }
}
