/*
 * Describes one item on a makeup panel, grouped by kind, with path, name, label, resource ids,
 * strength and an enabled flag. Kind and enabled together choose display values: getAlpha depends
 * on enabled only, while getScale and getRenderMode treat BEAUTY items specially. Equality and
 * hashing use kind, path and label. Each constructor sets a different subset of fields, and fields
 * it skips stay at 0, null or false.
 */
package makeup;

import java.util.Objects;

public class MakeupItem {
    private boolean enabled = false;
    private int kind;
    private String path;
    private String name;
    private String label;
    private int type;
    private int iconId;
    private int nameId;
    private int descId;
    private float strength;

    public float getAlpha() {
        return this.enabled ? 1.0F : 0.5F;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            MakeupItem other = (MakeupItem)o;
            // Checks kind first, then path, then label, each null-aware. Two FILTER items with
            // null paths and label "a" are equal even when their names or ids differ.
            return this.kind != other.kind?false:(!Objects.equals(this.path, other.path)?false:Objects.equals(this.label, other.label));
        } else {
            return false;
        }
    }

    public String getPath() {
        return this.path;
    }

    public int getNameId() {
        return this.nameId;
    }

    public int getIconId() {
        return this.iconId;
    }

    /**
     * Only a disabled BEAUTY item scales to 0.5. Every other case, including a disabled item of
     * another kind, gives 1.0.
     */
    public float getScale() {
        return this.kind == Kind.BEAUTY && !this.enabled ? 0.5F : 1.0F;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares. setKind, setPath and setLabel change this
        // hash, so call them only on items not held in a hashed collection.
        return Objects.hash(this.kind, this.path, this.label);
    }

    /**
     * Leaves kind at 0, which matches no Kind constant, so isEffect and isFilter return false and
     * getScale returns 1.0.
     */
    public MakeupItem() {
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public float getStrength() {
        return this.strength;
    }

    public String getLabel() {
        return this.label;
    }

    public int getDescId() {
        return this.descId;
    }

    public int getKind() {
        return this.kind;
    }

    public boolean isEffect() {
        return this.kind == Kind.EFFECT;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns this for chaining. Enabled is not part of equality or the hash.
     */
    public MakeupItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    /**
     * True for null or "", but a whitespace-only path such as " " counts as non-empty.
     */
    public boolean isPathEmpty() {
        return this.path == null || this.path.length() == 0;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isFilter() {
        return this.kind == Kind.FILTER;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescId(int descId) {
        this.descId = descId;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getRenderMode() {
        // A BEAUTY item returns 4 whether or not it is enabled. Other kinds return 0 when enabled
        // and 4 when disabled, the same rule Effect uses.
        return this.kind == Kind.BEAUTY ? 4 : (this.enabled ? 0 : 4);
    }

    public MakeupItem(int kind, boolean enabled, String name, String label, String path, int type, int nameId) {
        this.kind = kind;
        this.enabled = enabled;
        this.name = name;
        this.label = label;
        this.path = path;
        this.type = type;
        this.nameId = nameId;
    }

    public MakeupItem(int kind, boolean enabled, int iconId, String label, String path, int type, int nameId) {
        this.kind = kind;
        this.enabled = enabled;
        this.iconId = iconId;
        this.label = label;
        this.path = path;
        this.type = type;
        this.nameId = nameId;
    }

    /**
     * Sets no path, so isPathEmpty returns true and the item equals others only if they also have
     * a null path.
     */
    public MakeupItem(int kind, boolean enabled, int iconId, String label, int descId, float strength) {
        this.kind = kind;
        this.enabled = enabled;
        this.iconId = iconId;
        this.label = label;
        this.descId = descId;
        this.strength = strength;
    }

    public MakeupItem(int kind, boolean enabled, int iconId, String label) {
        this.kind = kind;
        this.enabled = enabled;
        this.iconId = iconId;
        this.label = label;
        // Strength defaults to 0.5 here, while the other constructors leave it at 0 unless they
        // take it as an argument.
        this.strength = 0.5F;
    }

    /**
     * EFFECT to BEAUTY: the panel tab an item is listed on. EFFECT, FILTER and BEAUTY match the
     * values tested by isEffect, isFilter, getScale and getRenderMode.
     */
    public static class Kind {
        public static final int EFFECT = 1;
        public static final int FILTER = 2;
        public static final int ATMOSPHERE = 3;
        public static final int BEAUTY = 4;
        public static final int CODE_100 = 100;
        public static final int CODE_101 = 101;
        public static final int CODE_102 = 102;
        public static final int CODE_103 = 103;
    }
}
