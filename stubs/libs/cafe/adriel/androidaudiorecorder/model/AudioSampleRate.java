// Stand-in for AndroidAudioRecorder 0.3.0 cafe.adriel.androidaudiorecorder (not served here): the sample rate.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioSampleRate {
    HZ_48000, HZ_44100, HZ_32000, HZ_22050, HZ_16000, HZ_11025, HZ_8000
}
