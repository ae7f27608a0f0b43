/* Stand-in for the 59you channel SDK (com.kyzh.gamesdk), a sign-in and billing service: not that SDK. */
package com.kyzh.gamesdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.kyzh.gamesdk.GameInfoSetting;
import com.kyzh.gamesdk.bean.info.AccountEventResultInfo;
import com.kyzh.gamesdk.bean.info.PlayerInfo;
import com.kyzh.gamesdk.bean.params.GameRoleParams;
import com.kyzh.gamesdk.bean.params.PayParams;
import com.kyzh.gamesdk.listener.AccountCallBackLister;
import com.kyzh.gamesdk.listener.ExitCallBackLister;
import com.kyzh.gamesdk.listener.InitCallBackLister;
import com.kyzh.gamesdk.listener.PurchaseCallBackListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Signs in with an account name typed into a dialog; pays nothing: every order stays unpaid unless
 * a test calls setPaid(true).
 */
public class SDKAPI {
    private static final String TAG = "SDKAPI";
    private static SDKAPI instance;

    private GameInfoSetting gameInfo;
    private AccountCallBackLister accountListener;
    private PlayerInfo player;
    private boolean paid;

    public static SDKAPI getInstance() {
        if (instance == null) {
            instance = new SDKAPI();
        }
        return instance;
    }

    public void init(Context context, GameInfoSetting setting, AccountCallBackLister accountListener, InitCallBackLister listener) {
        this.accountListener = accountListener;
        gameInfo = setting;
        if (TextUtils.isEmpty(setting.getGameId())) {
            listener.onFailure(-1, "gameId is empty");
        } else if (TextUtils.isEmpty(setting.getGameKey())) {
            listener.onFailure(-1, "gameKey is empty");
        } else if (TextUtils.isEmpty(setting.getPayKey())) {
            listener.onFailure(-1, "payKey is empty");
        } else {
            listener.onSuccess();
        }
    }

    public void login(Activity activity) {
        askAccount(activity, 1000);
    }

    public void switchAccount(Activity activity) {
        askAccount(activity, 1003);
    }

    /**
     * Events: success + 0, an empty name + 1, Cancel + 2.
     */
    private void askAccount(Activity activity, final int success) {
        final EditText name = new EditText(activity);
        name.setHint("account");
        new AlertDialog.Builder(activity)
                .setTitle("59you")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String account = name.getText().toString().trim();
                        if (account.isEmpty()) {
                            accountListener.onAccountEventCallBack(new AccountEventResultInfo(success + 1, null));
                            return;
                        }
                        String token = UUID.nameUUIDFromBytes((gameInfo.getGameId() + ":" + account)
                                .getBytes(StandardCharsets.UTF_8)).toString();
                        player = new PlayerInfo(account, token);
                        accountListener.onAccountEventCallBack(new AccountEventResultInfo(success, player));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountListener.onAccountEventCallBack(new AccountEventResultInfo(success + 2, null));
                    }
                })
                .show();
    }

    public void logout(Activity activity) {
        int event = player == null ? 1007 : 1006;
        player = null;
        accountListener.onAccountEventCallBack(new AccountEventResultInfo(event, null));
    }

    public void exit(Activity activity, final ExitCallBackLister listener) {
        new AlertDialog.Builder(activity)
                .setTitle("59you")
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExitDialogSuccess();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExitDialogCancel();
                    }
                })
                .show();
    }

    public void submitRoleInfo(Activity activity, GameRoleParams params) {
        Log.d(TAG, "submitRoleInfo: " + params);
    }

    public void pay(Activity activity, PayParams params, PurchaseCallBackListener listener) {
        Log.d(TAG, "pay: " + params);
        listener.onOrderId(params.getGorder());
        if (paid) {
            listener.onSuccess();
        } else {
            listener.onFailure(-1, "unpaid");
        }
    }

    /**
     * For tests only: whether later orders are paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void onCreate(Activity activity, Bundle extras) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult");
    }
}
