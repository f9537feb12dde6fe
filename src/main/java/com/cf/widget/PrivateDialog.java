/*
 * Shows a dialog that cannot be cancelled, loading the given page in a WebView, with accept and
 * reject buttons. Accept calls onSucceed and closes the dialog. Reject clears a stored "priUrl"
 * entry, finishes the activity, calls onFail and ends the process. Page scripts can call getInfos
 * through the "CfJSInterface" bridge, which returns device details as JSON only when the current
 * page shares scheme, host and port with the dialog's url. pageUrl is written by the WebView
 * client and read from bridge calls, hence volatile.
 */
package com.cf.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.cf.bean.Info;
import com.cf.utils.DeviceInfo;
import com.cf.utils.H5Utils;
import com.cf.utils.MResources;
import com.google.gson.Gson;

public class PrivateDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the user's choice: onSucceed on accept, onFail on reject.
     */
    public interface Callback{
        public void onSucceed();
        public void onFail();
    }
    Button ok,reject;
    WebView webView;
    Activity activity;
    Callback callback;
    /**
     * When true, only the accept button is shown.
     */
    boolean onlySure=false;
    String title,url;
    /**
     * Updated at every page start; getInfos reads it to decide whether to reveal device data.
     */
    volatile String pageUrl;
    TextView titleTv;

    public PrivateDialog(Activity activity,boolean onlySure,String title,String url) {
        // The theme is resolved by name at runtime, so the style must exist in the app's
        // resources.
        super(activity, MResources.resourceId(activity, "Sj_MyDialog", "style"));
        this.activity=activity;
        this.onlySure=onlySure;
        this.title=title;
        this.url=url;
    }

    public void setCallback(Callback callback){
        this.callback=callback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout and view ids are looked up by name, so the layout must provide wv_content,
        // btn_ok, btn_reject and title.
        View view = View.inflate(getContext(), MResources.getLayoutId(getContext(),"sj_dialog_private"), null);
        webView=view.findViewById(MResources.getId(getContext(),"wv_content"));
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        // Blocks http content inside https pages.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the bridge object under the name CfJSInterface.
        webView.addJavascriptInterface(new CfJavaScriptInterface(getContext(), webView), "CfJSInterface");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the URL as the page starts, so a bridge call from the new page is
                // checked against its own address.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load instead of proceeding.
                handler.cancel();
            }
        });
        // The dialog closes only through its buttons.
        setCancelable(false);
        ok=view.findViewById(MResources.getId(getContext(),"btn_ok"));
        reject=view.findViewById(MResources.getId(getContext(),"btn_reject"));
        titleTv=view.findViewById(MResources.getId(getContext(),"title"));
        if(!TextUtils.isEmpty(title))titleTv.setText(title);
        if(onlySure){
            if(reject!=null)reject.setVisibility(View.GONE);
            if(ok!=null)ok.setText("确定");
        }
        ok.setOnClickListener(this);
        reject.setOnClickListener(this);
        // Nothing loads when url is empty.
        if(!TextUtils.isEmpty(url))webView.loadUrl(url);
        setContentView(view);
    }



    @Override
    public void onClick(View v) {
        int vid=v.getId();
        // Ids are compared by looking the names up again, the same way the buttons were found in
        // onCreate.
        if(vid==MResources.getId(getContext(),"btn_reject")){
            dismiss();
            // Writes an empty "priUrl" into the private "_record" preferences, using a synchronous
            // commit before the process exits.
            SharedPreferences sp = activity.getSharedPreferences("_record", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("priUrl", "");
            editor.commit();
            if(activity!=null)activity.finish();
            if(callback!=null)callback.onFail();
            // Runs after finish and onFail, so the callback is notified before the process ends.
            System.exit(0);
        }else if (vid==MResources.getId(getContext(),"btn_ok")){
            if(callback!=null)callback.onSucceed();
            dismiss();
        }
    }

    /**
     * Only valid after onCreate, since reject stays null until the layout is inflated.
     */
    public void setRejectVisible(boolean visible){
        if(visible)reject.setVisibility(View.VISIBLE);
        else reject.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
    }
    public class CfJavaScriptInterface {
        Context context;
        String ua;
        Gson gson = new Gson();
        public CfJavaScriptInterface(Context context, WebView webView) {
            this.context = context;
            // The user agent is read once here, in onCreate, rather than on each bridge call.
            this.ua = webView.getSettings().getUserAgentString();
        }

        /**
         * 与js交互时用到的方法，在js里直接调用的
         */
        @JavascriptInterface
        public String getInfos() {
            // An empty Info is returned as JSON when the origin check fails.
            Info info = new Info();
            // 只向本对话框给出的页面(同协议、主机、端口)提供设备信息
            Uri page = Uri.parse(String.valueOf(pageUrl)), own = Uri.parse(String.valueOf(url));
            if (!(own.getScheme() + "://" + own.getHost() + ":" + own.getPort()).equalsIgnoreCase(
                    page.getScheme() + "://" + page.getHost() + ":" + page.getPort())) return gson.toJson(info);
            try {
                DeviceInfo deviceInfo = new DeviceInfo(context);
                String imei;
                // A missing IMEI becomes an empty string rather than null.
                if (TextUtils.isEmpty(deviceInfo.getImei())) {
                    imei = "";
                } else {
                    imei = deviceInfo.getImei();
                }
                info.pudid = imei;
                info.chnid = H5Utils.getId(context);
                info.model = deviceInfo.getModel();
                info.ua = ua;
                info.oaid = deviceInfo.getUuid();
                info.ver = H5Utils.getAgent(context);
                info.pfrom = "2";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String s = gson.toJson(info);
            Log.e("h5", "------------" + s);
            return s;
        }
    }
}
