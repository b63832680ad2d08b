package app.scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings that SettingsXmlLoader read from the config file, in the order that it reads its groups: the loader
 * reads each group under its name (setValue) and reports them back in the same order - the first forty as entries,
 * the last six as statuses. A group read again keeps its first place.
 */
public class SettingsStore {

    public final SettingsXmlLoader loader;
    public final List<String> keys = new ArrayList<String>();
    public final List<String> values = new ArrayList<String>();

    public SettingsStore(SettingsXmlLoader loader) {
        this.loader = loader;
    }

    public synchronized void setValue(String key, String value) {
        int index = keys.indexOf(key);
        if (index < 0) {
            keys.add(key);
            values.add(value);
        } else {
            values.set(index, value);
        }
    }

    public synchronized String getValue(int index) {
        return index < values.size() ? values.get(index) : "";
    }

    public String getEntry1() {
        return getValue(0);
    }

    public String getEntry2() {
        return getValue(1);
    }

    public String getEntry3() {
        return getValue(2);
    }

    public String getEntry4() {
        return getValue(3);
    }

    public String getEntry5() {
        return getValue(4);
    }

    public String getEntry6() {
        return getValue(5);
    }

    public String getEntry7() {
        return getValue(6);
    }

    public String getEntry8() {
        return getValue(7);
    }

    public String getEntry9() {
        return getValue(8);
    }

    public String getEntry10() {
        return getValue(9);
    }

    public String getEntry11() {
        return getValue(10);
    }

    public String getEntry12() {
        return getValue(11);
    }

    public String getEntry13() {
        return getValue(12);
    }

    public String getEntry14() {
        return getValue(13);
    }

    public String getEntry15() {
        return getValue(14);
    }

    public String getEntry16() {
        return getValue(15);
    }

    public String getEntry17() {
        return getValue(16);
    }

    public String getEntry18() {
        return getValue(17);
    }

    public String getEntry19() {
        return getValue(18);
    }

    public String getEntry20() {
        return getValue(19);
    }

    public String getEntry21() {
        return getValue(20);
    }

    public String getEntry22() {
        return getValue(21);
    }

    public String getEntry23() {
        return getValue(22);
    }

    public String getEntry24() {
        return getValue(23);
    }

    public String getEntry25() {
        return getValue(24);
    }

    public String getEntry26() {
        return getValue(25);
    }

    public String getEntry27() {
        return getValue(26);
    }

    public String getEntry28() {
        return getValue(27);
    }

    public String getEntry29() {
        return getValue(28);
    }

    public String getEntry30() {
        return getValue(29);
    }

    public String getEntry31() {
        return getValue(30);
    }

    public String getEntry32() {
        return getValue(31);
    }

    public String getEntry33() {
        return getValue(32);
    }

    public String getEntry34() {
        return getValue(33);
    }

    public String getEntry35() {
        return getValue(34);
    }

    public String getEntry36() {
        return getValue(35);
    }

    public String getEntry37() {
        return getValue(36);
    }

    public String getEntry38() {
        return getValue(37);
    }

    public String getEntry39() {
        return getValue(38);
    }

    public String getEntry40() {
        return getValue(39);
    }

    public static String getStatus1(SettingsStore store) {
        return store.getValue(40);
    }

    public static String getStatus2(SettingsStore store) {
        return store.getValue(41);
    }

    public static String getStatus3(SettingsStore store) {
        return store.getValue(42);
    }

    public static String getStatus4(SettingsStore store) {
        return store.getValue(43);
    }

    public static String getStatus5(SettingsStore store) {
        return store.getValue(44);
    }

    public static String getStatus6(SettingsStore store) {
        return store.getValue(45);
    }
}
