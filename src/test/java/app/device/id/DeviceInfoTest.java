/*
 * Tests three device readers. AccessInfoCollector turns the active network into an access field.
 * CellInfoCollector turns the telephony manager's cell list into a JSON array. DeviceIdService's
 * stub reads a device id through a Binder transaction. Each test puts its input into a Robolectric
 * shadow or a local Binder and checks only the public result.
 */
package app.device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Parcel;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void accessIsTheNetworkType() throws Exception {
        // Argument order is detailed state, network type, subtype, availability, state: a
        // connected, available mobile network with an LTE subtype, which the collector must report
        // as 4g.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        JSONObject json = new JSONObject();
        // addAccessInfo reports success through its boolean and writes into the object it is
        // given, so the field is read back from json.
        assertTrue(new AccessInfoCollector(context).addAccessInfo(json));
        assertEquals("4g", json.getString("access"));
    }

    @Test
    public void cellsAreListedOnceEachWithTheirTypesKeys() throws Exception {
        android.telephony.CellInfo lte = CellInfoLteBuilder.newBuilder().setCellIdentity(
                CellIdentityLteBuilder.newBuilder().setCi(7).setTac(9).setMcc("460").setMnc("01").build()).build();
        android.telephony.CellInfo gsm = CellInfoGsmBuilder.newBuilder().setCellIdentity(
                CellIdentityGsmBuilder.newBuilder().setCid(3).setLac(4).setMcc("460").setMnc("00").build()).build();
        // The LTE cell is listed twice. A result of two entries therefore shows that repeats are
        // dropped, and index 0 being LTE and index 1 being GSM shows first-seen order is kept.
        shadowOf(context.getSystemService(TelephonyManager.class)).setAllCellInfo(List.of(lte, gsm, lte));

        JSONArray cells = CellInfoCollector.collector.collect(context);
        assertEquals(2, cells.length());
        // Each cell type keeps its own key names: the LTE ci comes out as cellId next to tac,
        // while the GSM cell carries lac.
        assertEquals(7, cells.getJSONObject(0).getInt("cellId"));
        assertEquals(9, cells.getJSONObject(0).getInt("tac"));
        assertEquals("460", cells.getJSONObject(0).getString("mcc"));
        assertEquals(4, cells.getJSONObject(1).getInt("lac"));
    }

    @Test
    public void deviceIdIsReadThroughTheBinderProxy() throws Exception {
        // The local Binder answers like the remote service. It first checks the interface
        // descriptor the caller wrote, then replies with a no-exception header followed by one
        // string.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                reply.writeNoException();
                // Only transaction code 1 yields an id, so getting device-1 back also pins the
                // code that getDeviceId sends.
                reply.writeString(code == 1 ? "device-1" : null);
                return true;
            }
        };
        assertEquals("device-1", DeviceIdService.DeviceIdServiceStub.asInterface(service).getDeviceId());
    }
}
