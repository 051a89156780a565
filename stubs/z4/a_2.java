// Stand-in for the Play in-app update library's update info (obfuscated name).
package z4;

import android.app.PendingIntent;

public class a_2 {
    public final int a;           // availability: 1 no update, 2 update available
    public final int b;           // install status: 0 unknown, 11 downloaded
    public boolean i;             // set once the update flow was started

    public a_2(int availability, int installStatus) {
        this.a = availability;
        this.b = installStatus;
    }

    /** The intent that starts the update flow: none, as no update is ever available. */
    public PendingIntent a(m_2 options) {
        return null;
    }
}
