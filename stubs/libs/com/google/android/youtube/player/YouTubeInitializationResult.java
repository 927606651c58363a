// Plain stand-in for the YouTube Android Player API, because no registry serves it.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR
}
