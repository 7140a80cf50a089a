package utils

import androidx.lifecycle.MutableLiveData

/** A loaded result, or null when the load failed. */
class ResultLiveData<T> : MutableLiveData<T?>()
