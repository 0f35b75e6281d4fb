// Stand-in for Khalti 1.x khalti.checkOut (old JCenter line, not served here): the result of a
// check-out.
package khalti.checkOut.api;

import java.util.HashMap;

public interface OnCheckOutListener {

    void onSuccess(HashMap<String, Object> data);

    void onError(String action, String message);
}
