/*
 * Aliases only, so code under headerdata can name the testheader type.
 */
package headerdata

/** The health test header, under the names the test adapters use. */
typealias TestHeaderViewHolder<T> = testheader.TestHeaderViewHolder<T>

typealias ParQQuestionItem = testheader.TestHeaderViewHolder<String>
