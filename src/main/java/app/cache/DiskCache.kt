package app.cache

import okio.FileSystem
import okio.Source
import java.io.Closeable
import java.io.IOException

/**
 * Una caché en disco cuyas entradas se identifican por una clave.
 */
interface DiskCache {
    /**
     * Devuelve la instantánea de la entrada para `key`.
     */
    @Throws(IOException::class)
    operator fun get(key: String): Snapshot?

    /**
     * Devuelve el sistema de archivos utilizado por esta caché.
     */
    val fileSystem: FileSystem

    /**
     * Devuelve un editor para la entrada de `key`.
     */
    @Throws(IOException::class)
    fun edit(key: String): Editor?

    /**
     * Una instantánea de una entrada de caché.
     */
    interface Snapshot : Closeable {
        /**
         * Devuelve los datos de la entrada.
         */
        val data: Source

        // A second Source exposed alongside data.
        val source: Source

        /**
         * Devuelve un editor para esta instantánea.
         */
        @Throws(IOException::class)
        fun edit(): Editor?
    }

    /**
     * Un editor de una entrada de caché.
     */
    interface Editor {
        /**
         * Devuelve los datos de la entrada.
         */
        @get:Throws(IOException::class)
        val data: Source

        /**
         * Returns a new Source for this edit; it may throw IOException.
         */
        @Throws(IOException::class)
        fun newSource(): Source

        /**
         * Confirma la edición y devuelve la instantánea resultante.
         */
        @Throws(IOException::class)
        fun commit(): Snapshot?

        /**
         * Aborta esta edición.
         */
        @Throws(IOException::class)
        fun abort()
    }
}
