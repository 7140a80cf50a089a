/*
 * Reports the user and center ids of a chosen professional.
 */
package delegates

/** A professional was chosen to write to. */
interface ProfessionalItemDelegate {
    fun onProfessionalSelected(idUser: Int, idCenter: Int)
}
