/*
 * Mutable record for one light-makeup entry: name, path, type, icon and name ids, and a current
 * level kept beside a default level. The six-argument constructor gives both levels the same
 * value, copy duplicates every field, and each field has a setter, so the current level can later
 * drift from the default. No equals or hashCode is defined, so two items compare by identity.
 */
package makeup;

public class LightMakeupItem {

    public static final int VALUE_MINUS_1 = -1;
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    private String name;

    private String path;

    private int type;

    private int iconId;

    private int nameId;

    private float level;

    private float defaultLevel;

    /**
     * Passes level twice, so level 0.7 yields level and defaultLevel both 0.7; use the
     * seven-argument form to set them apart.
     */
    public LightMakeupItem(String name, String path, int type, int nameId, int iconId, float level) {
        this(name, path, type, nameId, iconId, level, level);
    }

    /**
     * The copy keeps both the current level and defaultLevel.
     */
    public LightMakeupItem copy() {
        return new LightMakeupItem(this.name, this.path, this.type, this.nameId, this.iconId, this.level, this.defaultLevel);
    }

    public float getDefaultLevel() {
        return this.defaultLevel;
    }

    public int getIconId() {
        return this.iconId;
    }

    public float getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public int getNameId() {
        return this.nameId;
    }

    public String getPath() {
        return this.path;
    }

    public int getType() {
        return this.type;
    }

    public void setDefaultLevel(float defaultLevel) {
        this.defaultLevel = defaultLevel;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Leaves defaultLevel unchanged, so getDefaultLevel still returns the starting level unless
     * setDefaultLevel is called.
     */
    public void setLevel(float level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LightMakeupItem{name='" + this.name + '\'' + ", path='" + this.path + '\'' + ", type=" + this.type + ", iconId=" + this.iconId + ", nameId=" + this.nameId + ", level=" + this.level + ", defaultLevel=" + this.defaultLevel + '}';
    }

    /**
     * Note the parameter order: nameId comes before iconId, the reverse of the field order in
     * toString.
     */
    public LightMakeupItem(String name, String path, int type, int nameId, int iconId, float level, float defaultLevel) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.nameId = nameId;
        this.iconId = iconId;
        this.level = level;
        this.defaultLevel = defaultLevel;
    }
}
