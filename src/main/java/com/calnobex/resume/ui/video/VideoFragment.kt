/*
 * Plays the list of videos for the item id passed as the "pid" argument, next to a collect toggle
 * and four random recommendations. initialView asks VideoViewModel for the video list, the viewing
 * history and the collected state. initialSubscribe turns the list into VideoItem rows and plays
 * the first one, and each detail result starts the player. oldVideo keeps the highlighted row so
 * that initialVideoPlay can repaint both rows. isCollect is shared by the button handler and
 * initialCollect.
 */
package com.calnobex.resume.ui.video

import android.graphics.Color
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.jzvd.Jzvd
import com.calnobex.resume.BR
import com.calnobex.resume.R
import com.calnobex.resume.base.BaseFragment
import com.calnobex.resume.constant.allResItems
import com.calnobex.resume.constant.classImages
import com.calnobex.resume.entity.ItemData
import com.calnobex.resume.entity.VideoListData
import com.calnobex.resume.recycler.GridItemDecoration
import com.calnobex.resume.recycler.RecyclerAdapter
import com.calnobex.resume.recycler.SpacesItemDecoration
import com.calnobex.resume.recycler.deployAdapter
import io.paperdb.Paper
import kotlinx.android.synthetic.main.video_fragment.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VideoFragment : BaseFragment() {

    private val model by lazy { getViewModel<VideoViewModel>() }

    private lateinit var videoAdapter: RecyclerAdapter<VideoItem>
    /**
     * Index of the highlighted row; it starts at 0 because initialVideoList plays row 0 first.
     */
    private var oldVideo = 0
    private var isCollect = false

    override fun initialView() {
        val pid = arguments?.getString("pid") ?: ""
        model.obtainVideoList(pid)

        videoRecyclerView.addItemDecoration(SpacesItemDecoration(30, LinearLayoutManager.HORIZONTAL))

        videoAdapter = deployAdapter(videoRecyclerView, R.layout.item_video, BR.videoItem) {
            setLayoutManger(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            onItemClick { _, videoItem, position ->
                initialVideoPlay(position, videoItem)
            }
        }

        collectTextView.setOnClickListener {
            // The flag flips before the repaint, so model.collection receives the new state.
            isCollect = !isCollect
            if (isCollect) {
                collectTextView.setDrawableTop(R.drawable.icon_sel_shoucang)
                collectTextView.setTextColor(Color.parseColor("#FF4D4C"))
            } else {
                collectTextView.setDrawableTop(R.drawable.icon_nor_shoucang)
                collectTextView.setTextColor(Color.parseColor("#CACACA"))
            }
            model.collection(isCollect, pid)
        }

        recommendRecyclerView.addItemDecoration(
            GridItemDecoration(
                this@VideoFragment.resources.getDimensionPixelSize(R.dimen.decoration),
                2
            )
        )

        deployAdapter<ItemData>(recommendRecyclerView, R.layout.item_vertical, BR.itemData) {
            setLayoutManger(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
            // Picks four random items, so allResItems needs at least four entries; each picked
            // item's drawable is overwritten in place with a random class image.
            setDataList(allResItems.shuffled().subList(0, 4).map { it.also { it.drawable = classImages.random() } }
                .toMutableList())
            onItemClick { _, dat, _ ->
                findNavController().navigate(R.id.action_videoFragment_self, bundleOf("pid" to dat.pid))
            }
        }

        initialCollect(pid)

        model.history(pid)
    }

    override fun initialSubscribe() {
        model.videosList.observe(viewLifecycleOwner, Observer {
            // Empty lists are skipped, so the first() call in initialVideoList cannot fail.
            if (it.isNotEmpty()) initialVideoList(it)
        })

        model.video.observe(viewLifecycleOwner, Observer {
            // The detail's data is the source, with an empty title, and playback starts at once.
            jzvdStd.setUp(it.data, "")
            jzvdStd.startVideo()
        })
    }

    private fun initialVideoList(videos: List<VideoListData.VideoDetail>) {
        // Rows are numbered from 1 and row 0 starts highlighted; a blank title falls back to the
        // description, then to a fixed label.
        videos.mapIndexed { index, videoDetail ->
            val title = videoDetail.title.ifBlank { videoDetail.desc.ifBlank { "视频" } }
            val color = if (index == 0) "#0490ED" else "#CCCCCC"
            VideoItem((index + 1).toString(), title, "13.1万人观看", color, videoDetail.vid)
        }.also { videoAdapter.dataList.apply { clear(); addAll(it) }; videoAdapter.notifyDataSetChanged() }
            .let { it.first().also { first -> initialVideoPlay(0, first) } }
    }

    private fun initialVideoPlay(position: Int, videoItem: VideoItem) {
        model.obtainVideoDetail(videoItem.vid)
        titleTextView.text = videoItem.title
        subTitleTextView.text = videoItem.subTitle
        // Tapping row 2 while row 0 is lit resets row 0, highlights row 2 and sets oldVideo to 2.
        videoAdapter.dataList[oldVideo].textColor = "#CCCCCC"
        videoAdapter.dataList[position].textColor = "#0490ED"
        videoAdapter.notifyItemChanged(position)
        videoAdapter.notifyItemChanged(oldVideo)
        oldVideo = position
    }

    // Shows the collected state when this pid is already in the saved collection
    private fun initialCollect(pid: String) = lifecycleScope.launch {
        // read returns null when nothing is saved under "collection"; the safe call then leaves
        // the state uncollected.
        val collectList = Paper.book().read<List<ItemData>>("collection")
        val collect = collectList?.find { it.pid == pid }
        if (collect != null) {
            collectTextView.setDrawableTop(R.drawable.icon_sel_shoucang)
            isCollect = true
        }
    }

    private fun TextView.setDrawableTop(image: Int) {
        this@VideoFragment.resources.getDrawable(image, null).also {
            // Compound drawables need bounds, so the drawable's minimum size is used.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            this.setCompoundDrawablesRelative(null, it, null, null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun getLayout(): Int {
        return R.layout.video_fragment
    }
}
