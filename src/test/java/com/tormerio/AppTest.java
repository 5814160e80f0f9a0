/*
 * Robolectric tests check the generated resource constants against the running app. They check
 * that every R constant resolves back to its own name, that the manifest both declares and
 * requests the C2D_MESSAGE permission with the expected label, and that one notification layout
 * contains a view for every R.id field.
 */
package com.tormerio;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable fields are arrays and attribute indexes rather than resource ids, so
            // that class is skipped.
            for (Field field : type == R.styleable.class ? new Field[0] : type.getFields()) {
                String name = context.getResources().getResourceName(field.getInt(null));
                // Resource names keep dots that R field names turn into underscores, so only dots
                // after the last slash change, e.g. "style/Theme.App" becomes "style/Theme_App".
                assertEquals("com.tormerio:" + type.getSimpleName() + "/" + field.getName(), name.replaceAll("\\.(?=[^/]*$)", "_"));
            }
        }
    }

    @Test
    public void appDeclaresAndRequestsItsPermission() throws Exception {
        assertEquals(context.getPackageName() + ".permission.C2D_MESSAGE", Manifest.permission.C2D_MESSAGE);
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Assumes this permission is the first one the manifest declares.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(pm));
    }

    @Test
    public void notificationLayoutHoldsEveryId() throws Exception {
        View layout = LayoutInflater.from(context).inflate(R.layout.onesignal_bgimage_notif_layout, null);
        for (Field field : R.id.class.getFields()) {
            // The field name is the failure message, so a failure names the id missing from the
            // layout.
            assertNotNull(field.getName(), layout.findViewById(field.getInt(null)));
        }
    }
}
