/*
 * Names a filter, with optional icon and name resource ids; equality and hashing depend on the
 * name alone.
 */
package makeup;

import java.util.Objects;

public class Filter {
    private String name;
    private int iconId;
    private int nameId;

    private Filter(String name) {
        this.name = name;
    }

    /**
     * Leaves iconId and nameId at 0; use the three-argument constructor to set them.
     */
    public static Filter create(String name) {
        return new Filter(name);
    }

    public int getIconId() {
        return this.iconId;
    }

    public String getName() {
        return this.name;
    }

    public int getNameId() {
        return this.nameId;
    }

    /**
     * Compares name only, so create("x") equals new Filter("x", 5, 7). The getClass check rejects
     * subclass instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Filter other = (Filter)o;
            return Objects.equals(this.name, other.name);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.name != null ? this.name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Filter{name='" + this.name + '\'' + ", iconId=" + this.iconId + ", nameId=" + this.nameId + '}';
    }

    public Filter(String name, int iconId, int nameId) {
        this.name = name;
        this.iconId = iconId;
        this.nameId = nameId;
    }
}
