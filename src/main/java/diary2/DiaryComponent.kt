/*
 * Contract for a diary component: it reports its type, takes changed data and handles
 * confirmation.
 */
package diary2

import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum

interface DiaryComponent {
    fun getComponentType(): DiaryComponentEnum
    fun <T> onDataChanged(value: T)
    fun onConfirm()
}
