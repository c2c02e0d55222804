/*
 * Static helpers: an int array factory, a wrapper that adds a KeyValue entry to a list, and two
 * lookups from state numbers to constant names.
 */
package app.listeners;

import java.util.ArrayList;

import model.KeyValue;
import app.util.IntArrays;

public final class StateNames {
    public static int[] newIntArray() {
        return IntArrays.create(5);
    }

    public static void addEntry(int value, String name, ArrayList list) {
        KeyValue entry = new KeyValue(value, name);
        list.add(entry);
    }

    /**
     * Maps 1 to 5 to names. Any other value, including 0, returns the four-letter string "null"
     * rather than a null reference.
     */
    public static String registrationStateName(int state) {
        if (state == 1) {
            return "ATTEMPT_MIGRATION";
        } else if (state == 2) {
            return "NOT_GENERATED";
        } else if (state == 3) {
            return "UNREGISTERED";
        } else if (state == 4) {
            return "REGISTERED";
        } else if (state == 5) {
            return "REGISTER_ERROR";
        }

        return "null";
    }

    /**
     * Uses the same scheme for 1 to 3, with every other value giving the string "null".
     */
    public static String initStepName(int state) {
        if (state == 1) {
            return "INITIALIZE";
        } else if (state == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        } else if (state == 3) {
            return "DECODE_DATA";
        }

        return "null";
    }
}
