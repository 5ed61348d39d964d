/*
 * Walks every network interface in the order the system lists them and returns the first IPv4
 * address that is not loopback. Returns null when nothing qualifies or the interface list cannot
 * be read.
 */
package app.log;

import androidx.annotation.Nullable;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkAddressHelper {
    private static final String TAG = "NetStats";

    @Nullable
    public static String getLocalIpAddress() {
        try {
            // getNetworkInterfaces can return null when the device has no interfaces, which the
            // loop condition handles.
            for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces != null && interfaces.hasMoreElements(); ) {
                for (Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses(); addresses.hasMoreElements(); ) {
                    InetAddress inetAddress = addresses.nextElement();
                    // Each address examined before the match is logged in debug mode.
                    Logger.debug(TAG, "inetAddress=" + inetAddress.getHostAddress());
                    if ((inetAddress instanceof Inet4Address) && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
            return null;
        } catch (SocketException e) {
            Logger.errorWithThrowable(TAG, "unable to get network interface", e);
            return null;
        }
    }
}
