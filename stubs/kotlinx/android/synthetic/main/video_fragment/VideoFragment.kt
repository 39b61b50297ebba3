// Stand-in for the view accessors that kotlin-android-extensions generated for layout
// video_fragment: that plugin cannot run on Kotlin 2. Each is the view of that id in the
// fragment's view.
package kotlinx.android.synthetic.main.video_fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.calnobex.resume.R

/**
 * Throws when the fragment has no view; the plugin's accessors give null.
 */
val Fragment.videoRecyclerView: RecyclerView get() = requireView().findViewById(R.id.videoRecyclerView)
val Fragment.collectTextView: TextView get() = requireView().findViewById(R.id.collectTextView)
val Fragment.recommendRecyclerView: RecyclerView get() = requireView().findViewById(R.id.recommendRecyclerView)
val Fragment.jzvdStd: JzvdStd get() = requireView().findViewById(R.id.jzvdStd)
val Fragment.titleTextView: TextView get() = requireView().findViewById(R.id.titleTextView)
val Fragment.subTitleTextView: TextView get() = requireView().findViewById(R.id.subTitleTextView)
