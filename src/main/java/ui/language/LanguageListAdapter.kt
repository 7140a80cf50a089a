/*
 * Shows language entries as radio-button rows in a RecyclerView. Each row is bound from its
 * LanguageDataSettings and checked by its selected flag. A tap on a row passes that entry's
 * language code to the LanguageChangeListener. The adapter never changes the selected flags
 * itself, so selectedLanguage only reflects the flags the list already holds.
 */
package ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemChangeLanguageBinding
import com.zalnerix.common.entities.api.LanguageDataSettings
import java.util.ArrayList

class LanguageListAdapter(
    private val languageList: ArrayList<LanguageDataSettings>,
    private val onClickChangeLanguageListener: LanguageChangeListener
) : RecyclerView.Adapter<LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemChangeLanguageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val languagesModel = languageList[position]
        holder.binding.apply {
            rbSettingsItemChangeLanguage.text = languagesModel.languageName
            // isChecked is set on every bind, so a recycled row never keeps the previous entry's
            // check state.
            rbSettingsItemChangeLanguage.isChecked = languagesModel.selected
            itemClickChangeLanguage.setOnClickListener {
                onClickChangeLanguageListener.onLanguageSelected(languagesModel.languageCode)
            }
        }
    }

    override fun getItemCount(): Int = languageList.size

    /** The marked language's code. */
    val selectedLanguage: String?
        get() = languageList.firstOrNull { it.selected }?.languageCode
}
