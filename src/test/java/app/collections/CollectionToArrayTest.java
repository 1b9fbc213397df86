/*
 * Checks CollectionToArrayKt.toArray with and without a supplied array. Cases cover ordinary
 * lists, empty collections, and collections whose size() disagrees with what their iterator
 * yields. The claiming helper builds such mismatched collections to show that the result follows
 * the iterator, not the reported size. With a supplied array, the tests pin down three things: the
 * array is reused when it fits, the slot after the last element is set to null, and a fresh array
 * of the same runtime type is returned when it is too small.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CollectionToArrayTest {
    /** A collection whose size says one thing while its iterator yields the given elements. */
    private static AbstractCollection<Object> claiming(int size, Object... elements) {
        List<Object> list = Arrays.asList(elements);
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return list.iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void givesTheElementsAsAnArray() {
        assertArrayEquals(new Object[] {"a", "b", "c"}, CollectionToArrayKt.toArray(Arrays.asList("a", "b", "c")));
        // Two different empty collections give the identical array, so empty input returns one
        // shared instance.
        assertSame(CollectionToArrayKt.toArray(Collections.emptyList()), CollectionToArrayKt.toArray(Collections.emptySet()));
        Object[] given = {"x", "y"};
        assertSame(given, CollectionToArrayKt.toArray(Collections.emptyList(), given));
        // An empty collection still marks slot 0 of the given array with null.
        assertNull(given[0]);
    }

    @Test
    public void anIteratorYieldingFewerThanSizeGivesWhatItYields() {
        // A claimed size of 5 with two elements gives length 2, not 5 with trailing nulls.
        assertArrayEquals(new Object[] {1, 2}, CollectionToArrayKt.toArray(claiming(5, 1, 2)));
        assertEquals(0, CollectionToArrayKt.toArray(claiming(3)).length);
    }

    @Test
    public void anIteratorYieldingMoreThanSizeGrowsTheArray() {
        // A claimed size of 2 with five elements grows the array to hold all five.
        assertArrayEquals(new Object[] {1, 2, 3, 4, 5}, CollectionToArrayKt.toArray(claiming(2, 1, 2, 3, 4, 5)));
        // A given array of length 1 cannot hold three elements, so the result is a new array with
        // all three.
        assertArrayEquals(new Object[] {1, 2, 3}, CollectionToArrayKt.toArray(claiming(1, 1, 2, 3), new Object[1]));
    }

    @Test
    public void aGivenArrayThatFitsIsFilledAndNullMarked() {
        String[] given = {"x", "x", "x", "x"};
        Object[] result = CollectionToArrayKt.toArray(Arrays.asList("a", "b"), given);
        assertSame(given, result);
        // Slot 2, right after the last element, becomes null, while slot 3 keeps its "x".
        assertArrayEquals(new String[] {"a", "b", null, "x"}, given);
    }

    @Test
    public void aGivenArrayThatIsTooSmallGivesANewOneOfTheSameType() {
        String[] given = new String[1];
        Object[] result = CollectionToArrayKt.toArray(Arrays.asList("a", "b", "c"), given);
        // The new array keeps the runtime type of the given one, String[] here.
        assertEquals(String[].class, result.getClass());
        assertArrayEquals(new String[] {"a", "b", "c"}, result);
        assertNull(given[0]);
    }
}
