package chat

/** The diary chat card binding, under the name its holder uses. */
typealias ChatBinding = com.zalnerix.diary.databinding.ComponentChatBinding
