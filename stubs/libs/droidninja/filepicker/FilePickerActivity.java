// Stand-in for FilePicker 2.1.5 droidninja.filepicker (not served here): the picker screen. This host has
// no media/document store to browse, so it selects nothing: it finishes at once with
// RESULT_CANCELED and no data.
package droidninja.filepicker;

import android.app.Activity;
import android.os.Bundle;

public class FilePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
