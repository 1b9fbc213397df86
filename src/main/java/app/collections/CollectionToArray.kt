package app.collections

/**
 * Shared by every empty result, so callers get the same instance each time.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

/**
 * The result length matches what the iterator yields, even when size was wrong.
 */
fun Collection<*>.toArray(): Array<Any?> {
    val thisSize = this.size
    if (thisSize == 0) return EMPTY_ARRAY
    val iterator = this.iterator()
    // the reported size may not match what the iterator actually yields
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(thisSize)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by roughly half, capped just below Int.MAX_VALUE
            var newSize = ((i * 3) + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = java.util.Arrays.copyOf(result, newSize)
        } else {
            // The iterator gave fewer elements than size, so keep only the i slots written.
            if (!iterator.hasNext()) return java.util.Arrays.copyOf(result, i)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val thisSize = this.size
    if (thisSize == 0) {
        if (array.size > 0) array.set(0, null)
        return array
    }
    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        // the reported size may not match what the iterator actually yields
        if (array.size > 0) array.set(0, null)
        return array
    }
    // Fill the caller's array when it fits; otherwise allocate one with the same component type.
    var result = if (thisSize <= array.size) {
        array
    } else {
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, thisSize) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by roughly half, capped just below Int.MAX_VALUE
            var newSize = ((i * 3) + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = java.util.Arrays.copyOf(result, newSize)
        } else {
            if (!iterator.hasNext()) {
                // the caller's array is reused: mark the end with null, otherwise trim the copy
                if (result !==
                    array) { return java.util.Arrays.copyOf(result, i) }
                result[i] = null
                return result
            }
        }
    }
}
