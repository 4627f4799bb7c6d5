/*
 * Checks the PreferenceStore singleton under Robolectric in two states. With its preferences and
 * editor cleared, reads give null and writes report false. After open with a named file, floats,
 * ints, flags, dates and strings round-trip by key, and objects are written and read back through
 * JSON.
 */
package app.storage;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;

import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceStoreTest {
    @Test
    public void valuesRoundTripByTypeAndJsonOnceOpen() {
        PreferenceStore store = PreferenceStore.InstanceHolder.instance;
        // Clearing both fields puts the shared instance into its unopened state, whatever earlier
        // use in the same process left in it.
        store.preferences = null;
        store.editor = null;
        assertNull(store.getValue("MyCity", ""));
        assertFalse(store.putValue("MyCity", "x"));

        // From here on the store is backed by the "test" preferences file of the Robolectric
        // application.
        store.open(RuntimeEnvironment.getApplication(), "test");
        assertEquals("", store.getTyphoonList());
        assertFalse(store.isDialogShown(3));
        store.setDialogShown(3, true);
        assertTrue(store.isDialogShown(3));
        // Flags are kept per id, so setting id 3 leaves id 4 at its default of false.
        assertFalse(store.isDialogShown(4));
        store.setFirstRunningDate(1234567890123L);
        assertEquals(1234567890123L, store.getFirstRunningDate());
        assertTrue(store.putValue("f", 1.5f));
        assertEquals(1.5f, store.getValue("f", 0f));
        assertTrue(store.putValue("i", 7));
        assertEquals(7, store.getValue("i", 0));
        store.setSatelliteDetails("{}", 2);
        assertEquals("{}", store.getSatelliteDetails(2));
        assertEquals("", store.getSatelliteDetails(3));

        TyphoonDataModel typhoon = new TyphoonDataModel();
        typhoon.setIdCode(2201);
        typhoon.setTitle("t");
        assertTrue(store.putValue("typhoon", typhoon));
        // The fallback's type decides the read: given a TyphoonDataModel, the stored JSON is
        // parsed back into one, here with idCode 2201 and title "t".
        TyphoonDataModel read = (TyphoonDataModel) store.getValue("typhoon", new TyphoonDataModel());
        assertEquals(2201, read.getIdCode());
        assertEquals("t", read.getTitle());
        TyphoonDataModel fallback = new TyphoonDataModel();
        // For a key that was never written, the very fallback object passed in comes back.
        assertSame(fallback, store.getValue("absent", fallback));
    }
}
