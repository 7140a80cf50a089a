package formcomponents

import android.content.Context
import android.content.Intent
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/** Tells the form's screen that an answer changed, so it checks whether the form is complete. */
fun Context.formChanged() = sendBroadcast(Intent(FormMapper.ACTION_FORM_CHANGED).setPackage(packageName))
