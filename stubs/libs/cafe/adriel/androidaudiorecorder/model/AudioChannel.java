// Stand-in for AndroidAudioRecorder 0.3.0 cafe.adriel.androidaudiorecorder (not served here): mono or stereo.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioChannel {
    STEREO, MONO
}
