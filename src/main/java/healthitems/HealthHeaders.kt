/*
 * Two aliases of the same testheader type, so either name takes the same header objects.
 */
package healthitems

/** The health test header, under the names the PAR-Q and weighing history screens use. */
typealias ParQHeaderItem = testheader.TestHeaderViewHolder<String>

typealias WeighingHistoryHeaderItem = testheader.TestHeaderViewHolder<String>
