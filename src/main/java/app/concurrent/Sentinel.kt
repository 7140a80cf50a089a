/*
 * Marker type whose Empty singleton is the default trace value.
 */
package app.concurrent

open class Sentinel {
    object Empty : Sentinel()
}
