// Stand-in for AndroidAudioRecorder 0.3.0 cafe.adriel.androidaudiorecorder (not served here): the recording source.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioSource {
    MIC, CAMCORDER
}
