// Stand-in for the Play in-app update library's update manager (obfuscated name): never any update.
package z4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 {
    public final c_2 b;

    public e_2(h.a_2 contextHolder) {
        this.b = new c_2(contextHolder);
    }

    /** Update info: no update available (1), install status unknown (0). */
    public Task<a_2> b() {
        b.a.c("requestUpdateInfo");
        return Tasks.forResult(new a_2(1, 0));
    }

    /** Completes a downloaded update: nothing to do here but log. */
    public void a() {
        b.a.c("completeUpdate");
    }
}
