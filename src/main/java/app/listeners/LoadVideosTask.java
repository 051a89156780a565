/*
 * Fills SelectVideoActivity.videoItems from the device's MediaStore video table on a worker
 * thread, then shows the result in the activity's videoList. onPreExecute clears the list and
 * shows a "Loading Videos" dialog. doInBackground walks the cursor and adds one VideoData for each
 * video with a positive duration. onPostExecute attaches a new RecordAdapter and dismisses the
 * dialog, so the list is written from the worker thread between two steps that run on the UI
 * thread.
 */
package app.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.TextView;

import app.model.VideoData;
import app.ui.RecordAdapter;

import com.minevo.speed.meter.video.speed.meter.R;
import com.minevo.speed.meter.video.speed.meter.SelectVideoActivity;

public final class LoadVideosTask extends AsyncTask {
    /**
     * Created in onPreExecute and dismissed in onPostExecute; null until the task starts.
     */
    public Dialog loadingDialog;
    public final SelectVideoActivity activity;

    public LoadVideosTask(SelectVideoActivity selectVideoActivity) {
        this.activity = selectVideoActivity;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // With no projection, selection or sort order, every column of every external video row
        // comes back.
        Cursor cursor = this.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String videoName = cursor.getString(cursor.getColumnIndex("_display_name"));
                String videoLength = cursor.getString(cursor.getColumnIndex("duration"));
                String videoPath = cursor.getString(cursor.getColumnIndex("_data"));
                // Rows whose duration is missing, empty or not positive are skipped; a duration
                // that is not a number makes parseLong throw NumberFormatException out of the
                // task.
                if (videoLength != null && !videoLength.isEmpty() && Long.parseLong(videoLength) > 0) {
                    VideoData videoData = new VideoData();
                    videoData.title = videoName;
                    // The _data path is parsed into a Uri and is also kept as a plain string in
                    // path.
                    videoData.uri = Uri.parse(videoPath);
                    // Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and secs 5,000 /
                    // 1000 = 5, shown as 01:02:05; 65,000 ms has no hours and is shown as 01:05.
                    int videoTimeInMillis = (int) Long.parseLong(videoLength);
                    int hours = videoTimeInMillis / 3600000;
                    int minutes = videoTimeInMillis / 60000 % 60;
                    int secs = videoTimeInMillis % 60000 / 1000;
                    String videoDuration;
                    if (hours > 0) {
                        videoDuration = String.format("%02d:%02d:%02d", hours, minutes, secs);
                    } else {
                        videoDuration = String.format("%02d:%02d", minutes, secs);
                    }
                    videoData.duration = videoDuration;
                    videoData.path = videoPath;
                    this.activity.videoItems.add(videoData);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        super.onPostExecute(o);
        this.activity.videoList.setAdapter(new RecordAdapter(this.activity, this.activity.videoItems, this.activity, 3));
        // isShowing guards against dismissing a dialog that is already closed.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // The list is cleared on the UI thread before the worker starts, so a rerun does not add
        // duplicate entries.
        this.activity.videoItems.clear();
        this.loadingDialog = new Dialog(this.activity);
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.setContentView(R.layout.dialog_loading);
        ((TextView) this.loadingDialog.findViewById(R.id.dialog_loading_txt_message)).setText("Loading Videos");
        this.loadingDialog.show();
    }
}
