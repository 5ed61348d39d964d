package tracker;

import android.content.Context;

/**
 * A vendor's source of the device's OAID (open anonymous device id).
 */
public interface OaidProvider {

    Oaid getOaid(Context context);

    boolean isSupported(Context context);

    final class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
