package base;

import android.app.Activity;

/**
 * Base of every screen. ImportVideoActivity and QuickTapMeaurment are both handed around as a
 * MeterTarget (see MeterInputConfirmListener and InsertClickListener), so all screens share it.
 */
public abstract class MeterTarget extends Activity {
}
