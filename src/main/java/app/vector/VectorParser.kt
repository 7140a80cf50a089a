/*
 * Wraps one XmlPullParser while vector attributes are read and records the configuration-change
 * bits of every TypedArray it reads. Each read helper delegates to TypedArrayUtils or TypedArray,
 * then ORs that array's changingConfigurations into config. After parsing, config shows which
 * configuration changes can alter the values read.
 */
package app.vector

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

class VectorParser(
    val xmlParser: XmlPullParser
) {

    /**
     * Only grows: bits are ORed in and never cleared, starting from 0.
     */
    var config = 0
        private set

    fun obtainAttributes2(
        res: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        attrs: IntArray
    ): TypedArray {
        // Obtains the attributes, themed when theme is non-null, and records their configuration
        // bits at once.
        return TypedArrayUtils.obtainAttributes(res, theme, set, attrs).also {
            addChangingConfigurations(it.changingConfigurations)
        }
    }

    fun getFloat(
        typedArray: TypedArray,
        name: String,
        resId: Int,
        defValue: Float
    ): Float {
        // The named lookup returns defValue when the parser's current tag has no attribute called
        // name.
        return TypedArrayUtils.getNamedFloat(typedArray, xmlParser, name, resId, defValue).also {
            addChangingConfigurations(typedArray.changingConfigurations)
        }
    }

    fun getInt(
        typedArray: TypedArray,
        name: String,
        resId: Int,
        defValue: Int
    ): Int {
        return TypedArrayUtils.getNamedInt(typedArray, xmlParser, name, resId, defValue).also {
            addChangingConfigurations(typedArray.changingConfigurations)
        }
    }

    fun getComplexColor(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        name: String,
        resId: Int
    ): ComplexColorCompat {
        // The default color passed is 0, so a missing attribute yields color 0.
        return TypedArrayUtils.getNamedComplexColor(typedArray, xmlParser, theme, name, resId, 0).also {
            addChangingConfigurations(typedArray.changingConfigurations)
        }
    }

    fun getString(
        typedArray: TypedArray,
        resId: Int,
    ): String? {
        return typedArray.getString(resId).also {
            addChangingConfigurations(typedArray.changingConfigurations)
        }
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }

    /**
     * Equality and hashCode both include the mutable config, so the same wrapper compares
     * differently after further reads.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorParser) return false
        if (xmlParser != other.xmlParser) return false
        if (config != other.config) return false
        return true
    }

    fun addChangingConfigurations(newConfigs: Int) {
        config = config or newConfigs
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config
        return result
    }
}
