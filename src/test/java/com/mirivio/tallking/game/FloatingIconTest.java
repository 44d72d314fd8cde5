/*
 * Checks srvFloatingWidget, the service that floats a need icon over other apps: the static
 * chImage sets the icon's image both before and while the service runs, starting the service adds
 * one TYPE_PHONE ImageView window through WindowManager, and destroying it removes that window.
 */
package com.mirivio.tallking.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingIconTest {
    /**
     * Views currently added to the application's WindowManager, read through Robolectric's
     * ShadowWindowManagerImpl.
     */
    private static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void serviceShowsTheNeedIconOverOtherAppsChImageChangesItAndStopRemovesIt() {
        // chImage is static and runs before the service exists, so the choice must be kept until
        // the service creates its icon; as asserted below, 4 gives the sleep drawable and 3 the wc
        // drawable.
        srvFloatingWidget.chImage(4);
        ServiceController<srvFloatingWidget> service = Robolectric.buildService(srvFloatingWidget.class).create().startCommand(0, 1);

        assertEquals(1, windows().size());
        ImageView icon = (ImageView) windows().get(0);
        assertEquals(WindowManager.LayoutParams.TYPE_PHONE, ((WindowManager.LayoutParams) icon.getLayoutParams()).type);
        assertEquals(R.drawable.ic_notif_sleep, shadowOf(icon.getDrawable()).getCreatedFromResId());
        srvFloatingWidget.chImage(3);
        assertEquals(R.drawable.ic_notif_wc, shadowOf(icon.getDrawable()).getCreatedFromResId());

        service.destroy();
        assertTrue(windows().isEmpty());
    }
}
