package com.soldedor.midasprincipal.eclass.reference;

/**
 * Plays a YouTube link (extras title, url) in the page view of WebReferenceActivity.
 */
public class YoutubeActivity extends WebReferenceActivity {
}
