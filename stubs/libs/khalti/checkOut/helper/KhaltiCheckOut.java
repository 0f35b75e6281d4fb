// Stand-in for Khalti 1.x khalti.checkOut (old JCenter line, not served here): the check-out. There is
// no Khalti wallet in this host, so nothing is paid: show() reports the check-out as cancelled
// through onError("cancel", ...).
package khalti.checkOut.helper;

import android.content.Context;

import khalti.checkOut.api.Config;

public class KhaltiCheckOut {

    private final Context context;
    private final Config config;

    public KhaltiCheckOut(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    public void show() {
        if (config != null && config.getOnCheckOutListener() != null) {
            config.getOnCheckOutListener().onError("cancel", "Payment cancelled: Khalti is not available");
        }
    }
}
