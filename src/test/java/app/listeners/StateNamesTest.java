/*
 * Checks StateNames' code-to-name lookups, which give the four-letter string "null", not a null
 * reference, for codes they don't know, together with its entry and array helpers.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import model.KeyValue;

import org.junit.Test;

public class StateNamesTest {
    @Test
    public void namesKnownCodesAndNullOtherwise() {
        assertEquals("ATTEMPT_MIGRATION", StateNames.registrationStateName(1));
        assertEquals("REGISTER_ERROR", StateNames.registrationStateName(5));
        assertEquals("null", StateNames.registrationStateName(0));
        assertEquals("INITIALIZE", StateNames.initStepName(1));
        assertEquals("DECODE_DATA", StateNames.initStepName(3));
        assertEquals("null", StateNames.initStepName(4));
    }

    @Test
    public void addsEntriesAndMakesArrays() {
        ArrayList<KeyValue> list = new ArrayList<>();
        StateNames.addEntry(7, "seven", list);
        // addEntry puts the int into imageRes and the string into key.
        assertEquals(7, list.get(0).imageRes);
        assertEquals("seven", list.get(0).key);
        // Each call is expected to give a fresh array of five ints.
        assertEquals(5, StateNames.newIntArray().length);
    }
}
