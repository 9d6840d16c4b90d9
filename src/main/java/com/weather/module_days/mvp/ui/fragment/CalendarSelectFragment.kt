/*
 * Shows one page of the calendar grid. It reads the item list, an optional preselected index and
 * its page number from the arguments, and displays the items seven per row through
 * CalendarAdapter. Clicking a day clears every selection flag in this page, marks the clicked day,
 * redraws, and posts a CalendarSelectEvent carrying the weather, position and page. Each fragment
 * registered on the bus receives that event, and any fragment not currently resumed drops its own
 * selection, so only the resumed page keeps a highlighted day. Bus registration happens in
 * onViewCreated and is undone in onDestroyView.
 */
package com.weather.module_days.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.component.statistic.plus.NPStatisticHelper
import com.pelvivel.jk.weabxzl.R
import com.weather.module_days.mvp.entity.CalendarSelectEvent
import com.weather.module_days.widget.SpaceItemDecoration
import com.weather.module_fortyFive_days.databinding.ItemFortyFiveDaysCalendarBinding
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.DateUtils2
import java.util.Date

class CalendarSelectFragment : Fragment() {

    /**
     * Replaced by the list from the arguments in initData.
     */
    var list: ArrayList<MultiItemEntity> = ArrayList()
    /**
     * True only between onResume and onPause, and read by getSelectEvent.
     */
    private var isPageVisible = false
    /**
     * The value -1 means no day is selected in this page.
     */
    private var currentSelectPosition = -1
    private var currentPage = 0

    companion object {
        /**
         * The default index of -1 means no day is preselected. The list goes into the Bundle as a
         * Serializable, and initData reads it back.
         */
        fun newInstance(
            list: ArrayList<MultiItemEntity>, index: Int = -1,
            currentPage: Int
        ): CalendarSelectFragment {
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            bundle.putInt("index", index)
            bundle.putInt("currentPage", currentPage)
            val fragment = CalendarSelectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var calendarAdapter: CalendarAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ItemFortyFiveDaysCalendarBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initData(view)
    }

    fun initData(view: View) {
        // Bundle.getInt returns 0 for a missing key, so these elvis defaults apply only when
        // arguments is null.
        currentPage = arguments?.getInt("currentPage") ?: 0
        currentSelectPosition = arguments?.getInt("index") ?: -1
        list =
            arguments?.getSerializable("list") as ArrayList<MultiItemEntity>
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.calendar_recycler_view)
        mRecyclerView?.layoutManager = GridLayoutManager(context, 7)
        mRecyclerView?.addItemDecoration(SpaceItemDecoration(7))
        calendarAdapter = CalendarAdapter(list)
        mRecyclerView?.adapter = calendarAdapter
        // An index that lands on an empty cell is ignored, and nothing is preselected.
        if (currentSelectPosition >= 0) {
            val weather = list[currentSelectPosition]
            if (weather.getItemType() == 1) {
                (weather as D45WeatherX).isSelected = true
            }
        }
        calendarAdapter?.setOnItemClickListener { adapter, _, position ->
            resetStatus()
            // Only day entries react past the reset; clicking an empty cell neither redraws nor
            // posts an event.
            val entity = list[position]
            if (entity is D45WeatherX) {
                currentSelectPosition = position
                val weather = list[currentSelectPosition]
                (weather as D45WeatherX).isSelected = true
                adapter.notifyDataSetChanged()
                // This fragment also receives its own event, but while it is resumed,
                // getSelectEvent returns at once and keeps the new selection.
                EventBus.getDefault()
                    .post(CalendarSelectEvent(weather, currentSelectPosition, currentPage))
                NPStatisticHelper.dateClick(
                    position.toString() + "",
                    DateUtils2.formatDate(Date(weather.date))
                )
            }
        }
    }

    @Subscriber
    fun getSelectEvent(event: CalendarSelectEvent) {
        // Any event clears the selection here, whatever page it names. For example, if the resumed
        // page selects a day while a paused page has index 10 selected, the paused page unmarks
        // item 10 and goes back to -1.
        if (isPageVisible) return
        if (currentSelectPosition < 0) return
        val entity = list[currentSelectPosition]
        if (entity is D45WeatherX) {
            entity.isSelected = false
            currentSelectPosition = -1
            calendarAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only clears the flags; the caller must notify the adapter for the change to show.
     */
    fun resetStatus() {
        for (entity in list) {
            if (entity is D45WeatherX) {
                entity.isSelected = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPageVisible = false
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
    }
}
