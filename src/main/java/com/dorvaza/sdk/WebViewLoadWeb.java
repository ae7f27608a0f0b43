package com.dorvaza.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.gzpublic.app.sdk.framework.PoolSdkConfig;
import com.gzpublic.app.sdk.framework.PoolSdkHelper;
import com.ssu8.sdk.SDKTools;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewLoadWeb extends Activity {
    WebView webView;
    Button btn_close;
    /**
     * Filled by getUrl and used afterwards in onResponse to build privacy_url, so getUrl must run
     * first.
     */
    String channelKey = "";
    /**
     * Built in onResponse and read by openHtml, including inside its posted Runnable.
     */
    String  privacy_url = "";
    String serverUrl = "";

    String agreementName = "";


    boolean URL_exists = true;

    /**
     * Prefers the pool SDK channel id and falls back to "channelKey" from the platform.txt asset
     * when that id is empty. For serverKey S and channel C, the result is S +
     * "static/server/C.json". If the JSON parse fails, the catch block only prints, and the method
     * returns serverUrl as it was, initially empty.
     */
    private String getUrl(Context context){

        //使用平台配置的channelId
        PoolSdkConfig.readPoolSdkConfigData(this);
        String channelId = PoolSdkHelper.getGameChannelId();

        String content = SDKTools.getAssetConfigs(context, "platform.txt");
        System.out.println("content-------"+content);

        try {
            JSONObject jsonObject = new JSONObject(content);
            String serverKey = jsonObject.getString("serverKey");

            // 平台未配置channelId时，使用本地配置文件中的channelKey
            if (channelId.equals("")){
                channelId = jsonObject.getString("channelKey");
            }
            channelKey = channelId;

            System.out.println("ckey---22---"+channelId);
            serverUrl   = serverKey+"static/server/"+channelId+".json";

            System.out.println("serverUrl-------"+serverUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("serverUrl----222---"+serverUrl);

        return serverUrl;
    }

    private void openHtml(){
        try {
            // This setting is static, so it applies to every HttpURLConnection in the process. A
            // redirect therefore comes back as 3xx and selects the asset fallback.
            HttpURLConnection.setFollowRedirects(false);
            URL url = new URL(privacy_url);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // HEAD checks that the page exists without downloading it; the WebView fetches it
            // separately.
            conn.setRequestMethod("HEAD");
            System.out.println("con.getResponseCode()-----"+conn.getResponseCode());

            if (conn.getResponseCode()==200){
                // loadUrl must run on the UI thread, and this method runs on the OkHttp callback
                // thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(privacy_url);
                    }
                });
            }else {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("file:///android_asset/"+agreementName+".html");
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
            System.out.println("连接失败");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("file:///android_asset/"+agreementName+".html");
                }
            });
        }
    }

    private void openUrlContent(){
        // A new client is created on every call; enqueue returns at once and one of the two
        // callbacks runs later.
        OkHttpClient client = new OkHttpClient();
        //创建一个Request对象
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(getUrl(this)).build();
        //用client对象调用newCall()方法，创建一个Call对象
        //调用Call对象的enqueue() 发送请求并获取服务器返回的数据
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("连接失败");
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("file:///android_asset/"+agreementName+".html");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The whole body is read into memory as one string.
                String responseData = response.body().string();
                System.out.println("responData-------"+responseData);
                JSONObject jsonObject;
                try {

                    jsonObject = new JSONObject(responseData);
                    String cdnUrl = jsonObject.getString("cdn");

                    System.out.println("cdnUrl--------"+cdnUrl);
                    // For cdn D, channel K and agreement "user", this gives D +
                    // "Agreements/K_user.html".
                    privacy_url = cdnUrl+"Agreements/"+channelKey+"_"+agreementName+".html";
                    System.out.println("privacy_url---------"+privacy_url);

                    // Called on the callback thread, so the blocking HEAD request never runs on
                    // the UI thread.
                    openHtml();
                } catch (JSONException e) {
                    e.printStackTrace();
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("file:///android_asset/"+agreementName+".html");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getResources().getIdentifier("privacy_web", "layout", getPackageName()));
        webView = findViewById(getResources().getIdentifier("wv_webview", "id", getPackageName()));
        btn_close = findViewById(getResources().getIdentifier("btn_close","id",getPackageName()));
        
        System.out.println("webView-------"+webView);
        System.out.println("btn_close-------"+btn_close);

        // "privacy" or "user" as sent by PrivacyActivity; it names both the remote file and the
        // asset file.
        agreementName = this.getIntent().getStringExtra("agreementName");

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        System.out.println("agreementName------"+agreementName);

        // The page appears only after the network calls complete or fail.
        openUrlContent();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history and closes the activity only when there is
        // no earlier page.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();   //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
