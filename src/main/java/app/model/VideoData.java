/*
 * Plain holder: duration is kept as text, beside the content uri and the file path.
 */
package app.model;

import android.net.Uri;

/**
 * One device video as LoadVideosTask reads it from the media store.
 */
public class VideoData {
    public String title;
    public Uri uri;
    public String duration;
    public String path;
}
