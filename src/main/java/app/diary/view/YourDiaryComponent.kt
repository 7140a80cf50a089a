/*
 * Shows diary activities as a horizontal list inside a screen component. onDataChanged must run
 * first, because it stores the binding that every later view update uses. onConfirm then observes
 * the view model's diaryData and asks for a load; each emitted value rebuilds the list through
 * showDiaryActivity.
 */
package app.diary.view

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnerix.common.entities.api.home.DiaryActivityData
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.common.entities.uimodel.elbemex.BookingType
import com.zalnerix.diary.databinding.ComponentYourDiaryBinding
import diary.DiaryActivityAdapter as DiaryAdapter
import diary2.DiaryComponent
import provider.ProfileProvider
import repository.SettingsRepository
import yourdiary.ListenerDefaults
import ui.listeners.AddElementClickListener

class YourDiaryComponent(
    private val lifecycleOwner: LifecycleOwner,
    @JvmField val profileProvider: ProfileProvider?,
    private val settingsRepository: SettingsRepository,
    private val yourDiaryViewModel: ListenerDefaults
) : DiaryComponent {

    /**
     * Set only by onDataChanged; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ComponentYourDiaryBinding

    private val refreshCallback = View.OnClickListener { refreshList() }
    private val diaryObserver = Observer<DiaryActivityData> { updateDiary(it) }

    /**
     * Each call builds a new layout manager and adapter, so the list is replaced rather than
     * updated, with time zone and date read at that moment.
     */
    fun showDiaryActivity(data: DiaryActivityData) {
        with(binding) {
            bannerView.visibility = View.GONE
            cardLayout.cardView.visibility = View.GONE
            addButton.setOnClickListener(null)
            recyclerView.setHasFixedSize(true)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(addButton.context, LinearLayoutManager.HORIZONTAL, false)
                val timeZoneData = settingsRepository.getTimeZone()
                val date = settingsRepository.dateInfo.date

                adapter = DiaryAdapter(
                    data,
                    profileProvider,
                    timeZoneData,
                    date
                )
            }
            recyclerView.visibility = View.VISIBLE
        }
    }

    // Observes the diary data and starts loading it
    override fun onConfirm() {
        // Observing before loading lets a value produced by loadYourDiary reach diaryObserver.
        yourDiaryViewModel.diaryData.observe(lifecycleOwner, diaryObserver)
        yourDiaryViewModel.loadYourDiary()
    }

    private fun updateDiary(diaryActivityData: DiaryActivityData) {
        showDiaryActivity(diaryActivityData)
    }

    override fun getComponentType(): DiaryComponentEnum {
        return DiaryComponentEnum.DIARY
    }

    private fun refreshList() {
        yourDiaryViewModel.loadYourDiary()
    }

    override fun <T> onDataChanged(data: T) {
        // Any other T throws ClassCastException here, before binding is assigned.
        binding = data as ComponentYourDiaryBinding
        with(binding) {
            loadingLayout.root.visibility = View.GONE
            // Shows the banner only when the center's booking type matches this entry's id;
            // otherwise the banner keeps its current visibility.
            if (settingsRepository.appData.centerSetting.bookingType == BookingType.ZALNERIX.id) {
                bannerView.visibility = View.VISIBLE
            }
            recyclerView.visibility = View.GONE
            cardLayout.cardView.visibility = View.GONE
        }
    }

    // The diary list under the names the activity card's observer (EventDispatcher 11) reads.
    val viewModel get() = yourDiaryViewModel
    val activitiesObserver: Observer<DiaryActivityData> get() = diaryObserver
    val sessionRepository get() = settingsRepository
    val owner get() = lifecycleOwner
    /**
     * Built once at construction, receiving this component and 11.
     */
    val bookClickListener = AddElementClickListener(this, 11)

    /**
     * Same as showDiaryActivity, so binding must already be set.
     */
    fun showActivities(data: DiaryActivityData) = showDiaryActivity(data)
}
