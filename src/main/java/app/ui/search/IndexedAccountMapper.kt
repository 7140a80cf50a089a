/*
 * Turns a per-account function into an index-based one by looking up items[index] and applying
 * mapper to it.
 */
package app.ui.search

import com.zalnerix.common.entities.api.login.DuplicateAccount

class IndexedAccountMapper(
    val mapper: (DuplicateAccount) -> Any?,
    val items: List<DuplicateAccount>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
