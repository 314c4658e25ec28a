/*
 * Checks that the app Robolectric installed shows its label and adaptive launcher icon, and that
 * ids in generated R classes resolve at runtime. Both tests use the shared context and the
 * reflective check in assertAllResolve.
 */
package com.torviria.HillDrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric installs the app from its manifest and the resources that aapt packed, then starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    /**
     * Application context shared by both tests; its Resources back every lookup.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void installedAppShowsItsLauncherIdentity() throws Exception {
        PackageManager pm = app.getPackageManager();
        assertEquals("HillDrive", pm.getApplicationLabel(app.getApplicationInfo()).toString());
        assertTrue(app.getApplicationInfo().loadIcon(pm) instanceof AdaptiveIconDrawable);
        assertAllResolve(R.class);
    }

    @Test
    public void composeUiResourcesResolve() throws Exception {
        assertAllResolve(com.google.accompanist.drawablepainter.R.class);
        assertEquals("7 percent.", app.getString(com.google.accompanist.drawablepainter.R.string.template_percent, 7));
    }

    private void assertAllResolve(Class<?> r) throws Exception {
        Resources res = app.getResources();
        // Each nested class of R, such as R.string, holds the ids of one resource type.
        for (Class<?> type : r.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // The field is static, so the read passes null as the instance.
                int id = field.getInt(null);
                // An id from R.string must report type "string", and its field name as entry name.
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }
}
