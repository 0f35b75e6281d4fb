// Stand-in for AndroidVimeoExtractor uk.breedrapps.vimeoextractor (JitPack only, not served here):
// Vimeo's player config service is not reachable from this host (no outside network), so every
// extraction fails with an IOException reported to onFailure.
package uk.breedrapps.vimeoextractor;

import java.io.IOException;

public class VimeoExtractor {

    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    public void fetchVideoWithURL(String videoURL, String videoPassword, OnVimeoExtractionListener listener) {
        if (listener != null) {
            listener.onFailure(new IOException("Vimeo is not reachable from this host: " + videoURL));
        }
    }
}
