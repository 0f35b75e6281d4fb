// Stand-in for AndroidAudioRecorder 0.3.0 cafe.adriel.androidaudiorecorder (not served here): the recorder screen. This host
// has no microphone, so nothing is recorded: it finishes at once with RESULT_CANCELED.
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.os.Bundle;

public class AudioRecorderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
