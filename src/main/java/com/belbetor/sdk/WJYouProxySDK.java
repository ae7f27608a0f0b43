/*
 * Singleton that bridges BelbeTorSDK to SDKAPI. initSDK builds the game settings from three params
 * and registers the account listener, and on success creates and registers a WJYouProxyActivity.
 * Login, pay, exit and the rest then call SDKAPI with whatever activity BelbeTorSDK holds at that
 * moment. Outcomes arrive through listeners and go back as numeric onResult codes: 1 and 2 for
 * init, 4 and 5 for login, 10, 11, 33 and 34 for pay, and 0 when login finds no network.
 */
package com.belbetor.sdk;

import android.text.TextUtils;
import android.widget.Toast;

import com.belbetor.sdk.log.Log;
import com.belbetor.sdk.verify.BelbeTorVerify;
import com.kyzh.gamesdk.GameInfoSetting;
import com.kyzh.gamesdk.api.SDKAPI;
import com.kyzh.gamesdk.bean.info.AccountEventResultInfo;
import com.kyzh.gamesdk.bean.params.GameRoleParams;
import com.kyzh.gamesdk.bean.params.PayParams;
import com.kyzh.gamesdk.listener.AccountCallBackLister;
import com.kyzh.gamesdk.listener.ExitCallBackLister;
import com.kyzh.gamesdk.listener.InitCallBackLister;
import com.kyzh.gamesdk.listener.PurchaseCallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WJYouProxySDK {
    private static WJYouProxySDK instance;
    private static final String TAG = WJYouProxySDK.class.getSimpleName();

    private WJYouProxySDK() {
    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static WJYouProxySDK getInstance() {
        if (instance == null) {
            instance = new WJYouProxySDK();
        }
        return instance;
    }


    /**
     * Turns account events into BelbeTorSDK callbacks; event types not listed in the switch are
     * ignored.
     */
    private AccountCallBackLister accountCallBackLister = new AccountCallBackLister() {
        /**
         * 账号相关SDK事件回调
         *
         * @param accountEventResultInfo 事件实体信息
         */
        @Override
        public void onAccountEventCallBack(AccountEventResultInfo accountEventResultInfo) {

            // Dispatches on the numeric event type; a code outside 1000 to 1008 matches no case
            // and has no effect.
            int eventType = accountEventResultInfo.getEventType();
            switch (eventType) {
                case 1000://登录成功
                    System.out.println("登陆成功");

                    // Puts the player id under uid and the token under ticket; if a put throws,
                    // the exception is only printed and the JSON built so far is still sent.
                    // onResult(4) is reported before onLoginResult gets the string.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("uid", accountEventResultInfo.getPlayerInfo().getPlayerId());
                        jsonObject.put("ticket", accountEventResultInfo.getPlayerInfo().getToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    BelbeTorSDK.getInstance().onResult(4,"login success.");
                    BelbeTorSDK.getInstance().onLoginResult(jsonObject.toString());


                    break;
                case 1001://登录失败
                    System.out.println("登陆失败");
                    // Failure and cancel (next case) report the same code 5 and message, so a
                    // BelbeTorSDK listener cannot tell them apart.
                    BelbeTorSDK.getInstance().onResult(5,"login faild.");

                    break;
                case 1002://取消登录
                    System.out.println("登陆关闭");
                    BelbeTorSDK.getInstance().onResult(5,"login faild.");
                    break;
                case 1003://切换账号 成功
                    // A successful switch sends only the new token under ticket, with no uid.
                    JSONObject switchData = new JSONObject();
                    try {
                        switchData.put("ticket",accountEventResultInfo.getPlayerInfo().getToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BelbeTorSDK.getInstance().onSwitchAccount(switchData.toString());
                    System.out.println("切换账号成功");
                    break;
                // These events are only printed; nothing is reported to BelbeTorSDK.
                case 1004://切换账号 失败
                    System.out.println("切换账号失败");
                    break;
                case 1005://切换账号 关闭
                    System.out.println("切换账号关闭");
                    break;
                case 1006://退出登录 成功
                    System.out.println("退出登陆成功");
                    BelbeTorSDK.getInstance().onLogout();
                    break;
                case 1007://退出登录 失败
                    System.out.println("退出登陆失败");
                    break;
                case 1008://退出登录 关闭
                    System.out.println("退出登陆关闭");
                    break;
            }
        }
    };


    public void initSDK(BelbeTorSDKParams params) {
        // The three values go unchecked into GameInfoSetting, so a missing key reaches SDKAPI as
        // whatever getString returns.
        String gameid = params.getString("59you_gameid");
        String gamekey = params.getString("59you_gamekey");
        String paykey = params.getString("59you_paykey");

        Log.d(TAG,"start initSDK -------> "+gameid);
        GameInfoSetting gameInfoSetting = new GameInfoSetting(gameid, gamekey, paykey);
        // Init uses BelbeTorSDK's current activity as context, so that activity has to be set
        // before initSDK is called.
        SDKAPI.getInstance().init(BelbeTorSDK.getInstance().getContext(), gameInfoSetting, accountCallBackLister, new InitCallBackLister() {
            @Override
            public void onSuccess() {
                // 初始化成功
                Log.d(TAG," initSDK success-------> ");
                BelbeTorSDK.getInstance().onResult(1,"init success.");
                // On success the proxy's onCreate is called by hand, passing the current activity
                // and its intent extras to SDKAPI, and only then is the proxy handed to
                // BelbeTorSDK with setActivityCallback.
                WJYouProxyActivity activityCallback = new WJYouProxyActivity();
                activityCallback.onCreate();
                BelbeTorSDK.getInstance().setActivityCallback(activityCallback);
            }

            @Override
            public void onFailure(int code, String msg) {
                // 初始化失败
                Log.d(TAG," initSDK faild------> ");
                // The failure text joins code and message with dots: code 3 and message "timeout"
                // give "init faild.3.timeout".
                BelbeTorSDK.getInstance().onResult(2,"init faild."+code+"."+msg);
            }
        });
    }


    public void login() {
        // With no network the method reports code 0 and returns without calling SDKAPI.login.
        if (!BelbeTorSDKTools.isNetworkAvailable(BelbeTorSDK.getInstance().getContext())) {
            BelbeTorSDK.getInstance().onResult(0, "The network now is unavailable");
            return;
        }
        Log.d(TAG, "start login -------> ");
        SDKAPI.getInstance().login(BelbeTorSDK.getInstance().getContext());
    }

    public void switchLogin(){
        SDKAPI.getInstance().switchAccount(BelbeTorSDK.getInstance().getContext());
    }

    public void queryAntiAddiction(){
        Log.d(TAG,"queryAntiAddiction -------> ");
        // No lookup is made: the result is built locally with prevention switched on and delivered
        // synchronously through onPreventAddictionResult on every call.
        BelbeTorVerify verify = new BelbeTorVerify();
        verify.setOpenPreventAddiction(true);
        BelbeTorSDK.getInstance().onPreventAddictionResult(verify);
    }

    public void exit(){
        Log.d(TAG,"exit -------> ");
        // Only onExitDialogSuccess acts: it finishes the current activity, passes the destroy
        // event to SDKAPI, then ends the process with System.exit(0). Cancel and the no-dialog
        // case only log.
        SDKAPI.getInstance().exit(BelbeTorSDK.getInstance().getContext(), new ExitCallBackLister() {
            @Override
            public void onExitDialogSuccess() {
                // 点击退出游戏按钮
                Log.d(TAG,"退出成功");
                BelbeTorSDK.getInstance().getContext().finish();
                SDKAPI.getInstance().onDestroy(BelbeTorSDK.getInstance().getContext());
                System.exit(0);

            }

            @Override
            public void onExitDialogCancel() {
                Log.d(TAG,"退出取消");
            }

            @Override
            public void onNotExitDialog() {
                Log.d(TAG,"退出");
            }
        });
    }

    public void logout(boolean isCallback) {
        // 注销
        Log.d(TAG, "logout ==========> isCallback: " + isCallback);
        // With isCallback false nothing beyond the log runs; only true passes the logout on to
        // SDKAPI.
        if (isCallback) {
            SDKAPI.getInstance().logout(BelbeTorSDK.getInstance().getContext());
        }
    }

    public void submitExtraData(BelbeTorUserExtraData extraData) {
        Log.d(TAG,"submitExtraData -------> ");
        // Copies role fields into GameRoleParams; the server id is made a string by concatenation,
        // so server 12 is sent as "12".
        GameRoleParams gameRoleParams = new GameRoleParams();
        gameRoleParams.setRoleId(extraData.getRoleID());
        gameRoleParams.setRoleName(extraData.getRoleName());
        gameRoleParams.setRoleLevel(extraData.getRoleLevel());
        gameRoleParams.setPower(extraData.getPower());
        gameRoleParams.setServerId(""+extraData.getServerID());
        gameRoleParams.setServerName(extraData.getServerName());

        // 数据类型映射为上报类型
        switch (extraData.getDataType()) {
            // Data types map to report ids 1 to 3, 2 to 4, 3 to 1, 4 to 5 and 5 to 7, so type 3 is
            // submitted with report id 1. Any other type builds the params but submits nothing.
            case 1:
                gameRoleParams.setReportId(3);
                SDKAPI.getInstance().submitRoleInfo(BelbeTorSDK.getInstance().getContext(), gameRoleParams);
                break;
            case 2:
                gameRoleParams.setReportId(4);
                SDKAPI.getInstance().submitRoleInfo(BelbeTorSDK.getInstance().getContext(), gameRoleParams);
                break;
            case 3:
                gameRoleParams.setReportId(1);
                SDKAPI.getInstance().submitRoleInfo(BelbeTorSDK.getInstance().getContext(), gameRoleParams);
                break;
            case 4:
                gameRoleParams.setReportId(5);
                SDKAPI.getInstance().submitRoleInfo(BelbeTorSDK.getInstance().getContext(), gameRoleParams);
                break;
            case 5:
                gameRoleParams.setReportId(7);
                SDKAPI.getInstance().submitRoleInfo(BelbeTorSDK.getInstance().getContext(), gameRoleParams);
                break;
            default:
                break;
        }

    }

    /**
     * Treats null, the empty string and the text null in any letter case, such as "NULL", as
     * empty; isEmpty is checked first, so toLowerCase never runs on null.
     */
    private boolean isEmptyString(String str){
        return TextUtils.isEmpty(str)|| TextUtils.equals("null",str.toLowerCase());
    }


    public void pay(final BelbeTorPayParams data) {
        // Server name, role name and server id must all be non-empty; otherwise a toast is shown
        // and the method returns without any onResult code.
        if(isEmptyString(data.getServerName())||isEmptyString(data.getRoleName())||isEmptyString(data.getServerId())){
            Log.d(TAG,"pay -------> params is null.");
            Toast.makeText(BelbeTorSDK.getInstance().getContext(),"数据异常，请退出重试。",Toast.LENGTH_LONG).show();
            return;
        }
        PayParams payParams = new PayParams();
        payParams.setProductName(data.getProductName());
        payParams.setProductDesc(data.getProductDesc());
        payParams.setProductId(data.getProductId());
        // The price is divided by 100 before being turned into text; for an integer price of 1200
        // this sends "12".
        payParams.setMoney(""+data.getPrice()/100);// 支付金额,单位元
        payParams.setRoleID(data.getRoleId());
        payParams.setRoleName(data.getRoleName());
        payParams.setRoleLevel(""+data.getRoleLevel());// 角色等级
        payParams.setServerID(data.getServerId());
        payParams.setServerName(data.getServerName());
        payParams.setNotifyUrl(data.getPayNotifyUrl());// 支付回调地址
        payParams.setExtension(data.getOrderID());
        payParams.setGorder(data.getOrderID());
        // Pay outcomes map to onResult codes: 10 success, 11 failure with SDKAPI's code and
        // message appended without a separator (code 2 and "x" give "pay failed.2x"), 33 cancel,
        // 34 unknown; onOrderId only logs.
        SDKAPI.getInstance().pay(BelbeTorSDK.getInstance().getContext(), payParams, new PurchaseCallBackListener() {
            @Override
            public void onSuccess() {//成功
                BelbeTorSDK.getInstance().onResult(10,"pay success.");
            }

            @Override
            public void onFailure(int code, String msg) {//失败
                BelbeTorSDK.getInstance().onResult(11,"pay failed."+code+msg);
            }

            @Override
            public void onCancel() {//取消
                BelbeTorSDK.getInstance().onResult(33, "pay cancel");
            }

            @Override
            public void onOrderId(String orderId) {//创建订单回调
                Log.e(TAG,"onOrderId: "+orderId);
            }

            @Override
            public void onComplete() {//支付结果未知
                BelbeTorSDK.getInstance().onResult(34,"pay unkown");
            }
        });
    }

}
