/*
 * Robolectric tests for the tracker's device data. They cover the ROM keys RomLoader writes, which
 * depend on vendor system properties; the cdid, which is made once, stored in preferences and read
 * back by a fresh provider; and the vivo OAID, which is read from a content provider registered at
 * the identifier authority.
 */
package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void romKeysFollowTheVendorProperties() throws Exception {
        JSONObject json = new JSONObject();
        // With no vendor property set, rom is the incremental build and rom_version is the display
        // string.
        assertTrue(new RomLoader().doLoad(json));
        assertEquals(Build.VERSION.INCREMENTAL, json.getString("rom"));
        assertEquals(Build.DISPLAY, json.getString("rom_version"));

        // With the vivo properties set, rom_version joins the display id and the product version
        // with an underscore: "Funtouch OS_11" and "PD2" give "Funtouch OS_11_PD2".
        ShadowSystemProperties.override("ro.vivo.os.build.display.id", "Funtouch OS_11");
        ShadowSystemProperties.override("ro.vivo.product.version", "PD2");
        new RomLoader().doLoad(json);
        assertEquals("Funtouch OS_11_PD2", json.getString("rom_version"));

        // The vivo overrides are still set here, so the checks below show that the MIUI values
        // take over when the MIUI property is present.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V125");
        new RomLoader().doLoad(json);
        assertEquals("MIUI-" + Build.VERSION.INCREMENTAL, json.getString("rom"));
        // For example, with V125 set and incremental build X, rom_version becomes "miui_V125_X".
        assertEquals("miui_V125_" + Build.VERSION.INCREMENTAL, json.getString("rom_version"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cdidIsCreatedOnceAndReadBackAfterARestart() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        // The first call creates the id and stores it under "cdid" in the "device" preferences,
        // and the next assertions check that a second call returns that stored value.
        String id = Cdid.cdidProvider.get(prefs);
        assertEquals(36, id.length());
        assertEquals(id, prefs.getString("cdid", null));
        assertEquals(id, Cdid.cdidProvider.get(prefs));

        // A new instance built through the private no-arg constructor starts without a cached
        // value, as after a process restart, so it must read the stored id rather than make a new
        // one.
        Constructor<?> fresh = Cdid.cdidProvider.getClass().getDeclaredConstructor();
        fresh.setAccessible(true);
        assertEquals(id, ((LazyValue<String>) fresh.newInstance()).get(prefs));
    }

    /**
     * Answers a query with one "value" column holding "oaid-1" when the last path segment is OAID,
     * and null for any other segment; every other operation does nothing.
     */
    public static class VivoIdProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
            cursor.addRow(new Object[] {uri.getLastPathSegment().equals("OAID") ? "oaid-1" : null});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void vivoOaidComesFromTheIdentifierProvider() {
        // The support flag is read once per process, so only the supported device is shown.
        ShadowSystemProperties.override(OaidVivo.supportedKey, "1");
        assertTrue(new OaidVivo(context).isSupported(context));
        // Before any provider is registered at the authority, getOaid returns null even though the
        // device reports support.
        assertNull(new OaidVivo(context).getOaid(context));

        // Registers VivoIdProvider under com.vivo.vms.IdProvider, so the next call finds the
        // provider and reads the OAID from it.
        Robolectric.setupContentProvider(VivoIdProvider.class, "com.vivo.vms.IdProvider");
        assertEquals("oaid-1", new OaidVivo(context).getOaid(context).id);
    }
}
