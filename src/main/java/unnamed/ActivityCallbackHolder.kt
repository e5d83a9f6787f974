/*
 * Holds one global, nullable callback that receives a weakly held activity, its state and an
 * optional string.
 */
package unnamed

import android.app.Activity
import com.selrinia.comic.base.activity.ActivityState
import java.lang.ref.WeakReference

var activityLifecycleCallback : ((WeakReference<Activity>, ActivityState, String?) -> Unit)? = null
