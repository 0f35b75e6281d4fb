// Stand-in for AndroidVimeoExtractor uk.breedrapps.vimeoextractor (JitPack only, not served here):
// the result of an extraction.
package uk.breedrapps.vimeoextractor;

public interface OnVimeoExtractionListener {

    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
