/*
 * Shows a privacy prompt on first launch, or forwards straight to the main activity once the user
 * has agreed. onCreate reads a boolean flag from the "privacy" SharedPreferences. If the flag is
 * false, it inflates the prompt layout by resource name and wires up the cancel button, the agree
 * button and two clickable titles inside the text. Agreeing stores the flag and launches the class
 * named by this activity's "main_activity_name" manifest meta-data. Each title launches the class
 * named by "web_activity_name", passing an "agreementName" extra of "privacy" or "user".
 */
package com.dorvaza.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gzpublic.app.sdk.framework.PoolSdkConfig;
import com.gzpublic.app.sdk.framework.PoolSdkHelper;

/**
 * Privacy agreement prompt shown before entering the main activity
 */
public class PrivacyActivity extends Activity {
    /**
     * Assigned only in initView, so they stay null when the prompt is skipped.
     */
    Button tvCancel, tvAgree;

    /**
     * Set in onCreate before any call to enterApp, which reads and writes through it.
     */
    private SharedPreferences privacy = null;
    /**
     * Key of the stored agreement flag, written only by enterApp.
     */
    final String ISAGREE = "isagree";
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Resolves the viewer class from this activity's manifest meta-data and starts it, passing the
     * agreement key. A missing meta-data entry or an unknown class name throws, and the catch
     * block only prints it, so the tap does nothing visible.
     */
    private void openAgreement(String agreementName){
        try {
            PackageManager packageManager = getPackageManager();
            ComponentName componentName = this.getComponentName(); 
            ActivityInfo info = packageManager.getActivityInfo(componentName,PackageManager.GET_META_DATA);
            //读取配置
            String web_activityName = info.metaData.getString("web_activity_name");
            //加载Activity
            Class <?> webActivityClz = Class.forName(web_activityName);
            if (webActivityClz == null){
                Log.e("U8SDK", "_____ cant load mainActivity:"+web_activityName);
                return;
            }

            Intent intent = new Intent(this,webActivityClz);
            intent.putExtra("agreementName",agreementName);
            startActivity(intent);

            // Loads the pool SDK config and queries the channel id right after the launch; the
            // returned id is not kept here.
            PoolSdkConfig.readPoolSdkConfigData(this);
            PoolSdkHelper.getGameChannelId();
            
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Stores the flag before launching, so every later onCreate skips the prompt. apply() updates
     * the in-memory preferences at once and writes to disk later, so the read just below already
     * sees true.
     */
    private void enterApp() {
        try {
            SharedPreferences.Editor edit = privacy.edit();
            edit.putBoolean(ISAGREE, true);
            edit.apply();

            boolean isAgree = privacy.getBoolean(ISAGREE, false);
            System.out.println("isAgree----222----"+isAgree);

            PackageManager packageManager = getPackageManager();
            ComponentName componentName = this.getComponentName();
            ActivityInfo info = packageManager.getActivityInfo(componentName,PackageManager.GET_META_DATA);
            //读取配置
            String main_activityName = info.metaData.getString("main_activity_name");
            //加载Activity
            Class <?> gameActivityClz = Class.forName(main_activityName);
            if (gameActivityClz == null){
                Log.e("U8SDK", "_____ cant load mainActivity:"+main_activityName);
                return;
            }

            Intent intent = new Intent(this,gameActivityClz);

            startActivity(intent);
            // Removes the prompt from the back stack, so Back from the main activity does not
            // return here.
            finish();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Needs the activity_privacy layout to be set first; views are looked up by name, and
     * findViewById returns null for any id that layout lacks.
     */
    private void initView() {

        TextView textView = findViewById(getResources().getIdentifier("tv_content", "id", getPackageName()));
        tvCancel = findViewById(getResources().getIdentifier("tv_cancel", "id", getPackageName()));
        tvAgree = findViewById(getResources().getIdentifier("tv_agree", "id", getPackageName()));

        System.out.println("textView------"+textView);
        System.out.println("tvCancel------"+tvCancel);
        System.out.println("tvAgree------"+tvAgree);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the flag false, so the prompt appears again on the next launch.
                finish();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enterApp();
            }
        });

        // Set here as plain text, then replaced at the end of this method by the spannable copy
        // built below.
        String text = "我们非常重视您的个人信息和隐私保护，为了保障您的个人权益，请务必阅读《隐私政策》和《用户协议》\n\n如果您同意此协议，请点击\"同意\"按钮";
        textView.setText(text);
        //更改部分文字颜色
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Span offsets come from the shown text. If either bracketed title is removed, indexOf
        // gives -1 and setSpan throws.
        String privacyTitle = "《隐私政策》";
        String userTitle = "《用户协议》";
 
        builder.append(text);
        // The span covers the bracketed title including both brackets: six characters, from the
        // title's index up to index + 6.
        int start = text.indexOf(privacyTitle);
        int end = start + privacyTitle.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println("隐私政策");
                openAgreement("privacy");
            }
 
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans use the same color and drop the underline, so the titles stand out
                // only by color.
                ds.setColor(Color.parseColor("#f59a23"));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, start, end, 0);
 
        start = text.indexOf(userTitle);
        end = start + userTitle.length();
 
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println("用户协议");
                openAgreement("user");
            }
 
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#f59a23"));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, start, end, 0);
 
 
 
        // Without LinkMovementMethod, touches on the text never reach the ClickableSpan onClick
        // handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void toRequestPermission(String[] permList) {
        // Request code 1; the result arrives in onRequestPermissionsResult.
        requestPermissions(permList, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (privacy == null) {
            privacy = getSharedPreferences("privacy", MODE_PRIVATE);
        }

        // 用户同意了隐私政策, 跳过隐私弹窗
        boolean isAgree = privacy.getBoolean(ISAGREE, false);
        if (isAgree) {
            enterApp();
        } else {
            setContentView(getResources().getIdentifier("activity_privacy", "layout", getPackageName()));
            initView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Enters the app whatever the request code or the grant results are.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        enterApp();// 跳转主页面
    }
}
