package com.alvarex.sxly.ar.sxlyar.event;

/**
 * The connection after a connectivity change: its type name, or null when offline.
 */
public final class NetworkEvent {
    private final String network;

    public NetworkEvent(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }
}
