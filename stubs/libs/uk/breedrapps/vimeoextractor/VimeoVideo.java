// Stand-in for AndroidVimeoExtractor uk.breedrapps.vimeoextractor (JitPack only, not served here):
// an extracted video: its title and its stream urls by quality ("1080p", "720p", ...).
package uk.breedrapps.vimeoextractor;

import java.util.HashMap;
import java.util.Map;

public class VimeoVideo {

    private final String title;
    private final Map<String, String> streams;

    public VimeoVideo(String title, Map<String, String> streams) {
        this.title = title;
        this.streams = streams == null ? new HashMap<String, String>() : streams;
    }

    public String getTitle() {
        return title;
    }

    public Map<String, String> getStreams() {
        return streams;
    }
}
