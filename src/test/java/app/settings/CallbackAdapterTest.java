/*
 * Tests CallbackAdapter, whose first constructor argument selects a behaviour of the same class:
 * an item source over a list, a sizing helper over a rectangle, and a result callback for kinds 0,
 * 3 and 4. The second constructor argument is what each behaviour works on.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.RectF;

import data.ItemList;

import model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shape.Dimension;
import shape.ScaledDimension;

import ui.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    @Test
    public void itemSourceGivesTheListsItem() {
        ItemList list = new ItemList();
        Item item = new Item();
        list.add(new Item());
        list.add(item);
        // Index 1 gives back the second item added, as the same instance.
        assertSame(item, new CallbackAdapter(1, list).getItem(1));
    }

    @Test
    public void sizingScalesAPlainDimensionToTheShorterSideAndKeepsAScaledOne() {
        // The rectangle is 200 by 100, so its shorter side is 100 and a plain dimension of 50
        // becomes a scaled one of 0.5. Resolving that against a 1 by 1 rectangle gives the factor
        // back unchanged.
        CallbackAdapter sizing = new CallbackAdapter(1, new RectF(0, 0, 200, 100));
        Dimension fitted = sizing.fitTo(new Dimension(50));
        assertTrue(fitted instanceof ScaledDimension);
        assertEquals(0.5f, fitted.resolve(new RectF(0, 0, 1, 1)), 0.0001f);

        ScaledDimension scaled = new ScaledDimension(0.25f);
        // A dimension that is already scaled is returned as the same instance.
        assertSame(scaled, sizing.fitTo(scaled));
    }

    @Test
    public void resultKindsReportTheErrorTheRelationshipOrNeedAStatus() {
        Exception stored = new Exception("boom");
        Exception[] reported = new Exception[1];
        // Kind 0 ignores the result and reports the exception it was built with.
        new CallbackAdapter(0, stored).onResult((Request.Callback) error -> reported[0] = error);
        assertSame(stored, reported[0]);

        SettingsFragment fragment = new SettingsFragment();
        // Kind 4 marks the fragment's relationship as loaded, even with a null result.
        new CallbackAdapter(4, fragment).onResult(null);
        assertTrue(fragment.relationshipLoaded);

        try {
            // Kind 3 is expected to refuse the fragment it was built with by throwing
            // ClassCastException, since the fragment is not a status.
            new CallbackAdapter(3, fragment).onResult(null);
            fail("a payload other than a status is refused");
        } catch (ClassCastException expected) {
        }
    }
}
