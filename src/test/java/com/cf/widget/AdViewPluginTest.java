/*
 * Robolectric test that does the engine's part by hand. It attaches AdViewPlugin to a binding
 * whose registry is a HashMap and fetches the factory registered under the ad view type id. It
 * then creates a banner from decoded creation params and checks the container's layout parameters,
 * its background and its minimum height. Finally it checks that an ad added through AdView lands
 * inside that container, and runs dispose and detach.
 */
package com.cf.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cf.utils.DpPxUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.platform.PlatformViewFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdViewPluginTest {
    @Test
    public void engineAttachesPluginAndCreatesAdView() {
        Map<String, PlatformViewFactory> registry = new HashMap<>();
        // The registry lambda stores each factory in the map and answers true only for an id not
        // registered before, because put returns the previous value.
        FlutterPluginBinding binding = new FlutterPluginBinding(null, (id, factory) -> registry.put(id, factory) == null);
        AdViewPlugin plugin = new AdViewPlugin();
        plugin.onAttachedToEngine(binding);
        PlatformViewFactory factory = registry.get("plugins.flutter.io/ad_platform_view");
        assertTrue(factory instanceof AdViewFactory);

        // setup() takes the activity through create, start and resume, so it has a window and
        // resources for the factory to use.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("type", AdView.TYPE_BANNER);
        params.put("width", 320);
        params.put("height", 50);
        // Params go in as an already decoded Map with type, width and height keys.
        AdView adView = (AdView) factory.create(activity, 7, params);
        FrameLayout container = (FrameLayout) adView.getView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, lp.width);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, lp.height);
        assertEquals(Gravity.BOTTOM, lp.gravity);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) container.getBackground()).getColor());
        // The minimum height is 60 dp converted to pixels, not the 50 given in the params.
        assertEquals(DpPxUtils.dp2Px(activity, 60), container.getMinimumHeight());

        View ad = new View(activity);
        adView.addView(ad);
        // addView must place the ad inside the same container that getView returns.
        assertSame(container, ad.getParent());
        // Dispose and detach run last, so the teardown calls execute without throwing.
        adView.dispose();
        plugin.onDetachedFromEngine(binding);
    }
}
