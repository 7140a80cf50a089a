/*
 * Defines two diary action constants, IS_VALID and DELETE.
 */
package diary2

enum class DiaryAction {
    IS_VALID, DELETE
}
