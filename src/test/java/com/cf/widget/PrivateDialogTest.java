/*
 * Robolectric tests of PrivateDialog, which shows a titled policy page in a WebView with OK and
 * reject buttons. They find views by name through MResources and check the title, button labels,
 * mixed-content setting and SSL cancel. They cover the OK path, the reject path (preferences,
 * finish, exit code) and the JavaScript bridge. The bridge returns device info as JSON only to
 * pages on the policy URL's own origin.
 */
package com.cf.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cf.utils.MResources;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class PrivateDialogTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Shows a dialog for the fixed policy URL and idles the main looper, so its content view and
     * WebView are loaded before the test inspects them.
     */
    private PrivateDialog show(boolean onlySure, String title) {
        PrivateDialog dialog = new PrivateDialog(activity, onlySure, title, "https://example.com/privacy");
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Generic, so callers get a WebView or View back without a cast.
     */
    private <T extends View> T view(PrivateDialog dialog, String name) {
        return dialog.findViewById(MResources.getId(activity, name));
    }

    private String text(PrivateDialog dialog, String name) {
        return ((TextView) view(dialog, name)).getText().toString();
    }

    /**
     * Reads one string field of a JSON object; an absent field makes get return null and
     * getAsString throw, which fails the test.
     */
    private static String field(String json, String name) {
        return JsonParser.parseString(json).getAsJsonObject().get(name).getAsString();
    }

    @Test
    public void opensWithTitlePageAndButtons() {
        PrivateDialog dialog = show(false, "Privacy");
        assertTrue(dialog.isShowing());
        assertEquals("Privacy", text(dialog, "title"));
        WebView webView = view(dialog, "wv_content");
        assertEquals("https://example.com/privacy", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("CfJSInterface"));
        // Mixed content is never allowed, so the https policy page cannot load http sub-resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        boolean[] cancelled = {false};
        // On any SSL error the client must call cancel, which refuses the page instead of
        // proceeding.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
        // With onlySure false, the buttons read 不同意 (disagree) and 已阅读并同意 (have read and agree).
        assertEquals("不同意", text(dialog, "btn_reject"));
        assertEquals("已阅读并同意", text(dialog, "btn_ok"));
        View reject = view(dialog, "btn_reject");
        // setRejectVisible switches between GONE and VISIBLE, so a hidden button also gives up its
        // space.
        dialog.setRejectVisible(false);
        assertEquals(View.GONE, reject.getVisibility());
        dialog.setRejectVisible(true);
        assertEquals(View.VISIBLE, reject.getVisibility());
    }

    @Test
    public void emptyTitleKeepsLayoutTextAndOnlySureHidesReject() {
        // An empty title leaves the layout's own text 隐私政策 (privacy policy), and onlySure hides
        // reject and relabels OK as 确定.
        PrivateDialog dialog = show(true, "");
        assertEquals("隐私政策", text(dialog, "title"));
        assertEquals(View.GONE, view(dialog, "btn_reject").getVisibility());
        assertEquals("确定", text(dialog, "btn_ok"));
    }

    @Test
    public void okCallsBackAndDismisses() {
        PrivateDialog dialog = show(false, "Privacy");
        boolean[] succeeded = {false};
        dialog.setCallback(new PrivateDialog.Callback() {
            public void onSucceed() {
                succeeded[0] = true;
            }

            public void onFail() {
            }
        });
        // performClick runs the OK listener, which must call onSucceed and then dismiss the
        // dialog.
        view(dialog, "btn_ok").performClick();
        assertTrue(succeeded[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rejectClearsUrlFinishesAndExits() {
        PrivateDialog dialog = show(false, "Privacy");
        // Seeds priUrl in the same "_record" preferences, so the test can see reject blank it.
        activity.getSharedPreferences("_record", Context.MODE_PRIVATE).edit().putString("priUrl", "https://x").commit();
        int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        // checkExit throws, which turns System.exit into an exception, so the JVM keeps running
        // and the exit status is recorded; the empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            view(dialog, "btn_reject").performClick();
            // Reaching this line means reject returned without trying to exit.
            fail("no exit");
        } catch (SecurityException expected) {
        } finally {
            // Restores the previous manager even on failure, so the exit-blocking manager does not
            // leak into later tests.
            System.setSecurityManager(old);
        }
        // The checks below all pass after the exit was blocked, so reject dismisses, blanks priUrl
        // to "" (it does not remove it) and finishes the activity before it calls exit with status
        // 0.
        assertEquals(0, status[0]);
        assertFalse(dialog.isShowing());
        assertEquals("", activity.getSharedPreferences("_record", Context.MODE_PRIVATE).getString("priUrl", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgeReturnsDeviceInfo() {
        PrivateDialog dialog = show(false, "Privacy");
        WebView webView = view(dialog, "wv_content");
        PrivateDialog.CfJavaScriptInterface bridge =
                (PrivateDialog.CfJavaScriptInterface) shadowOf(webView).getJavascriptInterface("CfJSInterface");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Another host, plain http or a different port all get {}, so the bridge serves only the
        // policy page's scheme, host and port.
        for (String other : new String[]{"https://other.example/privacy", "http://example.com/privacy", "https://example.com:8443/"}) {
            client.onPageStarted(webView, other, null);
            assertEquals("{}", bridge.getInfos());
        }
        client.onPageStarted(webView, "https://EXAMPLE.com/privacy#top", null);
        String json = bridge.getInfos();
        // Without READ_PHONE_STATE the IMEI is null and pudid comes back empty.
        assertEquals("", field(json, "pudid"));
        assertEquals("1001", field(json, "chnid"));
        assertEquals(Build.MODEL, field(json, "model"));
        assertEquals(webView.getSettings().getUserAgentString(), field(json, "ua"));
        assertEquals("cf_agent", field(json, "ver"));
        assertEquals("2", field(json, "pfrom"));
        // oaid is non-empty and the same on a second call, so the value is stable between calls.
        assertFalse(field(json, "oaid").isEmpty());
        assertEquals(field(json, "oaid"), field(bridge.getInfos(), "oaid"));

        // After granting READ_PHONE_STATE and setting a device id, pudid carries that IMEI, so the
        // bridge reads it on each call rather than once.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        assertEquals("356938035643809", field(bridge.getInfos(), "pudid"));
    }
}
