/*
 * Orders chat messages ascending by their order value, putting the lowest value first.
 */
package chat.ui

import com.zalnerix.common.entities.uimodel.chat.Message

class MessageOrderComparator<T> : Comparator<Message> {
    override fun compare(o1: Message, o2: Message): Int {
        return compareValues(o1.order, o2.order)
    }

}
