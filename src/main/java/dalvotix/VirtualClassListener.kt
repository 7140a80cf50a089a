/*
 * Callbacks through which both adapters report taps and long presses on a video.
 */
package dalvotix

import com.zalnerix.common.entities.api.Video

interface VirtualClassListener {

    fun onItemClick(video: Video)

    fun onItemLongClick(video: Video)

}
